/*
 * Pins the signed-in user's own entry from a contribution ranking, reusing the ranking list's view
 * holder so it looks the same as the list rows. setData copies the user's own rank, avatar, role,
 * name, membership, fan level and counts from an activity info response into a new
 * GatheringContributionRankResponse and binds it. The view hides when the response or its rank is
 * missing, or when no user is logged in.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.ContributionRankAdapter;
import com.prinorex.fansjcc.data.response.GatheringContributionActivityInfoResponse;
import com.prinorex.fansjcc.data.response.GatheringContributionRankResponse;
import com.prinorex.fansjcc.session.LoginManager;

public class GatheringMyRankView extends FrameLayout {

    /**
     * Holder built around this view's own row; it belongs to no RecyclerView and is driven only by
     * setData.
     */
    public ContributionRankAdapter.ContributionRankViewHolder rankHolder;

    public GatheringMyRankView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringMyRankView(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflating against this with attachToRoot false gives the row layout params from this
        // FrameLayout; addView then attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.aa, this, false);
        rankHolder = new ContributionRankAdapter.ContributionRankViewHolder(view);

        setBackground(getContext().getDrawable(R.color.D));
        addView(view);
    }

    public void setData(GatheringContributionActivityInfoResponse response) {
        // The row is shown only when the response is non-null, its rank is non-null and the
        // session is logged in; every other case sets GONE.
        if (response != null && response.getMyRank() != null) {
            if (LoginManager.getInstance().isLoggedIn()) {
                setVisibility(VISIBLE);
                GatheringContributionRankResponse rankResponse = new GatheringContributionRankResponse();
                rankResponse.setRankNum(response.getMyRank());
                rankResponse.setAvatar(response.getMyAvatar());
                rankResponse.setRole(response.getMyRole());
                // The user id comes from the login session, while the other fields come from the
                // response.
                rankResponse.setUserId(LoginManager.getInstance().getCurrentUserId());
                rankResponse.setUserName(response.getMyName());
                rankResponse.setMembershipType(response.getMembershipType());
                rankResponse.setFansLevel(response.getFansLevel());
                rankResponse.setStarCount(response.getMyStarCount());
                rankResponse.setDkpCount(response.getDkpCount());
                rankHolder.bind(rankResponse, false);
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
