/*
 * A progress bar wrapper with a percentage label that slides along the bar and an optional
 * "current/maximum" text. Setting the current value or the maximum forwards it to the inner bar
 * and posts updateLabelPosition, so that the label is placed once the bar's width is known. Size
 * values are read from XML attributes into fields, with dp and sp defaults.
 */
package com.prinorex.fansjcc.view.power_generation;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.databinding.ViewPowerGenerationProgressBarBinding;

/**
 * 进度条
 */
public class PowerGenerationProgressBar extends FrameLayout {
    public ViewPowerGenerationProgressBarBinding binding;
    /**
     * When true, setCurrProgress does not schedule a label update.
     */
    public boolean progressPending = false;
    public float barHeight = 0f;
    public float labelHeight = 0f;
    public float labelMargin = 0f;
    public float barRadius = 0f;
    public float textSize = 0f;
    public float labelPadding = 0f;
    public float strokeWidth = 0f;

    public PowerGenerationProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public PowerGenerationProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initBinding();
    }

    /**
     * The fields are filled only when attributes are present. A view created in code keeps every
     * size at 0f, because the defaults apply only through getDimension. The TypedArray is recycled
     * after reading.
     */
    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.n0);
            barHeight = typedArray.getDimension(R.styleable.n0_p0, SDDisplayHelper.dpToPx(21));
            labelHeight = typedArray.getDimension(R.styleable.n0_o0, SDDisplayHelper.dpToPx(20));
            labelMargin = typedArray.getDimension(R.styleable.n0_q0, SDDisplayHelper.dpToPx(10));
            barRadius = typedArray.getDimension(R.styleable.n0_r0, SDDisplayHelper.dpToPx(4));
            textSize = typedArray.getDimension(R.styleable.n0_u0, SDDisplayHelper.sp2Px(14f));
            labelPadding = typedArray.getDimension(R.styleable.n0_s0, SDDisplayHelper.dpToPx(4));
            strokeWidth = typedArray.getDimension(R.styleable.n0_t0, SDDisplayHelper.dpToPx(1));
            typedArray.recycle();
        }
    }

    public final void initBinding() {
        binding = ViewPowerGenerationProgressBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }


    /**
     * The label shows the percentage to two decimals, for example current 250 and maximum 1000
     * give "25.00%". A value that is zero or below gives "0.00%".
     */
    public final void updateLabelPosition() {
        long max = binding.progressBar.getMaxProgress();
        long curr = binding.progressBar.getCurrentProgress();
        String label = "0.00%";
        if (max > 0 && curr > 0) {
            label = String.format("%.2f%%", (curr * 1.0f) / max * 100);
        }
        binding.labelText.setText(label);
        // New constraints are built each time: the label is tied to the bar's start, top and
        // bottom, so it stays centred vertically and only its start margin moves.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.startToStart = binding.progressBar.getId();
        params.topToTop = binding.progressBar.getId();
        params.bottomToBottom = binding.progressBar.getId();
        int margin = 0;
        if (max > 0) {
            // Measuring with unspecified specs gives the label's natural width, even before the
            // label has been laid out.
            binding.labelText.measure(0, 0);
            //标签宽度按进度比例计算的偏移量
            int progressWidth = (int) (binding.labelText.getMeasuredWidth() * 1f * curr / max);

            // 进度点的横坐标减去偏移量，作为标签的起始边距
            int totalWidth = binding.progressBar.getWidth();
            int xPoint = (int) (totalWidth * curr / max);
            // The label's left edge moves from 0 at 0% to the bar width minus the label width at
            // 100%, so the label stays inside the bar. For example, with width 600, label 60 and
            // 25% progress, xPoint is 150, the offset is 15 and the margin is 135.
            margin = xPoint - progressWidth;
        }

        params.setMarginStart(margin);
        binding.labelText.setLayoutParams(params);
    }

    /**
     * It makes the value text visible and colours the current part with R.color.x and the
     * "/maximum" part with R.color.F.
     */
    public void setProgressText(Long curr, Long max) {
        binding.valueText.setVisibility(VISIBLE);
        String currText = NumberFormatter.formatWithWanSuffix(curr, 100, "", false);
        String maxText = NumberFormatter.formatWithWanSuffix(max, 100, "", false);

        SpannableString span = new SpannableString(currText + "/" + maxText);
        span.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.x)), 0, currText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.F)), currText.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.valueText.setText(span);
    }

    public void setCurrProgress(Long currProgress) {
        binding.progressBar.setCurrentProgress(currProgress);
        if (!progressPending) {
            // Posting defers the update until the bar has been laid out, so getWidth is not zero
            // when the margin is worked out.
            binding.progressBar.post(() -> updateLabelPosition());
        }
    }

    public void setMaxProgress(Long maxProgress) {
        binding.progressBar.setMaxProgress(maxProgress);
        // The current value is applied again so that the label is repositioned against the new
        // maximum.
        setCurrProgress(binding.progressBar.getCurrentProgress());
    }
}
