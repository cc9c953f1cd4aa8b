package com.prinorex.fansjcc.phone;

/**
 * Decides whether a typed phone number is complete for the chosen dial code.
 */
public interface PhoneStrategy {
    boolean isValid(String phoneNumber, String areaCode);
}
