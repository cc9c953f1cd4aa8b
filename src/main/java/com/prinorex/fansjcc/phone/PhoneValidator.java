package com.prinorex.fansjcc.phone;

/**
 * The login and bind pages' phone check. The input may carry the display spaces of
 * TextFormatUtils.formatPhone ("138 0013 8000"). A mainland number (+86) has 11 digits starting
 * with 1; other regions take 5 to 15 digits (E.164 allows at most 15).
 */
public class PhoneValidator implements PhoneStrategy {

    @Override
    public boolean isValid(String phoneNumber, String areaCode) {
        if (phoneNumber == null) {
            return false;
        }
        String digits = phoneNumber.replace(" ", "");
        if (areaCode == null || areaCode.isEmpty() || "+86".equals(areaCode) || "86".equals(areaCode)) {
            return digits.matches("1\\d{10}");
        }
        return digits.matches("\\d{5,15}");
    }
}
