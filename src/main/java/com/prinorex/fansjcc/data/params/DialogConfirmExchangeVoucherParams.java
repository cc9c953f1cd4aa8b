/*
 * Immutable values for a confirm-exchange dialog: a date, a list of actor names and a location.
 */
package com.prinorex.fansjcc.data.params;

import java.util.List;

public class DialogConfirmExchangeVoucherParams {
    private final List<String> actors;
    private final String date;
    private final String location;

    public DialogConfirmExchangeVoucherParams(String date, List<String> actors, String location) {
        this.date = date;
        // The caller's list reference is stored as given, so later changes to that list show
        // through getActors.
        this.actors = actors;
        this.location = location;
    }

    public List<String> getActors() {
        return actors;
    }

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }
}
