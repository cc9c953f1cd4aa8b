/*
 * Plain public string fields that are set and read directly; Gson binds userld to the JSON key
 * "userld", kept apart from userId.
 */
package com.prinorex.fansjcc.data.viewcode;

import com.google.gson.annotations.SerializedName;

public class FlashCardPackDetailParams {
    public String id;
    public String title;
    public String bagTitle;
    public String celebrityId;
    public String senderName;
    public String userId;
    @SerializedName("userld")
    public String userld;
    @SerializedName("senderUserName")
    public String senderUserName;
}
