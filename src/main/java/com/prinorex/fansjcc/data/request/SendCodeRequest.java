/*
 * Gathers a phone number, an area code and the captcha fields lotNumber, captchaOutput, passToken
 * and genTime for a send-code request. Values come either from the six-argument constructor or
 * from setters called after the empty constructor.
 */
package com.prinorex.fansjcc.data.request;

public class SendCodeRequest {
    private String lotNumber;
    private String captchaOutput;
    private String areaCode;
    private String passToken;
    private String genTime;
    private String phoneNumber;
    public SendCodeRequest() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCaptchaOutput() {
        return captchaOutput;
    }

    public String getGenTime() {
        return genTime;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public String getPassToken() {
        return passToken;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
    }

    public void setGenTime(String genTime) {
        this.genTime = genTime;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public void setPassToken(String passToken) {
        this.passToken = passToken;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The parameter order differs from the field order: areaCode comes first here, while lotNumber
     * is the first field. All six parameters are Strings, so a swapped argument still compiles and
     * is stored in the wrong field.
     */
    public SendCodeRequest(String areaCode, String lotNumber, String captchaOutput, String passToken, String genTime, String phoneNumber) {
        this.lotNumber = lotNumber;
        this.captchaOutput = captchaOutput;
        this.areaCode = areaCode;
        this.passToken = passToken;
        this.genTime = genTime;
        this.phoneNumber = phoneNumber;
    }
}
