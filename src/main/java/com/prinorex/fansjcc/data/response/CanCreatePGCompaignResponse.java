package com.prinorex.fansjcc.data.response;

/** Whether a campaign may be created or assisted: an empty message means yes, else it says why not. */
public class CanCreatePGCompaignResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
