/*
 * Shows an actor's avatar, name, rank, monthly count, rank gap and opponent gap from a
 * CurrentActivityInfoV2Response before the gathering starts. setData loads the avatar and name,
 * then calls setRank. setRank hides the whole view for a hidden status; otherwise it formats each
 * line from string resources and colors the numeric parts with R.color.v0 through
 * ForegroundColorSpan ranges. Those ranges use fixed character offsets or are measured from the
 * end of the text, so they depend on how the resource strings are laid out.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.UrlUtils;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.data.response.CurrentActivityInfoV2Response;
import com.prinorex.fansjcc.databinding.ViewGatheringActorInfoNoStartBinding;
import com.prinorex.fansjcc.toast.BooleanUtils;

public class GatheringActorInfoNoStartView extends FrameLayout {

    public ViewGatheringActorInfoNoStartBinding binding;
    public Context context;

    public GatheringActorInfoNoStartView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringActorInfoNoStartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * The layout is inflated without a parent, so its root's layout_ attributes are not applied
     * when it is added.
     */
    public final void initView() {
        View actorInfoView = LayoutInflater.from(getContext()).inflate(R.layout.Ve, null, false);
        binding = ViewGatheringActorInfoNoStartBinding.bind(actorInfoView);
        addView(binding.getRoot());
    }

    /**
     * Visibility is decided here, from the status, each time data arrives. A hidden status returns
     * before any text is touched, so the old text stays in the gone view.
     */
    private void setRank(CurrentActivityInfoV2Response responseDTO) {
        if (responseDTO != null) {
            Integer status = responseDTO.getStatus();
            if (BooleanUtils.isHiddenStatus(status)) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            // A missing rank shows as " -".
            String rank = " -";
            String rankTemp = responseDTO.getStarlightRankNumStr();
            if (rankTemp != null) {
                rank = rankTemp;
            }
            String rankTitle = String.format(context.getString(R.string.rh), rank);
            String rankStr = String.format(rankTitle);
            SpannableStringBuilder spannableRankStr = new SpannableStringBuilder(rankStr);
            // The span covers index 5 to the end, so the formatted text must be at least five
            // characters long or setSpan throws.
            spannableRankStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)), 5, spannableRankStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.rankText.setText(spannableRankStr);

            binding.monthCountText.setText(NumberFormatter.formatCountLong(responseDTO.getMonthCount()));
            String gapTemp = " -";
            // The formatter may return null; the gap then falls back to " -".
            String gap = NumberFormatter.formatCountString(responseDTO.getStarlightRankGap());
            if (gap != null) {
                gapTemp = gap;
            }

            // The rank check chooses between two templates, R.string.th and R.string.sh, for the
            // gap line.
            boolean isRank100 =  BooleanUtils.isRankValid(responseDTO.getStarlightRankNumStr());
            if(isRank100){
                String rankGapTitle = String.format(context.getString(R.string.th), gapTemp);
                String rankGapStr = String.format(rankGapTitle);
                //高亮显示数字部分
                SpannableStringBuilder spannableRankGapStr = new SpannableStringBuilder(rankGapStr);
                // Colors the trailing gap by measuring back from the end; for example, a
                // 12-character line with gap "350" is colored from 9 to 12. This works only if the
                // template ends with the gap.
                spannableRankGapStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)), spannableRankGapStr.length() - gapTemp.length(), spannableRankGapStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.rankGapText.setText(spannableRankGapStr);
            } else {
                String rankGapTitle = String.format(context.getString(R.string.sh), gapTemp);
                String rankGapStr = String.format(rankGapTitle);
                //高亮显示数字部分
                SpannableStringBuilder spannableRankGapStr = new SpannableStringBuilder(rankGapStr);
                // This template also has characters 2 up to 6 colored, besides the trailing gap.
                spannableRankGapStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)), 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableRankGapStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)), spannableRankGapStr.length() - gapTemp.length(), spannableRankGapStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.rankGapText.setText(spannableRankGapStr);
            }
            String opponentName = "";
            if (responseDTO.getOpponentName() != null) {
                opponentName = responseDTO.getOpponentName();
            }

            //如果差距大于0
            if (responseDTO.getStarGap() != null && responseDTO.getStarGap() > 0) {
                binding.opponentText.setTextColor(Color.parseColor("#F1DBFF"));
                String distance = NumberFormatter.formatCountLong(responseDTO.getStarGap());
                String opponentTitle = String.format(context.getString(R.string.qh), opponentName, distance);
                //高亮显示
                SpannableStringBuilder spannableOpponentStr = new SpannableStringBuilder(opponentTitle);
                // The name is assumed to start at index 3; for example, a three-letter name is
                // colored from 3 to 6.
                spannableOpponentStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)), 3, opponentName.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableOpponentStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)), spannableOpponentStr.length() - distance.length(), spannableOpponentStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.opponentText.setText(spannableOpponentStr);
            } else { //相差为空
                binding.opponentText.setTextColor(Color.parseColor("#F1DBFF"));
                // With no opponent name this sets empty text.
                binding.opponentText.setText(opponentName);
            }
        }
    }

    /**
     * A null response is ignored, leaving the previous avatar, text and visibility as they were.
     */
    public void setData(CurrentActivityInfoV2Response responseDTO) {
        if (responseDTO != null) {
            //头像
            String avatar = UrlUtils.resolveUrl(responseDTO.getCelebrityAvatar());
            ImageLoader.loadCircleImage(binding.avatarImage, avatar);
            //艺人名
            binding.nameText.setText(responseDTO.getCelebrityName());
            //排名
            setRank(responseDTO);
        }
    }
}
