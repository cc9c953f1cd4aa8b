/*
 * Carries the same kind of invite-activity answer as the first response class, except that
 * popupContribute is held as a plain String rather than as an object. A static nested class lays
 * out popup fields: it adds bodyColor and two colour lists and has no mid colours. The outer class
 * never refers to that nested class, so any conversion between the string and it happens outside
 * this class.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class UserInviteActivityDetailsV2Resp {

    private Boolean canBind;
    /**
     * Kept as raw text and returned unchanged by its getter, so a caller that needs individual
     * popup values must turn it into a structured value itself.
     */
    private String popupContribute;
    private String reason;

    public Boolean getCanBind() {
        return canBind;
    }

    public String getPopupContribute() {
        return popupContribute;
    }

    public String getReason() {
        return reason;
    }

    public void setCanBind(Boolean canBind) {
        this.canBind = canBind;
    }

    public void setPopupContribute(String popupContribute) {
        this.popupContribute = popupContribute;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * None of the outer class's fields or methods use this class; because it is static, it can be
     * constructed on its own.
     */
    public static class PopupContributeJson {

        private String activityName;
        private String activityPage;
        private String bgColor;
        private String bodyColor;
        /**
         * No length is fixed for this list or for inviteCodeColors; an absent list is null, not
         * empty, so callers should check for null before iterating or indexing.
         */
        private List<String> btnColors;
        private String btnEndColor;
        private String btnStartColor;
        private String btnTextColor;
        private String img;
        private String imgHead;
        private List<String> inviteCodeColors;
        private String textColor;
        private String textEndColor;
        private String textStartColor;
        private String tips;
        private String title;

        public String getActivityName() {
            return activityName;
        }

        public String getActivityPage() {
            return activityPage;
        }

        public String getBgColor() {
            return bgColor;
        }
        public String getBodyColor() {
            return bodyColor;
        }

        /**
         * Returns the stored list itself, so edits the caller makes change this object's contents.
         */
        public List<String> getBtnColors() {
            return btnColors;
        }

        public String getBtnEndColor() {
            return btnEndColor;
        }

        public String getBtnStartColor() {
            return btnStartColor;
        }

        public String getBtnTextColor() {
            return btnTextColor;
        }

        public String getImg() {
            return img;
        }

        public String getImgHead() {
            return imgHead;
        }

        /**
         * Returns the stored list reference in the same way as getBtnColors, with the same null
         * case.
         */
        public List<String> getInviteCodeColors() {
            return inviteCodeColors;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTextEndColor() {
            return textEndColor;
        }

        public String getTextStartColor() {
            return textStartColor;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityPage(String activityPage) {
            this.activityPage = activityPage;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }public void setBodyColor(String bodyColor) {
            this.bodyColor = bodyColor;
        }

        public void setBtnColors(List<String> btnColors) {
            this.btnColors = btnColors;
        }

        public void setBtnEndColor(String btnEndColor) {
            this.btnEndColor = btnEndColor;
        }

        public void setBtnStartColor(String btnStartColor) {
            this.btnStartColor = btnStartColor;
        }

        public void setBtnTextColor(String btnTextColor) {
            this.btnTextColor = btnTextColor;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgHead(String imgHead) {
            this.imgHead = imgHead;
        }

        public void setInviteCodeColors(List<String> inviteCodeColors) {
            this.inviteCodeColors = inviteCodeColors;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setTextEndColor(String textEndColor) {
            this.textEndColor = textEndColor;
        }

        public void setTextStartColor(String textStartColor) {
            this.textStartColor = textStartColor;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
