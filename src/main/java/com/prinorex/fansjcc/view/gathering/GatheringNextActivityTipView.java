/*
 * Shows a banner about the next gathering, with a live countdown, a scheduled start text or a
 * notice that none is planned, plus an action button for some roles. The view starts hidden.
 * setData is the only entry point and rebuilds the banner on every call, cancelling any running
 * countdown first. Actions go out through TipActionListener: edit or start come from the title
 * button, and onCountdownFinish comes when either countdown ends.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.CountDownTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.CurrentActivityInfoV2Response;
import com.prinorex.fansjcc.databinding.ViewGatheringNextActivityTipsBinding;
import com.prinorex.fansjcc.image.CountdownFormatter;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.TimeZone;

public class GatheringNextActivityTipView extends FrameLayout {
    public ViewGatheringNextActivityTipsBinding binding;

    /**
     * Receiver of banner actions; may be null, and every use checks it first.
     */
    public TipActionListener listener;

    public GatheringNextActivityTipView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringNextActivityTipView(@NonNull Context context,
                                        @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.ef, null, false);

        binding = ViewGatheringNextActivityTipsBinding.bind(root);

        addView(binding.getRoot());

        // Hidden until the first setData call decides visibility.
        setVisibility(GONE);
    }


    public void setData(CurrentActivityInfoV2Response response) {
        if (response == null) {
            setVisibility(GONE);
            return;
        }
        // Stops the countdown from an earlier call, so it can no longer call onCountdownFinish for
        // data that has been replaced.
        binding.countDownTextView.cancel();
        // When isPrimary holds for the status, the banner hides and none of the child views are
        // updated.
        if (BooleanUtils.isPrimary(response.getStatus())) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (BooleanUtils.isScheduled(response.getStatus())) {
                // Inside the window checked by isWithinDuration the remaining time counts down
                // visibly; beyond it a start-time sentence is shown.
                if (CountdownFormatter.instance.isWithinDuration(response.getCountdown())) {
                    binding.countDownTextView.setVisibility(VISIBLE);
                    binding.tipsTextView.setVisibility(GONE);
                    // A negative countdown is clamped to 0, so -5 becomes 0 and 30 stays 30.
                    long duration = response.getCountdown() >= 0 ? response.getCountdown() : 0L;
                    binding.countDownTextView.setDuration(duration);
                    binding.countDownTextView.start();
                    binding.countDownTextView.setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                        @Override
                        public void onFinish() {
                            if(listener!=null){
                                listener.onCountdownFinish();
                            }
                        }
                    });
                } else {
                    binding.countDownTextView.setVisibility(GONE);
                    binding.tipsTextView.setVisibility(VISIBLE);
                    binding.tipsTextView.setTextColor(Color.parseColor("#F1DBFF"));
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("下场星光集结于");
                    // A null result from parsing the start time falls back to 0 so that the
                    // formatting calls below get a number.
                    Long time = CountdownFormatter.instance.parseToMillis(response.getStartTime());
                    if (time == null) {
                        time = 0L;
                    }
                    String hmStr = CountdownFormatter.instance.formatTime(time, TimeZone.getDefault());
                    String date = "";
                    // Both checks compare the current time with the start time in the default time
                    // zone. The same day gives a today prefix plus the hour and minute, the next
                    // day a tomorrow prefix, and any other day a month, day and time string.
                    if (CountdownFormatter.instance.isSameDay(System.currentTimeMillis(), time, TimeZone.getDefault())) {
                        date = "今日" + hmStr;
                    } else if (CountdownFormatter.instance.isTomorrow(System.currentTimeMillis(), time, TimeZone.getDefault())) {
                        date = "明日" + hmStr;
                    } else {
                        date = CountdownFormatter.instance.formatMonthDayTime(time, TimeZone.getDefault());
                    }
                    builder.append(date);
                    builder.append("后开始");
                    // highlight the date part that follows the 7-character prefix
                    builder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.v0)), 7, 7 + date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tipsTextView.setText(builder);
                    // A countdown still runs behind the hidden text; when it ends the listener is
                    // told, as with the live countdown.
                    binding.countDownTextView.setDuration(response.getCountdown()).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                        @Override
                        public void onFinish() {
                            binding.countDownTextView.cancel();
                            if(listener!=null){
                                listener.onCountdownFinish();
                            }
                        }
                    }).start();
                }

                // In the scheduled case the title button becomes an edit action.
                binding.titleTextView.setText("编辑");
                // A new debounced listener replaces the one from earlier calls on each setData.
                binding.titleTextView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if(listener!=null){
                            listener.edit();
                        }
                    }
                });
            } else {
                // No next gathering is scheduled, so the countdown hides, a fixed notice shows,
                // and the button becomes a start action.
                binding.countDownTextView.setVisibility(GONE);
                binding.tipsTextView.setVisibility(VISIBLE);
                binding.tipsTextView.setTextColor(Color.parseColor("#F1DBFF"));
                binding.tipsTextView.setText("暂未发起下一场集结，敬请期待");
                binding.titleTextView.setText("发起");
                binding.titleTextView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if(listener!=null){
                            listener.onStartClick();
                        }
                    }
                });
            }

            // Runs after both branches. The button shows only when the role satisfies isPrimary or
            // isSecondary, whatever its text.
            if (BooleanUtils.isPrimary(response.getRole()) || BooleanUtils.isSecondary(response.getRole())) {
                binding.titleTextView.setVisibility(VISIBLE);
            } else {
                binding.titleTextView.setVisibility(GONE);
            }
        }
    }

    /**
     * Callbacks from the banner: onStartClick and edit come from the title button, and
     * onCountdownFinish comes from either countdown.
     */
    public interface TipActionListener{
        void onStartClick();
        void edit();
        void onCountdownFinish();
    }


    /**
     * Stored and read only when an event fires, so it may be set before or after setData.
     */
    public void setListener(TipActionListener listener){
        this.listener = listener;
    }
}
