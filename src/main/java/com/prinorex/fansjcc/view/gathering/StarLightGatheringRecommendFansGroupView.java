/*
 * Shows a horizontally scrolling row of cards from a recommendation API result, or hides the row
 * when the result is null or not successful. The constructor inflates the layout once and keeps
 * its binding. bindData may be called again for each new result: it sets the list's visibility
 * and, on success, installs a fresh layout manager and a ShortDramaCardAdapter built from the
 * result's list.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.ShortDramaCardAdapter;
import com.prinorex.fansjcc.data.response.RecommendFansGroupResponse;
import com.prinorex.fansjcc.databinding.HeaderShortDramaRecommendPlayletBinding;
import com.prinorex.fansjcc.pagedata.ApiResult;

public class StarLightGatheringRecommendFansGroupView extends FrameLayout {

    public HeaderShortDramaRecommendPlayletBinding binding;

    public StarLightGatheringRecommendFansGroupView(@NonNull Context context) {
        this(context, null);
    }

    public StarLightGatheringRecommendFansGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public final void inflateView() {
        // The layout is inflated with a null parent and then attached with addView, so the root
        // gets FrameLayout's default layout params rather than any declared on it in the layout.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.p7, null, false);
        binding = HeaderShortDramaRecommendPlayletBinding.bind(root);
        addView(binding.getRoot());
    }

    public void bindData(ApiResult<RecommendFansGroupResponse> result) {
        if (result == null || !result.isSuccess()) {
            binding.playletList.setVisibility(GONE);
        } else {
            binding.playletList.setVisibility(VISIBLE);
            // Each successful bind replaces both the layout manager and the adapter, so nothing
            // from an earlier result carries over.
            binding.playletList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.playletList.setNestedScrollingEnabled(false);

            ShortDramaCardAdapter adapter = new ShortDramaCardAdapter(result.getData().getList());
            binding.playletList.setAdapter(adapter);
        }
    }
}
