/*
 * Holds one search hit's Chinese name; the setter lets callers replace it.
 */
package com.prinorex.fansjcc.data.response;

/** A country found by searchCountries. */
public class SearchCountryResponse {

    private String nameCn;

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }
}
