/*
 * Shows a single actor rank row outside its list. It inflates layout kd and builds
 * FanContributionRankAdapter's ActorRankViewHolder on it. bindActor then makes this view visible
 * and forwards its arguments to bindRank, adding true as the final flag.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GetFanContributionRankResponse;
import com.prinorex.fansjcc.fancontribution.FanContributionRankAdapter;

public class StarLightRankActorView extends FrameLayout {
    public FanContributionRankAdapter.ActorRankViewHolder actorHolder;

    public StarLightRankActorView(@NonNull Context context) {
        this(context, null);
    }

    public StarLightRankActorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.kd, null, false);
        // Reusing the adapter's holder means this row is bound by the same code as the rows inside
        // the list.
        actorHolder = new FanContributionRankAdapter.ActorRankViewHolder(view);
        addView(view);
    }

    public void bindActor(int rankType, GetFanContributionRankResponse.ActorInfo actor, boolean isMonth, int rankMode, int rankTab) {
        // Made visible on every bind, but nothing here hides it again, so hiding is left to the
        // code that owns this view.
        setVisibility(VISIBLE);
        actorHolder.bindRank(rankType, actor, isMonth, rankMode, rankTab, true);
    }
}
