/*
 * Groups the unread counters of the message centre as boxed Integers with getters only, so each
 * reads as null rather than 0 until it is filled from outside this class, and callers must
 * null-check before doing arithmetic.
 */
package com.prinorex.fansjcc.data.response;

/** Unread counts of the message centre's sections. */
public class UnReadMessageDataResponse {

    private Integer messageCount;
    private Integer interactionMessageCount;
    private Integer systemMessageCount;
    private Integer groupNoticeCount;
    private Integer mallMessageCount;
    private Integer exposureMessageCount;
    /**
     * Typed Integer, not Boolean, so callers test it against a number.
     */
    private Integer showMallNewNotice;

    public Integer getMessageCount() {
        return messageCount;
    }

    public Integer getInteractionMessageCount() {
        return interactionMessageCount;
    }

    public Integer getSystemMessageCount() {
        return systemMessageCount;
    }

    public Integer getGroupNoticeCount() {
        return groupNoticeCount;
    }

    public Integer getMallMessageCount() {
        return mallMessageCount;
    }

    public Integer getExposureMessageCount() {
        return exposureMessageCount;
    }

    public Integer getShowMallNewNotice() {
        return showMallNewNotice;
    }
}
