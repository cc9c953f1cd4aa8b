/*
 * Handles taps on the gathering screen's message-template tags. A logged-in user's tap hides the
 * bottom list and sends the tag text as a chat message of type 0 through the activity's chat
 * controller. Otherwise the tap opens the login screen.
 */
package com.prinorex.fansjcc.activity.clubs.gathering;

import android.view.View;

import com.dataeye.design.widget.SDTagFlowLayout;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;

public class TagClickHandler implements SDTagFlowLayout.SDTagFlowItemOnClickListener {

    private final StarLightGatheringActivity activity;

    public TagClickHandler(StarLightGatheringActivity starLightGatheringActivity) {
        this.activity = starLightGatheringActivity;
    }

    @Override
    public void onClick(View v, int position, String content) {
        if (LoginManager.getInstance().isLoggedIn()) {
            activity.getGatheringBinding().bottomView.hideBottomList();
            activity.imChatManager.sendMessage(content, 0);
        } else {
            Navigator.openLogin(activity);
        }
    }
}
