/*
 * Builds a horizontal check-in progress strip from a list of achievement stages. Each stage gets a
 * left connector line, a circle icon, a right connector line and two labels stacked under the
 * icon. setData drops previous children, creates and adds the five views per stage and gives them
 * ids through setIdToView. It then styles each stage by whether it is reached and works out
 * connector widths from the stage count. layoutDay chains the views with ConstraintLayout
 * constraints that refer to those ids, so the ids must be set before it runs.
 */
package com.prinorex.fansjcc.view.checkin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.CheckInResponse;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckInDaysView extends ConstraintLayout {

    // 控制连接圆圈的线
    public final List<View> leftLines = new ArrayList<>();
    public final List<View> rightLines = new ArrayList<>();

    // 控制圆圈
    public final List<ImageView> icons = new ArrayList<>();

    // 阶段名称
    public final List<SDTextView> stageLabels = new ArrayList<>();

    // 成就名称
    public final List<SDTextView> achieveLabels = new ArrayList<>();

    public CheckInDaysView(@NonNull Context context) {
        super(context);
    }

    public CheckInDaysView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ids come from a fixed table covering indices 0 to 7, and layoutDay's constraints look views
     * up by these ids, so each stage's views need distinct values.
     */
    private void setIdToView(int i) {
        if (i == 0) {
            leftLines.get(i).setId(R.id.K4);
            rightLines.get(i).setId(R.id.S4);
            icons.get(i).setId(R.id.C4);
            stageLabels.get(i).setId(R.id.a5);
            achieveLabels.get(i).setId(R.id.u4);
        } else if (i == 1) {
            leftLines.get(i).setId(R.id.L4);
            rightLines.get(i).setId(R.id.T4);
            icons.get(i).setId(R.id.D4);
            stageLabels.get(i).setId(R.id.b5);
            achieveLabels.get(i).setId(R.id.v4);
        } else if (i == 2) {
            leftLines.get(i).setId(R.id.M4);
            rightLines.get(i).setId(R.id.U4);
            icons.get(i).setId(R.id.E4);
            stageLabels.get(i).setId(R.id.c5);
            achieveLabels.get(i).setId(R.id.w4);
        } else if (i == 3) {
            leftLines.get(i).setId(R.id.N4);
            rightLines.get(i).setId(R.id.V4);
            icons.get(i).setId(R.id.F4);
            stageLabels.get(i).setId(R.id.d5);
            achieveLabels.get(i).setId(R.id.x4);
        } else if (i == 4) {
            leftLines.get(i).setId(R.id.O4);
            rightLines.get(i).setId(R.id.W4);
            icons.get(i).setId(R.id.G4);
            stageLabels.get(i).setId(R.id.e5);
            achieveLabels.get(i).setId(R.id.y4);
        } else if (i == 5) {
            leftLines.get(i).setId(R.id.P4);
            rightLines.get(i).setId(R.id.X4);
            icons.get(i).setId(R.id.H4);
            stageLabels.get(i).setId(R.id.f5);
            achieveLabels.get(i).setId(R.id.z4);
        } else if (i == 6) {
            leftLines.get(i).setId(R.id.Q4);
            rightLines.get(i).setId(R.id.Y4);
            icons.get(i).setId(R.id.I4);
            stageLabels.get(i).setId(R.id.g5);
            achieveLabels.get(i).setId(R.id.A4);
        } else if (i == 7) {
            leftLines.get(i).setId(R.id.R4);
            rightLines.get(i).setId(R.id.Z4);
            icons.get(i).setId(R.id.J4);
            stageLabels.get(i).setId(R.id.h5);
            achieveLabels.get(i).setId(R.id.B4);
        }
    }

    /**
     * @param i          组件的索引
     * @param leftMargin 左边连接线的宽度
     * @param rigthMargin 右边连接线的宽度
     */
    public final void layoutDay(int i, int leftMargin, int rigthMargin) {
        View line1 = leftLines.get(i);
        View line2 = rightLines.get(i);
        ImageView imagView = icons.get(i);
        SDTextView label1 = stageLabels.get(i);
        SDTextView label2 = achieveLabels.get(i);

        // 布局圆圈
        LayoutParams iconParams = new LayoutParams(SDDisplayHelper.dpToPx(18), SDDisplayHelper.dpToPx(18));
        iconParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.startToEnd = line1.getId();
        imagView.setLayoutParams(iconParams);

        // 布局左边的连接线
        LayoutParams params1 = new LayoutParams(leftMargin, SDDisplayHelper.dpToPx(1));
        // Only the first left line anchors to the parent start; each later one begins where the
        // previous stage's right line ends, so the widths add up from left to right.
        if (i == 0) {
            // 第一个元素，左边的连接线对齐父布局起始
            params1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            // 其他元素，连接到前一个rightLine
            params1.startToEnd = rightLines.get(i - 1).getId();
        }
        // Tying top and bottom to the icon centres the 1dp line vertically on the 18dp circle.
        params1.topToTop = imagView.getId();
        params1.bottomToBottom = imagView.getId();
        line1.setLayoutParams(params1);

        // 布局右边的连接线
        LayoutParams params2 = new LayoutParams(rigthMargin, SDDisplayHelper.dpToPx(1));
        params2.startToEnd = imagView.getId();
        params2.topToTop = imagView.getId();
        params2.bottomToBottom = imagView.getId();

        line2.setLayoutParams(params2);

        // 布局阶段标签
        LayoutParams tax1Params = new LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Tying start and end to the icon centres the wrap-content label under it, 2dp below.
        tax1Params.startToStart = imagView.getId();
        tax1Params.endToEnd = imagView.getId();
        tax1Params.topToBottom = imagView.getId();
        tax1Params.setMargins(0, SDDisplayHelper.dpToPx(2), 0, 0);
        label1.setLayoutParams(tax1Params);

        // 布局阶段成就
        LayoutParams tax2Params = new LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        tax2Params.startToStart = imagView.getId();
        tax2Params.endToEnd = imagView.getId();
        // The achievement label stacks under the stage label rather than under the icon, so it
        // moves down with the stage label's height.
        tax2Params.topToBottom = label1.getId();
        tax2Params.setMargins(0, SDDisplayHelper.dpToPx(2), 0, 0);
        label2.setLayoutParams(tax2Params);
    }

    public void setData(List<CheckInResponse.AchievementStagesDTO> achievementStagesDTOS) {
        // Each call rebuilds everything from scratch; the list must be non-null, because size() is
        // called on it.
        removeAllViews();

        Context cnxt = getContext();

        leftLines.clear();
        rightLines.clear();
        stageLabels.clear();
        icons.clear();
        achieveLabels.clear();

        for (int i = 0; i < achievementStagesDTOS.size(); i++) {
            View line1 = new View(getContext());
            View line2 = new View(getContext());
            ImageView imageview = new ImageView(getContext());
            SDTextView tax1View = new SDTextView(getContext());
            SDTextView tax2View = new SDTextView(getContext());

            leftLines.add(line1);
            rightLines.add(line2);
            icons.add(imageview);
            stageLabels.add(tax1View);
            achieveLabels.add(tax2View);

            addView(leftLines.get(i));
            addView(rightLines.get(i));
            addView(icons.get(i));
            addView(stageLabels.get(i));
            addView(achieveLabels.get(i));

            // Ids are assigned here, in a first pass over all stages, before any layoutDay call
            // reads them.
            setIdToView(i);
        }
        for (int i = 0; i < achievementStagesDTOS.size(); i++) {
            CheckInResponse.AchievementStagesDTO achievementStagesDTO = achievementStagesDTOS.get(i);
            View line1 = leftLines.get(i);
            View line2 = rightLines.get(i);
            ImageView imagView = icons.get(i);
            SDTextView label1 = stageLabels.get(i);
            SDTextView label2 = achieveLabels.get(i);

            label1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Both lines start visible; the three-or-more branch below hides the outermost ones.
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);

            float leftmaxgin = 0;
            float rigthmaxgin = 0;

            if (achievementStagesDTOS.size() == 1) {
                // 1天 平分
                leftmaxgin = (SDDisplayHelper.dpToPx(205) - SDDisplayHelper.dpToPx(18)) / 2.0F;
                rigthmaxgin = leftmaxgin;

            } else if (achievementStagesDTOS.size() == 2) {
                // 2天，留白刚好对齐
                float parentWidth = SDDisplayHelper.dpToPx(205);
                // With two stages, the outer lines are 27dp and the inner lines halve what is left
                // of 205dp: (205 - 36 - 54) / 2 = 57.5dp, so 27 + 18 + 57.5 + 57.5 + 18 + 27 =
                // 205.
                float iconWidth = SDDisplayHelper.dpToPx(18) * achievementStagesDTOS.size();
                if (i == 0) {
                    leftmaxgin = SDDisplayHelper.dpToPx(27);
                    rigthmaxgin = (parentWidth - iconWidth - SDDisplayHelper.dpToPx(54)) / 2;
                } else {
                    leftmaxgin = (parentWidth - iconWidth - SDDisplayHelper.dpToPx(54)) / 2;
                    rigthmaxgin = SDDisplayHelper.dpToPx(27);
                }
            } else {
                // 3天及以上，平分

                // 父view的宽度
                float parentWidth = SDDisplayHelper.dpToPx(230);
                // 子组件的宽度
                float iconWidth = SDDisplayHelper.dpToPx(18) * achievementStagesDTOS.size();

                // With three or more stages, the 230dp budget minus the icons is split over 2 × (n
                // - 1) line halves; n = 4 gives (230 - 72) / 6 ≈ 26.3dp per line.
                leftmaxgin = ((parentWidth - iconWidth) / ((achievementStagesDTOS.size() - 1) * 2));
                rigthmaxgin = leftmaxgin;

                // The first and last stages get 27dp outer lines set INVISIBLE, which keeps their
                // space as edge padding without drawing them.
                if (i == 0) {
                    leftmaxgin = SDDisplayHelper.dpToPx(27);
                    line1.setVisibility(View.INVISIBLE);
                } else if (i == achievementStagesDTOS.size() - 1) {
                    rigthmaxgin = SDDisplayHelper.dpToPx(27);
                    line2.setVisibility(View.INVISIBLE);
                }
            }

            line1.setBackground(cnxt.getDrawable(R.color.c0));
            line2.setBackground(cnxt.getDrawable(R.color.c0));

            // A stage counts as reached only when BooleanUtils.isTrue accepts the flag; reached
            // and unreached stages differ in icon drawable and label colour.
            if (BooleanUtils.isTrue(achievementStagesDTO.isIsReached())) {
                imagView.setImageDrawable(cnxt.getDrawable(R.drawable.A7));
                label1.setTextColor(cnxt.getColor(R.color.F));
                label2.setTextColor(cnxt.getColor(R.color.F));
            } else {
                imagView.setImageDrawable(cnxt.getDrawable(R.drawable.B7));
                label1.setTextColor(cnxt.getColor(R.color.T));
                label2.setTextColor(cnxt.getColor(R.color.T));
            }

            // Null or empty names show as blank text.
            if (!TextUtils.isEmpty(achievementStagesDTO.getStageName())) {
                label1.setText(achievementStagesDTO.getStageName());
            } else {
                label1.setText("");
            }

            if (!TextUtils.isEmpty(achievementStagesDTO.getAchieveName())) {
                label2.setText(achievementStagesDTO.getAchieveName());
            } else {
                label2.setText("");
            }

            // Fractional widths are truncated to whole pixels at this call.
            layoutDay(i, (int) leftmaxgin, (int) rigthmaxgin);
        }
    }
}
