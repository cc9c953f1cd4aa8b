/*
 * Collects identity details as six Strings: card type, country or area, ID photo URL, identity
 * card number, real name and a type value. There is no constructor that takes arguments, so each
 * field stays null until its setter is called.
 */
package com.prinorex.fansjcc.data.request;

public class RealNameV2Request {

    private String cardType;

    private String countryArea;

    private String idPhotoUrl;

    private String identityCard;

    private String realName;

    /**
     * Separate from cardType; both are free-form Strings, and nothing here restricts their values.
     */
    private String type;

    public String getCardType() {
        return cardType;
    }

    public String getCountryArea() {
        return countryArea;
    }

    public String getIdPhotoUrl() {
        return idPhotoUrl;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getRealName() {
        return realName;
    }

    public String getType() {
        return type;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCountryArea(String countryArea) {
        this.countryArea = countryArea;
    }

    public void setIdPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
