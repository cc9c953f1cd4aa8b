/*
 * A card for one power-generation campaign. It shows the product, the group leader, current and
 * target DKP, a progress bar, a status badge, and a supporter list that scrolls on its own when it
 * has more than three entries. initViews sets the fixed texts and links and builds the scroll
 * listener. The host then calls setCampaignId, setData with the campaign detail and setList with
 * the supporters. The scroll listener and currentIndex are shared between setList and the idle
 * callback, which moves the list forward.
 */
package com.prinorex.fansjcc.view.power_generation;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.WebLinks;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.data.response.GetCompaignDetailResponse;
import com.prinorex.fansjcc.data.response.GetPowerGenerationListResponse;
import com.prinorex.fansjcc.databinding.ViewPowerGenerationDkpBinding;
import com.prinorex.fansjcc.adapter2.PowerGenerationListAdapter;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.DateFormatter;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class PowerGenerationDKPView extends FrameLayout {

    public ViewPowerGenerationDkpBinding binding;
    /**
     * Built once in initViews. It is attached only by the auto-scroll branch of setList and
     * removed by the other branch.
     */
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * The list position targeted by the most recent automatic scroll step.
     */
    public int currentIndex = 0;
    /**
     * Null until setCampaignId is called. It is read only when the assist link is tapped.
     */
    public Long campaignId;

    public PowerGenerationDKPView(@NonNull Context context) {
        this(context, null);
    }

    public PowerGenerationDKPView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        binding = ViewPowerGenerationDkpBinding.inflate(LayoutInflater.from(getContext()), this, true);
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.dd));
        // The first four characters are bold, so R.string.dd must be at least four characters long
        // or setSpan throws.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.descriptionText.setText(spannableString);

        binding.infoPageText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                WebLinks.openDkpRulePage(SDActivityUtils.getActivity(v));
            }
        });

        binding.assistText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // campaignId is read at tap time, so setCampaignId may be called at any point
                // before the tap.
                Navigator.openPowerGenerationAssistance(SDActivityUtils.getActivity(v), campaignId);
            }
        });

        SpannableString assistTextSpan = new SpannableString(getContext().getString(R.string.jd));
        // Underlines the whole assist text.
        assistTextSpan.setSpan(new UnderlineSpan(), 0, assistTextSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.assistText.setText(assistTextSpan);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each time scrolling stops, it targets the item after the first visible one.
                // Because a smooth scroll ends in the idle state again, this moves the list
                // forward one item at a time. For example, if the first visible position is 2,
                // currentIndex becomes 3 and the list scrolls to 3. The cast requires the layout
                // manager set in setList to be a LinearLayoutManager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    currentIndex = ((LinearLayoutManager) (binding.recyclerView.getLayoutManager())).findFirstVisibleItemPosition() + 1;
                    binding.recyclerView.smoothScrollToPosition(currentIndex);
                }
            }
        };
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }


    /**
     * Fills every field from one detail response. The click handlers keep that response, so later
     * taps use the ids from the latest setData call.
     */
    public void setData(GetCompaignDetailResponse productDetailPowerGenerationResponse) {
        String text = String.format(getContext().getString(R.string.ed), productDetailPowerGenerationResponse.getProductName());
        SpannableString spannableString = new SpannableString(text);
        // The first five characters are bold and the rest is underlined, so the formatted
        // R.string.ed must be at least five characters long.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.productText.setText(spannableString);
        binding.productText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Navigator.openTwoCreateResource(SDActivityUtils.getActivity(v), productDetailPowerGenerationResponse.getProductId());
            }
        });
        ImageLoader.loadImage(binding.iconImage, productDetailPowerGenerationResponse.getFansGroupLeaderAvatarUrl());
        binding.iconImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Appending "" turns the leader's user id into the String the navigator takes.
                Navigator.openHomePageByIds(SDActivityUtils.getActivity(v), productDetailPowerGenerationResponse.getFansGroupLeaderUserId() + "", null);
            }
        });
        binding.leaderNameText.setText(productDetailPowerGenerationResponse.getFansGroupLeaderUserName());
        binding.currentDkpText.setText(NumberFormatter.formatLongWithoutDecimal(productDetailPowerGenerationResponse.getCurrentDkp(), 100, "", false));
        binding.targetDkpText.setText(NumberFormatter.formatLongWithoutDecimal(productDetailPowerGenerationResponse.getTargetDkp(), 100, "", false));
        binding.supportCountText.setText(productDetailPowerGenerationResponse.getSupportCount() + "");
        // The maximum is set before the current value, so the bar's percentage label is worked out
        // against the new target.
        binding.progressBar.setMaxProgress(productDetailPowerGenerationResponse.getTargetDkp());
        binding.progressBar.setCurrProgress(productDetailPowerGenerationResponse.getCurrentDkp());
        // 时间取achievementTime，格式yyyy-MM-dd HH:mm:ss
        binding.achievementTimeText.setVisibility(GONE);
        // The status is checked as achieved, then active, then ended, each with its own badge. Any
        // other status clears the badge image.
        if (BooleanUtils.isAchievedStatus(productDetailPowerGenerationResponse.getStatus())) {
            binding.achievementTimeText.setVisibility(VISIBLE);
            binding.secondImage.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.u7));
            binding.achievementTimeText.setText(String.format(getContext().getString(R.string.fd), DateFormatter.format(productDetailPowerGenerationResponse.getAchievementTime(), "yyyy-MM-dd HH:mm:ss")));
        } else if (BooleanUtils.isActiveStatus(productDetailPowerGenerationResponse.getStatus())) {
            binding.secondImage.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.t7));
        } else if (BooleanUtils.isEndedStatus(productDetailPowerGenerationResponse.getStatus())) {
            binding.secondImage.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.s7));
        } else {
            binding.secondImage.setImageDrawable(null);
        }
    }

    /**
     * More than three entries switch to SlowScrollLayoutManager and start the automatic advance.
     * Three or fewer, or null, get a plain linear list with the scroll listener removed, so a list
     * that shrinks stops moving.
     */
    public void setList(List<GetPowerGenerationListResponse> executeFirmCopyTemplates) {
        if (executeFirmCopyTemplates != null && executeFirmCopyTemplates.size() > 3) {
            //自动慢慢滚动
            binding.recyclerView.setLayoutManager(new SlowScrollLayoutManager(getContext()));
            PowerGenerationListAdapter adapter = new PowerGenerationListAdapter(executeFirmCopyTemplates);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addOnScrollListener(scrollListener);
            // Scrolling to position 1 starts the chain. Once it ends in the idle state,
            // scrollListener continues from there.
            binding.recyclerView.smoothScrollToPosition(1);
        } else {
            binding.recyclerView.removeOnScrollListener(scrollListener);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            PowerGenerationListAdapter adapter = new PowerGenerationListAdapter(executeFirmCopyTemplates);
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
