/*
 * Builds the one-line preview text for a conversation from its draft or last message. A non-empty
 * draft wins; otherwise the element type picks plain text, a fixed image or voice label, or a
 * custom summary built from ImPayloadParser. Unknown types and unrecognised custom payloads fall
 * back to the same generic label.
 */
package com.prinorex.fansjcc.im2;

import android.text.TextUtils;

import com.prinorex.im.model.IMFansGroupCustomPayload;
import com.prinorex.im.model.IMPostCustomPayload;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;

/**
 * 消息UI摘要
 */
public final class ImMessageSummary {

    public static String summarizeMessage(V2TIMMessage msg, String draft) {
        if (!TextUtils.isEmpty(draft)) {
            return "[草稿]" + draft;
        }
        if (msg == null) {
            return "";
        }
        // 1：文本，2：自定义，3：图片，4：语音
        int t = msg.getElemType();
        if (t == 1) {
            V2TIMTextElem te = msg.getTextElem();
            return te != null ? nullToEmpty(te.getText()) : "";
        }
        if (t == 3) {
            return "[图片]";
        }
        if (t == 4) {
            V2TIMSoundElem se = msg.getSoundElem();
            // The duration is shown as given, so a duration of 12 renders as the voice label, 12
            // and a double-quote mark; a missing sound element shows 0.
            return "[语音] " + (se != null ? se.getDuration() : 0) + "\"";
        }
        if (t == 2) {
            return summarizeCustom(msg);
        }
        return "[消息]";
    }

    public static String summarizeCustom(V2TIMMessage msg) {
        String type = ImPayloadParser.getPayloadType(msg);
        if ("post".equals(type)) {
            IMPostCustomPayload p = ImPayloadParser.parsePostPayload(msg);
            // A post shows its title, or its content when the title is empty; a null payload
            // leaves only the label.
            return "[帖文]" + (p != null ? (TextUtils.isEmpty(p.title) ? nullToEmpty(p.content) : p.title) : "");
        }
        if ("group".equals(type)) {
            IMFansGroupCustomPayload p = ImPayloadParser.parseFansGroupPayload(msg);
            return "[粉丝团]" + (p != null ? nullToEmpty(p.name) : "");
        }
        return "[消息]";
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
