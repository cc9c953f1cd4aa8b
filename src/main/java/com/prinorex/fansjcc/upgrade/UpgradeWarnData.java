/*
 * Parses an upgrade warning from a JSON array string into title, content and action fields. The
 * raw string is kept as given.
 */
package com.prinorex.fansjcc.upgrade;

import android.text.TextUtils;

import com.prinorex.fansjcc.log.Logger2;

import org.json.JSONArray;

public class UpgradeWarnData {
    public String rawJson=null;
    public String warnTitle=null;
    public String warnAction=null;
    public String warnContent=null;

    public String getRawJson() {
        return this.rawJson;
    }
    public void setData(String json) {
        Logger2.log("mspl","DebugUpgradeWarnData setData:"+json);
        this.rawJson=json;
        // Clears earlier values so that a failed or short parse leaves the fields null.
        this.warnTitle=null;
        this.warnAction=null;
        this.warnContent=null;
       if(TextUtils.isEmpty(json)) {
           return;
       }
       try{
           JSONArray arr=new JSONArray(json);
           // Indexes 0, 1 and 2 map to title, content and action; extra elements are ignored.
           if(arr.length()>=3) {
               this.warnTitle=arr.getString(0);
               this.warnContent=arr.getString(1);
               this.warnAction=arr.getString(2);
           }
       }catch (Throwable e) {
           Logger2.error(e);
       }
    }
}
