/*
 * Carries the answer to an invite-activity check: a canBind flag, a reason string and a nested
 * popup description. The popup holds only strings: text, image references, a page value and
 * colours. The outer class reaches the popup only through the popupContribute field. That field
 * stays null until setPopupContribute is called, so callers must handle null before using the
 * popup's getters.
 */
package com.prinorex.fansjcc.data.response;

public class UserInviteActivityDetailsResp {

    /**
     * Boxed, so a missing value is null, and unboxing it in a condition throws
     * NullPointerException.
     */
    private Boolean canBind;
    private PopupContributeDTO popupContribute;
    /**
     * Free text stored unchanged; this class does not tie it to canBind, so callers decide when to
     * read it.
     */
    private String reason;

    public Boolean getCanBind() {
        return canBind;
    }

    public PopupContributeDTO getPopupContribute() {
        return popupContribute;
    }

    public String getReason() {
        return reason;
    }

    public void setCanBind(Boolean canBind) {
        this.canBind = canBind;
    }

    public void setPopupContribute(PopupContributeDTO popupContribute) {
        this.popupContribute = popupContribute;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Static nested class, so an instance can be created and kept without any outer response
     * object.
     */
    public static class PopupContributeDTO {

        private String activityName;
        private String activityPage;
        /**
         * This colour and the button and text start, mid and end colours are raw strings that
         * nothing here validates, so parsing them and handling bad values is left to the code that
         * renders them.
         */
        private String bgColor;
        private String btnEndColor;
        private String btnMidColor;
        private String btnStartColor;
        private String btnTextColor;
        /**
         * img and imgHead are separate string fields with no link between them in this class;
         * either can be null on its own.
         */
        private String img;
        private String imgHead;
        private String textColor;
        private String textEndColor;
        private String textMidColor;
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

        public String getBtnEndColor() {
            return btnEndColor;
        }

        public String getBtnMidColor() {
            return btnMidColor;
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

        public String getTextColor() {
            return textColor;
        }

        public String getTextEndColor() {
            return textEndColor;
        }

        public String getTextMidColor() {
            return textMidColor;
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
        }

        public void setBtnEndColor(String btnEndColor) {
            this.btnEndColor = btnEndColor;
        }

        public void setBtnMidColor(String btnMidColor) {
            this.btnMidColor = btnMidColor;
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

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setTextEndColor(String textEndColor) {
            this.textEndColor = textEndColor;
        }

        public void setTextMidColor(String textMidColor) {
            this.textMidColor = textMidColor;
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
