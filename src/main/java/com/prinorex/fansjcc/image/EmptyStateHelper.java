/*
 * Sets a MultiStatusView's no-data state to show no image and to take its main and button texts
 * from string resources.
 */
package com.prinorex.fansjcc.image;

import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;

public class EmptyStateHelper {
    public static void applyEmptyState(MultiStatusView msv) {
        msv.setNoDataImg(null);
        msv.setNoDataMainText(msv.getContext().getString(R.string.no_data_main_text));
        msv.setNoDataBtnText(msv.getContext().getString(R.string.no_data_btn_text));
    }
}
