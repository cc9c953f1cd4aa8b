/*
 * Shows a ranking result as a horizontal card list, or hides the list when the result is missing
 * or unsuccessful. The binding is inflated once in the constructor, and setRankData is then called
 * with each new result.
 */
package com.prinorex.fansjcc.view.shortdrama;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.RankCardAdapter;
import com.prinorex.fansjcc.data.response.PlayletRecommendRankResp;
import com.prinorex.fansjcc.databinding.HeaderShortDramaRecommendPlayletBinding;
import com.prinorex.fansjcc.pagedata.ApiResult;

/**
 * 推荐剧榜单视图。
 * 把榜单数据展示为横向列表。
 */
public class ShortDramaRecommendPlayletView extends FrameLayout {
    /**
     * Assigned once in initView during construction, so it is non-null for every later call.
     */
    public HeaderShortDramaRecommendPlayletBinding binding;

    public ShortDramaRecommendPlayletView(@NonNull Context context) {
        this(context, null);
    }

    public ShortDramaRecommendPlayletView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflated without a parent and then added, so the root's XML layout_ attributes are not
        // applied.
        binding = HeaderShortDramaRecommendPlayletBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.j7, null, false));
        addView(binding.getRoot());
    }

    public void setRankData(ApiResult<PlayletRecommendRankResp> rankData) {
        // The null check short-circuits before isSuccess is called. Either failure only hides the
        // list and leaves any earlier adapter in place.
        if (rankData == null || !rankData.isSuccess()) {
            binding.playletList.setVisibility(GONE);
            return;
        }
        binding.playletList.setVisibility(VISIBLE);
        // Each successful call installs a new layout manager and a new RankCardAdapter over the
        // result's list, instead of updating an existing adapter.
        binding.playletList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.playletList.setNestedScrollingEnabled(false);
        binding.playletList.setAdapter(new RankCardAdapter(rankData.data().getList()));
    }
}
