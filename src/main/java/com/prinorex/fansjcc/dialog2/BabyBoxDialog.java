/*
 * Shows the starlight box reward dialog and drives its timed animations. The reward text,
 * description and button are filled in at once. After 300 ms the level-specific APNG plays once.
 * If the box level is null, a further 1500 ms later a sub-background APNG plays and a default box
 * image fades in. That image then swings 0→60° and keeps looping between 60° and -60° through the
 * listener classes in this package. Dismissing the dialog publishes a "babybox_refresh" event and
 * cancels whichever animators are running.
 */
package com.prinorex.fansjcc.dialog2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.dialog.SDDialog;
import com.prinorex.fansjcc.apng.ApngDrawable;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment;
import com.prinorex.fansjcc.data.response.StarlightBoxClaimResponse;
import com.prinorex.fansjcc.databinding.DialogOpenBabyBoxBinding;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.toast.BooleanUtils;

/**
 * Holds only static methods and keeps no state of its own. Each showClaimDialog call builds its
 * own animators, which the posted lambdas and the dismiss listener capture.
 */
public class BabyBoxDialog {

    /**
     * Returns without any signal when the user is logged out or the response is null, so callers
     * cannot tell whether a dialog appeared.
     */
    public static void showIfLoggedIn(Context context, boolean goToView, StarlightBoxClaimResponse baby) {
        if (!LoginManager.getInstance().isLoggedIn()) return;
        if (baby != null) {
            showClaimDialog(context, goToView, baby);
        }
    }

    /**
     * 显示星光宝箱领取弹窗。
     * <p>
     * 展示获得的星光数、描述信息与宝箱动画；goToView 为 true 时按钮跳转到“我的”页对应子页。
     */
    public static void showClaimDialog(Context context, boolean goToView, StarlightBoxClaimResponse baby) {
        // Inflates with a null parent; the dialog builder below sets the size instead of the
        // layout's root params.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_open_baby_box, null);
        DialogOpenBabyBoxBinding binding = DialogOpenBabyBoxBinding.bind(dialogView);

        // 立即设置文字，不随动画延迟
        binding.footerText.setText("恭喜获得" + baby.getRewardStarlight() + "点星光");

        // Touching outside does not close the dialog, and the background is fully transparent.
        // Both setWidth arguments are the screen width, and max percent 1.0 lets the content span
        // it fully.
        SDDialog dialog = new SDDialog.CustomDialogBuilder(context)
                .setView(dialogView)
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setWidth(SDDisplayHelper.getScreenWidth(context), SDDisplayHelper.getScreenWidth(context))
                .setMaxPercent(1.0f)
                .setBackground(null)
                .setBackgroundColor(Color.parseColor("#00000000"))
                .create(R.style.BabyBoxDialogStyle);
        // Builds "name\nmonth medal" and skips any empty part. For example, name "A", an empty
        // month and medal "M" give "A\nM". If all three parts are empty, the text is empty.
        StringBuilder describeInfo = new StringBuilder();
        if (TextUtils.isEmpty(baby.getCelebrityName())) {
        } else {
            describeInfo.append(baby.getCelebrityName() + "\n");
        }
        if (TextUtils.isEmpty(baby.getTargetMonth())) {
        } else {
            describeInfo.append(baby.getTargetMonth() + " ");
        }
        if (TextUtils.isEmpty(baby.getMedalName())) {
        } else {
            describeInfo.append(baby.getMedalName());
        }
        binding.secondText.setText(describeInfo);
        // The label depends only on goToView: a plain confirm, or a go-and-view button that
        // navigates after closing.
        if (!goToView) {
            binding.firstText.setText("确认");
        } else {
            binding.firstText.setText("前往查看");
        }
        // Debounced, so rapid taps do not dismiss or navigate twice. The dialog is dismissed
        // first, which fires the refresh event and the animator cancels before navigation. When
        // goToView is true, it opens MainActivity on tab index 3 with the starlight box sub-tab.
        binding.firstText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
                if (goToView) {
                    Activity activity = SDActivityUtils.getActivity(v);
                    Intent intent = new Intent(SDActivityUtils.getActivity(v), MainActivity.class);
                    intent.putExtra("target_tab", 3);
                    intent.putExtra("target_tab_sub_tab", MainMineFragment.TAB_STARLIGHT_BOX);
                    activity.startActivity(intent);
                }
            }
        });


        // Loads a 280dp square APNG chosen by box level. It is null if loading failed, in which
        // case firstImage keeps its layout default. setLoopCount(1) makes the animation play once.
        // It is not started here; scheduleBoxAnimation starts it after the 300 ms delay.
        ApngDrawable secondBgDrawable = loadBoxAnimation(context, SDDisplayHelper.dpToPx(280), SDDisplayHelper.dpToPx(280), baby.getBoxLevel());
        if (secondBgDrawable != null) {
            binding.firstImage.setImageDrawable(secondBgDrawable);
            secondBgDrawable.setLoopCount(1);
            secondBgDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(@NonNull Drawable drawable) {
                    super.onAnimationEnd(drawable);
                }

                @Override
                public void onAnimationStart(@NonNull Drawable drawable) {
                    super.onAnimationStart(drawable);
                }
            });

        }
        // Fade of the default box image: alpha 0→1 over 500 ms. It is the first step of the swing
        // chain and is only started when the box level is null.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.secondImage, "alpha", 0f, 1.0f);
        animator.setDuration(500);

        // First swing, 0→60° over 2 s at a constant rate. It runs once, after the fade, and hands
        // off to the looping set.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(binding.secondImage, "rotation", 0f, 60f);
        rotateAnimator.setDuration(2000);
        rotateAnimator.setInterpolator(new LinearInterpolator());

        ObjectAnimator rotateAnimator2 = ObjectAnimator.ofFloat(binding.secondImage, "rotation", 60f, -60f);
        rotateAnimator2.setDuration(2000);
        rotateAnimator2.setInterpolator(new LinearInterpolator());
        ObjectAnimator rotateAnimator3 = ObjectAnimator.ofFloat(binding.secondImage, "rotation", -60f, 60f);
        rotateAnimator3.setDuration(2000);
        rotateAnimator3.setInterpolator(new LinearInterpolator());
        // Plays 60→-60° and then -60→60°, one 4 s back-and-forth cycle. The set ends at 60°, so
        // each restart continues smoothly from where it stopped.
        AnimatorSet rotataSet = new AnimatorSet();
        rotataSet.playSequentially(rotateAnimator2, rotateAnimator3);

        View view = binding.secondText;
        // 延迟 300ms 开始播放宝箱动画
        view.postDelayed(() -> scheduleBoxAnimation(baby, secondBgDrawable, binding, context, rotataSet, rotateAnimator, animator), 300);

        // Publishes the refresh event with a null payload, then cancels each animator only if it
        // is currently running.
        dialog.setOnDismissListener((dialogInterface) -> {
            ActivityEventBus.getInstance().publish("babybox_refresh", new EventPayload<>(null));
            if (animator.isRunning()) animator.cancel();
            if (rotateAnimator.isRunning()) rotateAnimator.cancel();
            if (rotateAnimator2.isRunning()) rotateAnimator2.cancel();
            if (rotateAnimator3.isRunning()) rotateAnimator3.cancel();
            if (rotataSet.isRunning()) rotataSet.cancel();
        });
        dialog.fullScreen();
        dialog.show();
    }

    /**
     * Starts the box APNG at once. The next stage waits 1500 ms when the level is null and runs
     * immediately otherwise. The delay is posted on thirdImage, so it runs on that view's thread.
     */
    private static void scheduleBoxAnimation(StarlightBoxClaimResponse responseDto, ApngDrawable secondBgDrawable, DialogOpenBabyBoxBinding binding, Context context, AnimatorSet animatorSet, ObjectAnimator objectAnimator, ObjectAnimator objectAnimator2) {
        long delay;
        // 延迟扭动动画
        if (responseDto.getBoxLevel() == null) {
            delay = 1500;
        } else {
            delay = 0;
        }
        if (secondBgDrawable != null) {
            secondBgDrawable.start();
        }
        binding.thirdImage.postDelayed(() -> showBoxAnimation(context, binding, responseDto, animatorSet, objectAnimator, objectAnimator2), delay);
    }

    /**
     * Plays the sub-background APNG once each time it is called, if it loads. Only a null box
     * level swaps in the default box image and wires the loop. The fade's end starts the first
     * swing, the swing's end starts the set, and the set restarts itself on every end. The fade
     * itself starts 100 ms after setup.
     */
    private static void showBoxAnimation(Context context, DialogOpenBabyBoxBinding binding, StarlightBoxClaimResponse responseDto, AnimatorSet animatorSet, ObjectAnimator objectAnimator, ObjectAnimator objectAnimator2) {
        ApngDrawable thirdMarkDrawable = loadSubBgAnimation(context, SDDisplayHelper.dpToPx(280), SDDisplayHelper.dpToPx(280));
        if (thirdMarkDrawable != null) {
            binding.thirdImage.setImageDrawable(thirdMarkDrawable);
            thirdMarkDrawable.setLoopCount(1);
            thirdMarkDrawable.start();
        }
        if (responseDto.getBoxLevel() == null) {
            // Resets alpha and rotation before the image swap so the fade begins hidden and
            // upright, matching the animators' start values.
            binding.secondImage.setAlpha(0f);
            binding.secondImage.setRotation(0);
            binding.secondImage.setImageDrawable(context.getDrawable(R.drawable.baby_box_default));
            // 扭动组合动画结束后循环播放
            Animator.AnimatorListener setListener = new SetStartOnEndFirst(animatorSet);
            animatorSet.addListener(setListener);
            Animator.AnimatorListener rotateEndListener = new SetStartOnEndSecond(animatorSet);
            objectAnimator.addListener(rotateEndListener);

            Animator.AnimatorListener alphaEndListener = new AnimatorStartOnEnd(objectAnimator);
            objectAnimator2.addListener(alphaEndListener);
            binding.secondImage.postDelayed(() -> startAnimator(objectAnimator2), 100);
        }
    }

    /**
     * Thin wrapper so the posted lambda can start the fade animator.
     */
    private static void startAnimator(ObjectAnimator objectAnimator) {
        objectAnimator.start();
    }

    /**
     * Checks levels 1 through 5 in order and falls back to babybox6 for any level those checks
     * reject. Any exception is printed and turned into null, so callers must handle a missing
     * drawable.
     */
    public static ApngDrawable loadBoxAnimation(Context context, int width, int height, Integer boxLevel) {
        try {
            if (BooleanUtils.isBoxLevel1(boxLevel)) {
                return ApngDrawable.Companion.fromAsset(context.getAssets(),
                        "apng/babybox1.png", width, height);
            } else if (BooleanUtils.isBoxLevel2(boxLevel)) {
                return ApngDrawable.Companion.fromAsset(context.getAssets(),
                        "apng/babybox2.png", width, height);
            } else if (BooleanUtils.isBoxLevel3(boxLevel)) {
                return ApngDrawable.Companion.fromAsset(context.getAssets(),
                        "apng/babybox3.png", width, height);
            } else if (BooleanUtils.isBoxLevel4(boxLevel)) {
                return ApngDrawable.Companion.fromAsset(context.getAssets(),
                        "apng/babybox4.png", width, height);
            } else if (BooleanUtils.isBoxLevel5(boxLevel)) {
                return ApngDrawable.Companion.fromAsset(context.getAssets(),
                        "apng/babybox5.png", width, height);
            } else {
                return ApngDrawable.Companion.fromAsset(context.getAssets(),
                        "apng/babybox6.png", width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always loads the same sub-background asset at the given size. It returns null when loading
     * throws, after printing the stack trace.
     */
    public static ApngDrawable loadSubBgAnimation(Context context, int width, int height) {
        ApngDrawable secondBgDrawable = null;
        try {
            secondBgDrawable = ApngDrawable.Companion.fromAsset(context.getAssets(),
                    "apng/baby_box_sub_bg2.png", width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secondBgDrawable;
    }

}
