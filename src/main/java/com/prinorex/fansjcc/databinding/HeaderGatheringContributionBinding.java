/*
 * Binds the header layout R.layout.U6: a LinearLayout root holding four custom gathering views for
 * actor info, status, time and the top-three rank. inflate creates the view, can attach it to a
 * parent and always passes it to bind. bind looks up the four children in a fixed order and builds
 * the object only when every one is found; otherwise it throws with the first id that failed.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.gathering.GatheringContributionActorInfoView;
import com.prinorex.fansjcc.view.gathering.GatheringContributionRankTop3View;
import com.prinorex.fansjcc.view.gathering.GatheringContributionStatusView;
import com.prinorex.fansjcc.view.gathering.GatheringContributionTimeView;

public final class HeaderGatheringContributionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final GatheringContributionActorInfoView actorInfoView;

    @NonNull
    public final GatheringContributionStatusView statusView;

    @NonNull
    public final GatheringContributionTimeView timeView;

    @NonNull
    public final GatheringContributionRankTop3View rankTop3View;

    /**
     * Each parameter has a distinct type, so a call with arguments out of order would fail to
     * compile instead of silently swapping views.
     */
    private HeaderGatheringContributionBinding(@NonNull LinearLayout rootLayout,
            @NonNull GatheringContributionActorInfoView actorInfoView,
            @NonNull GatheringContributionStatusView statusView,
            @NonNull GatheringContributionTimeView timeView,
            @NonNull GatheringContributionRankTop3View rankTop3View) {
        this.rootLayout = rootLayout;
        this.actorInfoView = actorInfoView;
        this.statusView = statusView;
        this.timeView = timeView;
        this.rankTop3View = rankTop3View;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HeaderGatheringContributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderGatheringContributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; attaching is left to the explicit addView
        // step, which runs before bind.
        View root = inflater.inflate(R.layout.U6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderGatheringContributionBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so when the chain breaks, id names the child that was not
        // found. For example, with R.id.F and R.id.Jt found but R.id.PI absent, the exception
        // names R.id.PI.
        int id;
        id = R.id.F;
        GatheringContributionActorInfoView actorInfoView = (GatheringContributionActorInfoView) ViewFinder.findChildViewById(rootView, id);
        if (actorInfoView != null) {
            // HeaderFireWorkDetailBinding uses the same id R.id.Jt but casts it to
            // MultiStatusView. Here the view must be a GatheringContributionStatusView, or the
            // cast throws ClassCastException.
            id = R.id.Jt;
            GatheringContributionStatusView statusView = (GatheringContributionStatusView) ViewFinder.findChildViewById(rootView, id);
            if (statusView != null) {
                id = R.id.PI;
                GatheringContributionTimeView timeView = (GatheringContributionTimeView) ViewFinder.findChildViewById(rootView, id);
                if (timeView != null) {
                    id = R.id.yJ;
                    GatheringContributionRankTop3View rankTop3View = (GatheringContributionRankTop3View) ViewFinder.findChildViewById(rootView, id);
                    if (rankTop3View != null) {
                        // Reached only when all four lookups succeed. The root is cast to
                        // LinearLayout, so a root of another class throws ClassCastException.
                        return new HeaderGatheringContributionBinding((LinearLayout) rootView, actorInfoView, statusView, timeView, rankTop3View);
                    }
                }
            }
        }
        // Resolves the failing id to its entry name, so the thrown NullPointerException names the
        // exact child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
