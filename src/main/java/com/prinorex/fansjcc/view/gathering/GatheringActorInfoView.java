/*
 * Shows an actor's live rally data and a progress bar that a played animation temporarily blanks.
 * setData caches the ActorHealthDTO in actorHealth, fills the avatar, name and rank lines through
 * setRank, and refreshes the bar. setProgressBar reads actorHealth and the animation state, and
 * shows numbers only when no animation runs or when forced. The "gathering_play_anim" event, the
 * animator listener and the delayed refresh all lead to setProgressBar. As a result, the bar is
 * cleared while the animation starts and restored at its end or two seconds into it.
 */
package com.prinorex.fansjcc.view.gathering;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.UrlUtils;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.data.response.StarRallyPollResponse;
import com.prinorex.fansjcc.databinding.ViewGatheringActorInfoBinding;
import com.prinorex.fansjcc.dialog4.StarLightDialogs;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.toast.BooleanUtils;

public class GatheringActorInfoView extends FrameLayout {
    public ViewGatheringActorInfoBinding binding;
    public Context context;
    /**
     * The last data passed to setData, which setProgressBar reads; it stays null until the first
     * non-null call.
     */
    public StarRallyPollResponse.ActorHealthDTO actorHealth;

    public GatheringActorInfoView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringActorInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        View actorInfoView = LayoutInflater.from(getContext()).inflate(R.layout.Ue, null, false);
        binding = ViewGatheringActorInfoBinding.bind(actorInfoView);
        addView(binding.getRoot());
        // Clearing listeners first keeps exactly one listener attached if initView runs again.
        binding.animationView.removeAllAnimatorListeners();
        binding.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                // A cancelled animation restores the numbers just as a finished one does.
                setProgressBar(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setProgressBar(true);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Passing false while the view is animating takes the blank branch of
                // setProgressBar.
                setProgressBar(false);
            }
        });

        binding.actionButton.setOnClickListener(v -> {
            openDialog(v);
        });

        // The subscription is keyed to this view's activity and ignores the event name and
        // payload; each event starts the delayed play-and-refresh sequence.
        ActivityEventBus.getInstance().addSubscriber(SDActivityUtils.getActivity(actorInfoView),
                "gathering_play_anim",
                (eventName, payload) -> onPlayAnimation(eventName, payload));
        // With no data yet, this shows the "-/-" tip instead of numbers.
        setProgressBar(false);
    }

    public static void openDialog(View view) {
        StarLightDialogs.showCommonTipDialog(SDActivityUtils.getActivity(view));
    }

    /**
     * With false, numbers appear only when no animation runs; with true, they appear even during
     * one. The blank branch hides the text, shows an empty tip and resets progress to 0.
     */
    private void setProgressBar(boolean showAnimationEffect) {
        boolean animationPlaying = binding.animationView.isAnimating();
        if (!animationPlaying || showAnimationEffect) {
            boolean isRank100 = false;
            Long gap = 0l;
            Long maxCount = 0l;
            if (actorHealth != null) {
                isRank100 = BooleanUtils.isRankValid(actorHealth.getStarlightRankNumStr());
                // For a valid rank, progress is starGap out of healthSnapshot, taken directly from
                // the DTO.
                if (isRank100) {
                    gap = actorHealth.getStarGap();
                    maxCount = actorHealth.getHealthSnapshot();
                    binding.progressBar.setMaxProgress(maxCount);
                    binding.progressBar.setCurrentProgress(gap);
                    binding.progressBar.setShowProgressText(true);
                    binding.progressBar.setShowTipsText(false);
                } else { //没数据 或者大于100名
                    // Parsing starts from 0 for both values. A null or non-numeric string throws
                    // and keeps whatever has not been parsed yet; for example, "5000" and "abc"
                    // leave max at 5000 and gap at 0.
                    try {
                        maxCount = Long.parseLong(actorHealth.getStarHealthSnapshot());
                        gap = Long.parseLong(actorHealth.getStarlightRankGap());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.progressBar.setMaxProgress(maxCount);
                    binding.progressBar.setCurrentProgress(gap);
                    binding.progressBar.setShowProgressText(true);
                    binding.progressBar.setShowTipsText(false);

                }
            } else {
                // Without data the bar shows the "-/-" tip instead of progress text.
                binding.progressBar.setShowProgressText(false);
                binding.progressBar.setTipsText("-/-");
                binding.progressBar.setShowTipsText(true);
            }


        } else {
            binding.progressBar.setShowProgressText(false);
            binding.progressBar.setTipsText("");
            binding.progressBar.setShowTipsText(true);
            binding.progressBar.setCurrentProgress(0l);
        }

    }

    /**
     * A null DTO hides the whole view; otherwise the view is made visible and every line is
     * rewritten.
     */
    private void setRank(StarRallyPollResponse.ActorHealthDTO actorHealthDTO) {
        if (actorHealthDTO != null) {
            setVisibility(VISIBLE);
            String rankTemp = actorHealthDTO.getStarlightRankNumStr();
            // A missing rank shows as "-". The span below starts at index 5, so the formatted text
            // must be at least five characters long.
            String rank = rankTemp == null ? "-" : rankTemp;
            String rankTitle = String.format(context.getString(R.string.rh), rank);
            String rankStr = String.format(rankTitle);
            SpannableStringBuilder spannableRankStr = new SpannableStringBuilder(rankStr);
            spannableRankStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)), 5, spannableRankStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.rankText.setText(spannableRankStr);
            binding.monthCountText.setText(NumberFormatter.formatCountString(actorHealthDTO.getMonthCount()));
            String gapTemp = NumberFormatter.formatCountString(actorHealthDTO.getStarlightRankGap());
            // A null gap becomes empty text, so the trailing span below covers zero characters.
            if (gapTemp == null) {
                gapTemp = "";
            }

            boolean isRank100 = BooleanUtils.isRankValid(actorHealthDTO.getStarlightRankNumStr());
            if (isRank100) {
                String rankGapTitle = String.format(context.getString(R.string.th), gapTemp);
                String rankGapStr = String.format(rankGapTitle);
                //高亮显示数字部分
                SpannableStringBuilder spannableRankGapStr = new SpannableStringBuilder(rankGapStr);
                // Colors the last gapTemp.length() characters, so the template must end with the
                // gap.
                spannableRankGapStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)), spannableRankGapStr.length() - gapTemp.length(), spannableRankGapStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.rankGapText.setText(spannableRankGapStr);
            } else {
                String rankGapTitle = String.format(context.getString(R.string.sh), gapTemp);
                String rankGapStr = String.format(rankGapTitle);
                //高亮显示数字部分
                SpannableStringBuilder spannableRankGapStr = new SpannableStringBuilder(rankGapStr);
                // This template has characters 2 up to 6 colored as well as the trailing gap.
                spannableRankGapStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)), 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableRankGapStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)), spannableRankGapStr.length() - gapTemp.length(), spannableRankGapStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.rankGapText.setText(spannableRankGapStr);
            }

            String opponentName = "";
            if (actorHealthDTO.getOpponentName() != null) {
                opponentName = actorHealthDTO.getOpponentName();
            }

            //如果差距大于0
            if (actorHealthDTO.getStarGap() != null && actorHealthDTO.getStarGap() > 0) {
                binding.opponentText.setTextColor(Color.parseColor("#F1DBFF"));
                String distance = NumberFormatter.formatCountLong(actorHealthDTO.getStarGap());
                String opponentTitle = String.format(context.getString(R.string.qh), opponentName, distance);
                //高亮显示
                SpannableStringBuilder spannableOpponentStr = new SpannableStringBuilder(opponentTitle);
                spannableOpponentStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)), 3, opponentName.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableOpponentStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)), spannableOpponentStr.length() - distance.length(), spannableOpponentStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.opponentText.setTextColor(Color.parseColor("#F1DBFF"));
                binding.opponentText.setText(spannableOpponentStr);
            } else { //相差为空
                binding.opponentText.setTextColor(Color.parseColor("#F1DBFF"));
                // With no opponent name this sets empty text.
                binding.opponentText.setText(opponentName);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Forces the numbers back only while the animation is still running; once it has ended, the
     * end listener has already restored them.
     */
    public final void refreshProgress() {
        if (binding.animationView.isAnimating()) {
            setProgressBar(true);
        }
    }

    public final void scheduleRefresh() {
        binding.animationView.playAnimation();
        // Two seconds after the animation starts, the numbers are forced back even though it may
        // still be playing.
        binding.animationView.postDelayed(() -> refreshProgress(), 2000);
    }

    public final void onPlayAnimation(String eventName, EventPayload payload) {
        // Together with scheduleRefresh, an event starts the animation after 1000 ms and restores
        // the numbers about 3000 ms after the event.
        binding.animationView.postDelayed(() -> scheduleRefresh(), 1000);
    }

    /**
     * A null DTO returns early, so actorHealth and all shown content keep their previous values.
     */
    public void setData(StarRallyPollResponse.ActorHealthDTO actorHealthDTO) {
        if (actorHealthDTO == null) {
            return;
        }
        // Stored before setProgressBar runs, because that method reads the field rather than its
        // argument.
        this.actorHealth = actorHealthDTO;
        //头像
        String avatar = UrlUtils.resolveUrl(actorHealthDTO.getAvatar());
        ImageLoader.loadCircleImage(binding.avatarImage, avatar);
        //艺人名
        binding.nameText.setText(actorHealth.getActorName());
        //排名
        setRank(actorHealthDTO);
        // If an animation is running, the bar stays blank until the end listener or
        // refreshProgress forces the numbers back.
        setProgressBar(false);
    }
}
