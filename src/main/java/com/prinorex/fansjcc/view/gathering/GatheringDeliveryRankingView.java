/*
 * Shows the live star-light delivery ranking of a gathering: an eight-column grid of ranked
 * senders, a total star-light value and a tappable row that opens the contribution screen. The
 * data arrives through separate calls. setData supplies the rank list, setStarLightValue the
 * total, and setGroupActivityId the id that onActivityClick sends. The id must be set before the
 * user taps the row, or null is passed on.
 */
package com.prinorex.fansjcc.view.gathering;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.StarLightRankAdapter;
import com.prinorex.fansjcc.data.response.StarRallyPollResponse;
import com.prinorex.fansjcc.databinding.ViewGatheringDeliveryRankingBinding;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.Navigator;

public class GatheringDeliveryRankingView extends FrameLayout {

    public ViewGatheringDeliveryRankingBinding binding;

    /**
     * Id handed to the contribution screen; null until setGroupActivityId is called.
     */
    public String groupActivityId;

    public StarLightRankAdapter adapter;

    public GatheringDeliveryRankingView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringDeliveryRankingView(@NonNull Context context,
                                        @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {

        binding = ViewGatheringDeliveryRankingBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.af, null, false));

        Drawable drawable = getContext().getDrawable(R.drawable.L7);
        drawable.setBounds(0, 0, SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(10));
        binding.firstTextView.setCompoundDrawables(null, null, drawable, null);



        // Eight vertical spans: ranked senders fill eight columns per row.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.VERTICAL));
        adapter = new StarLightRankAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The handler is attached once and reads groupActivityId only when clicked, so a later id
        // change takes effect without rewiring.
        binding.firstTextView.setOnClickListener(this::onActivityClick);
        addView(binding.getRoot());
    }

    public final void onActivityClick(View view) {
        // The hosting Activity is resolved from firstTextView, not from the clicked view.
        Activity activity = SDActivityUtils.getActivity(binding.firstTextView);
        Navigator.openGatheringContribution(activity, groupActivityId);
    }

    public void setData(StarRallyPollResponse.RankDTO data) {
        if (data != null) {
            // A null DTO or a null rank list leaves the grid showing whatever list it had before.
            if (data.getRankList() != null) adapter.setRankList(data.getRankList());
        }

    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public void setStarLightValue(StarRallyPollResponse.ActorHealthDTO data) {
        if (data != null) {
            // The total changes only when a count is present; otherwise the earlier text stays.
            if(data.getStarCount()!=null) binding.secondTextView.setText(NumberFormatter.formatCountString(data.getStarCount()));
        }
    }
}
