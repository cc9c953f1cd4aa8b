/*
 * Builds the same delivery-ranking layout used by GatheringDeliveryRankingView, with a row ending
 * in a 5dp by 10dp arrow drawable and an eight-column vertical staggered grid backed by a new
 * StarLightRankAdapter. The constructor runs initView, so the binding exists before any other
 * call. No click handler is attached to the row.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.StarLightRankAdapter;
import com.prinorex.fansjcc.data.response.StarRallyPollResponse;
import com.prinorex.fansjcc.databinding.ViewGatheringDeliveryRankingBinding;

public class GatheringSendStarLightListView extends FrameLayout {

    /**
     * Views of the shared delivery-ranking layout; assigned once in initView.
     */
    public ViewGatheringDeliveryRankingBinding binding;


    public GatheringSendStarLightListView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringSendStarLightListView(@NonNull Context context,
                                          @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {

        binding = ViewGatheringDeliveryRankingBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.af, null, false));

        Drawable drawable = getContext().getDrawable(R.drawable.L7);
        drawable.setBounds(0, 0, SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(10));
        // The arrow needs bounds before it is used as a compound drawable, which is why setBounds
        // comes first.
        binding.firstTextView.setCompoundDrawables(null, null, drawable, null);

        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is created inline and is reachable only through the RecyclerView, because
        // this class keeps no field for it.
        binding.recyclerView.setAdapter(new StarLightRankAdapter());

        addView(binding.getRoot());
    }

    public void setData(StarRallyPollResponse.RankDTO data) {
    }


}
