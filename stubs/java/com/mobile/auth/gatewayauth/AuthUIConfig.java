// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, AAR from the Aliyun console),
// which no registry serves here.
// Look of the auth page; the builder keeps every value it is given, by setter name.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

/**
 * Each setter stores its value in a map, keyed by the setter's name. In the SDK these values lay
 * out the auth page, but no page is shown here. The only value read is privacyState, which
 * PhoneNumberAuthHelper.setAuthUIConfig uses to seed the checkbox state.
 */
public class AuthUIConfig {
    final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }

        public Builder setStatusBarHidden(boolean value) {
            return put("statusBarHidden", value);
        }

        public Builder setLightColor(boolean value) {
            return put("lightColor", value);
        }

        public Builder setStatusBarUIFlag(int value) {
            return put("statusBarUIFlag", value);
        }

        public Builder setNavHidden(boolean value) {
            return put("navHidden", value);
        }

        public Builder setBottomNavColor(int value) {
            return put("bottomNavColor", value);
        }

        public Builder setSwitchAccHidden(boolean value) {
            return put("switchAccHidden", value);
        }

        public Builder setLogoHidden(boolean value) {
            return put("logoHidden", value);
        }

        public Builder setLogoOffsetY(int value) {
            return put("logoOffsetY", value);
        }

        public Builder setLogoWidth(int value) {
            return put("logoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return put("logoHeight", value);
        }

        public Builder setLogoImgPath(String value) {
            return put("logoImgPath", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("numFieldOffsetY", value);
        }

        public Builder setNumberSize(int value) {
            return put("numberSize", value);
        }

        public Builder setNumberColor(int value) {
            return put("numberColor", value);
        }

        public Builder setSloganHidden(boolean value) {
            return put("sloganHidden", value);
        }

        public Builder setSloganText(String value) {
            return put("sloganText", value);
        }

        public Builder setSloganTextSize(int value) {
            return put("sloganTextSize", value);
        }

        public Builder setSloganTextColor(int value) {
            return put("sloganTextColor", value);
        }

        public Builder setSloganOffsetY(int value) {
            return put("sloganOffsetY", value);
        }

        public Builder setLogBtnWidth(int value) {
            return put("logBtnWidth", value);
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            return put("logBtnMarginLeftAndRight", value);
        }

        public Builder setLogBtnHeight(int value) {
            return put("logBtnHeight", value);
        }

        public Builder setLogBtnTextSize(int value) {
            return put("logBtnTextSize", value);
        }

        public Builder setLogBtnBackgroundPath(String value) {
            return put("logBtnBackgroundPath", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("logBtnOffsetY", value);
        }

        public Builder setCheckboxHidden(boolean value) {
            return put("checkboxHidden", value);
        }

        public Builder setCheckBoxWidth(int value) {
            return put("checkBoxWidth", value);
        }

        public Builder setCheckBoxHeight(int value) {
            return put("checkBoxHeight", value);
        }

        public Builder setUncheckedImgPath(String value) {
            return put("uncheckedImgPath", value);
        }

        public Builder setCheckedImgPath(String value) {
            return put("checkedImgPath", value);
        }

        public Builder setPrivacyOffsetY(int value) {
            return put("privacyOffsetY", value);
        }

        public Builder setPrivacyTextSize(int value) {
            return put("privacyTextSize", value);
        }

        public Builder setPrivacyState(boolean value) {
            return put("privacyState", value);
        }

        public Builder setPrivacyOperatorIndex(int value) {
            return put("privacyOperatorIndex", value);
        }

        public Builder setProtocolLayoutGravity(int value) {
            return put("protocolLayoutGravity", value);
        }

        public Builder setPrivacyBefore(String value) {
            return put("privacyBefore", value);
        }

        public Builder setPrivacyConectTexts(String[] value) {
            return put("privacyConectTexts", value);
        }

        public Builder setVendorPrivacyPrefix(String value) {
            return put("vendorPrivacyPrefix", value);
        }

        public Builder setVendorPrivacySuffix(String value) {
            return put("vendorPrivacySuffix", value);
        }

        public Builder protocolLineSpaceDp(int value) {
            return put("protocolLineSpaceDp", value);
        }

        public Builder setScreenOrientation(int value) {
            return put("screenOrientation", value);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", new String[]{name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("appPrivacyTwo", new String[]{name, url});
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("appPrivacyColor", new int[]{baseColor, linkColor});
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return put("authPageActIn", new String[]{enterAnim, exitAnim});
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return put("authPageActOut", new String[]{enterAnim, exitAnim});
        }
    }
}
