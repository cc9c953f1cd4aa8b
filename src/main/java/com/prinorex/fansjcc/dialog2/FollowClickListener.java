/*
 * Toggles follow state when a recommended item is tapped. The item's current isFollow value
 * decides whether to call followActor or unfollowActor. The item is only changed when
 * FollowCallback or UnfollowCallback succeeds. The dialog, its binding and the context are kept so
 * those callbacks can update the list and the close label.
 */
package com.prinorex.fansjcc.dialog2;

import android.content.Context;
import android.view.View;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.data.response.ReferListResponse;
import com.prinorex.fansjcc.databinding.DialogFirstViewFollowBinding;
import com.prinorex.fansjcc.callback.ItemClickListener;

public class FollowClickListener implements ItemClickListener<ReferListResponse> {

    public final FirstViewDialog firstViewDialog;
    public final DialogFirstViewFollowBinding binding;
    public final Context context;

    public FollowClickListener(FirstViewDialog firstViewDialog, DialogFirstViewFollowBinding binding, Context context) {
        this.firstViewDialog = firstViewDialog;
        this.binding = binding;
        this.context = context;
    }

    @Override
    public void onItemClick(View view, ReferListResponse referResponse) {
        // Reads the locally stored follow state, so it relies on the callbacks having updated it
        // after earlier taps.
        if (!referResponse.isFollow()) {
            ApiServices.getUserService().followActor(referResponse.getCelebrityId())
                    .enqueue(new FollowCallback(this, referResponse));
        } else {
            ApiServices.getUserService().unfollowActor(referResponse.getCelebrityId())
                    .enqueue(new UnfollowCallback(this, referResponse));
        }
    }

}
