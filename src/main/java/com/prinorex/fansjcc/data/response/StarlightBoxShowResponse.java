package com.prinorex.fansjcc.data.response;

/** Whether the Mine tab shows the star-light box tab and its hint. */
public class StarlightBoxShowResponse {

    private Boolean showHint;
    private Boolean showTab;

    public Boolean getShowHint() {
        return showHint;
    }

    public Boolean getShowTab() {
        return showTab;
    }
}
