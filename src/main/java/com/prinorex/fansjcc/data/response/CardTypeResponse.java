/*
 * Holds a card type code together with its display name.
 */
package com.prinorex.fansjcc.data.response;

public class CardTypeResponse {
    private String cardType;
    private String cardTypeName;

    public String getCardType() {
        return cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }
}
