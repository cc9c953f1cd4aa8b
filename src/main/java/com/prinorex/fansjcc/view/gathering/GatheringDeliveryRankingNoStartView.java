/*
 * Shows a summary card for a gathering that has not started, with a text row ending in an arrow
 * drawable and an eight-column grid of star-light senders. The constructor runs initView, so
 * binding and adapter exist before setData is called. setData fills the card from a
 * GetLastActivityInfoResponse and hides the whole card when there is nothing to show. It passes
 * the sender list to the adapter and rebinds the click on firstTextView, so onActivityClick opens
 * the contribution screen with the id of the response bound most recently.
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
import com.prinorex.fansjcc.data.response.GetLastActivityInfoResponse;
import com.prinorex.fansjcc.databinding.ViewGatheringDeliveryRankingNoStartBinding;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.Navigator;

public class GatheringDeliveryRankingNoStartView extends FrameLayout {

    /**
     * Views of the inflated layout; assigned once in initView and used by setData and
     * onActivityClick.
     */
    public ViewGatheringDeliveryRankingNoStartBinding binding;

    public StarLightRankAdapter adapter;

    public GatheringDeliveryRankingNoStartView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringDeliveryRankingNoStartView(@NonNull Context context,
                                               @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {

        // The layout is inflated with no parent and then attached through addView, so this
        // FrameLayout becomes its parent.
        binding = ViewGatheringDeliveryRankingNoStartBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.bf, null, false));

        Drawable drawable = getContext().getDrawable(R.drawable.L7);
        // setCompoundDrawables draws a drawable only within its bounds, so the arrow is sized here
        // to 5dp wide by 10dp tall.
        drawable.setBounds(0, 0, SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(10));
        binding.firstTextView.setCompoundDrawables(null, null, drawable, null);



        // Eight spans in vertical orientation, so items fill eight columns per row and the list
        // grows downward.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.VERTICAL));
        adapter = new StarLightRankAdapter();
        binding.recyclerView.setAdapter(adapter);

        addView(binding.getRoot());
    }

    /**
     * Looks up the hosting Activity from firstTextView rather than the clicked view, and passes
     * the response id as a string by concatenating it with an empty string.
     */
    public final void onActivityClick(GetLastActivityInfoResponse dates, View view) {
        Activity activity = SDActivityUtils.getActivity(binding.firstTextView);
        Navigator.openGatheringContribution(activity, dates.getId() + "");
    }

    /**
     * A null response, or one whose id is null, hides the card and returns before any child view
     * is touched.
     */
    public void setData(GetLastActivityInfoResponse response) {
        if (response != null) {
            if (response.getId() == null) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            // With at least one sender, the total and bonus counts and the clickable firstTextView
            // are shown and thirdTextView is hidden. A null or empty list reverses all four
            // visibilities.
            if (response.getUserSendStarDetailList() != null && !response.getUserSendStarDetailList().isEmpty()) {
                binding.thirdTextView.setVisibility(GONE);
                binding.sixthTextView.setVisibility(VISIBLE);
                binding.fourthTextView.setVisibility(VISIBLE);
                binding.sixthTextView.setText("总星光 " + NumberFormatter.formatCountLong(response.getStarCount()));
                binding.fourthTextView.setText("星光加成 " + NumberFormatter.formatCountLong(response.getRewardCount()));
                binding.firstTextView.setVisibility(VISIBLE);
            } else {
                binding.thirdTextView.setVisibility(VISIBLE);
                binding.sixthTextView.setVisibility(GONE);
                binding.fourthTextView.setVisibility(GONE);
                binding.firstTextView.setVisibility(GONE);
            }
            // Runs after both branches, so the adapter also receives the list when it is null or
            // empty.
            adapter.fillFromSendStars(response.getUserSendStarDetailList());
            String endTime = "";
            if (response.getEndTime() != null) {
                // Replacing the date-time separator T with a space makes the end time read with a
                // space between date and time. A null end time leaves the label with an empty
                // value after the prefix.
                endTime = response.getEndTime().replace("T", " ");
            }
            binding.secondTextView.setText("结束时间：" + endTime);
            // The listener is replaced on every call and captures this response, so a click uses
            // the id of the latest data.
            binding.firstTextView.setOnClickListener(view -> onActivityClick(response, view));
        } else {
            setVisibility(GONE);
        }
    }

}
