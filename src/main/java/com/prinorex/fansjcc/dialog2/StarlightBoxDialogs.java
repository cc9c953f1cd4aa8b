/*
 * Decides after login whether to show a starlight box popup, based on notifications fetched from
 * the user service. One item gets a single-box dialog that can be claimed, and two or more get a
 * grid dialog of at most nine boxes. The static dialogShowing flag is set before the request is
 * enqueued and cleared in the response callbacks, so overlapping calls do not start a second
 * fetch. Outcomes go to a DialogCallback as NO_SHOW, or as SHOW followed later by DISMISS. The
 * APNG loaders print any exception and return null, so every caller null-checks the drawable
 * before using it.
 */
package com.prinorex.fansjcc.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.dialog.SDDialog;
import com.prinorex.fansjcc.apng.ApngDrawable;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment;
import com.prinorex.fansjcc.adapter2.BabyBoxAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.request.StarlightBoxClaimRequest;
import com.prinorex.fansjcc.data.response.StarlightBoxClaimResponse;
import com.prinorex.fansjcc.data.response.StarlightBoxListItem;
import com.prinorex.fansjcc.databinding.DialogFirstOpenBabyBoxBinding;
import com.prinorex.fansjcc.databinding.DialogFirstOpenBabyBoxListBinding;
import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.dialogtask.DialogCallback;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.share.ShareContent;

import java.util.HashMap;
import java.util.List;

/**
 * 星光盲盒首次打开弹窗
 */
public class StarlightBoxDialogs {

    // 分享内容缓存
    public static final HashMap<String, ShareContent> shareContentCache = new HashMap<>();

    // 盲盒列表请求进行中
    public static boolean dialogShowing = false;

    /**
     * Writes the shared pending-request flag that showFirstOpenDialog reads; the response
     * callbacks clear it through here so that a later call can fetch again.
     */
    public static void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    //加载宝宝盒子 子apng
    public static ApngDrawable createSubBg(Context context,int w,int h){
        // Delegates to loadSubBg, so the result is null when the asset cannot be loaded.
        return loadSubBg(context, w, h);
    }

    //加载宝宝盒子 子apng 2
    public static ApngDrawable createSubBg2(Context context,int w,int h){
        // Delegates to loadSubBg2 and has the same null result on failure.
        return loadSubBg2(context, w, h);
    }

    /**
     * Thin entry point used by showFirstOpenDialog; the returned dialog has already had show()
     * called on it.
     */
    public static SDDialog createSingleBoxDialog(Context context, StarlightBoxListItem item)
    {
        return buildSingleBoxDialog(context, item);
    }

    public static SDDialog createMultiBoxDialog(Context context, List<StarlightBoxListItem> items){
        return buildMultiBoxDialog(context, items);
    }

    /**
     * Chooses one of six box animations by level. The first of the five BooleanUtils checks that
     * accepts boxLevel picks babybox1 to babybox5, and any level none of them accepts falls
     * through to babybox6. For example, a level accepted only by isLevel3 loads babybox3.png.
     */
    public static ApngDrawable loadBabyBox(Context context,int w,int h,Integer boxLevel) {
        try {
            if (BooleanUtils.isLevel1(boxLevel)){
                return ApngDrawable.Companion.fromAsset(context.getAssets(), "apng/babybox1.png",w,h);
            }
            else if (BooleanUtils.isLevel2(boxLevel)){
                return ApngDrawable.Companion.fromAsset(context.getAssets(), "apng/babybox2.png",w,h);
            }
            else if (BooleanUtils.isLevel3(boxLevel)){
                return ApngDrawable.Companion.fromAsset(context.getAssets(), "apng/babybox3.png",w,h);
            }
            else if (BooleanUtils.isLevel4(boxLevel)){
                return ApngDrawable.Companion.fromAsset(context.getAssets(), "apng/babybox4.png",w,h);
            }
            else if (BooleanUtils.isLevel5(boxLevel)){
                return ApngDrawable.Companion.fromAsset(context.getAssets(), "apng/babybox5.png",w,h);
            }
            return ApngDrawable.Companion.fromAsset(context.getAssets(), "apng/babybox6.png",w,h);
        } catch (Exception e){
            // Any exception from reading or decoding the asset ends here, and the method then
            // returns null instead of a drawable.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加载宝宝盒子 子apng - 背景
     */
    public static ApngDrawable loadSubBg(Context context,int w,int h) {
        try {
            // Loaded at the size the caller passes; the single-box dialog asks for 280dp square.
            return ApngDrawable.Companion.fromAsset(context.getAssets(), "apng/baby_box_sub_bg.png",w,h);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加载宝宝盒子 子apng
     */
    public static ApngDrawable loadSubBg2(Context context,int w,int h) {
        try {
            return ApngDrawable.Companion.fromAsset(context.getAssets(), "apng/baby_box_sub_bg2.png",w,h);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reports NO_SHOW right away when no user is logged in or a fetch is already pending;
     * otherwise it marks the fetch pending and enqueues the notifications request. Every use of
     * callback is null-checked, so a null callback is accepted.
     */
    public static void showFirstOpenDialog(Context context, DialogCallback callback) {
        if(!LoginManager.getInstance().isLoggedIn()){
            // 未登录
            if(callback != null){
                callback.onResult(MainDialogShowCode.NO_SHOW);
            }
            return;
        }

        if(dialogShowing){
            // 已在请求中
            if(callback != null){
                callback.onResult(MainDialogShowCode.NO_SHOW);
            }
            return;
        }

        // Set before enqueue, so a second call made before the response arrives takes the pending
        // branch above and reports NO_SHOW.
        dialogShowing = true;

        ApiServices.getUserService().getStarlightBoxNotifications().enqueue(new BaseCallBack<List<StarlightBoxListItem>>() {
            @Override
            public void onSuccess3(List<StarlightBoxListItem> item) {
                // Without a context no dialog can be built, so the outcome is NO_SHOW.
                if(context == null){
                    if(callback != null){
                        callback.onResult(MainDialogShowCode.NO_SHOW);
                    }
                    return;
                }
                // The response arrives asynchronously, so the activity may have started finishing
                // or been destroyed while the request was pending; in that case no dialog is
                // shown.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        setDialogShowing(false);
                        if(callback != null){
                            callback.onResult(MainDialogShowCode.NO_SHOW);
                        }
                        return;
                    }
                }

                // Cleared here after the context checks above pass. The finishing-activity branch
                // and onFailed clear it as well.
                setDialogShowing(false);

                Dialog dialog = null;

                // SHOW is reported before the dialog is built, so a caller sees SHOW even when
                // show() then throws; that case is followed by DISMISS further down.
                if(item != null && item.size() == 1){
                    if(callback != null){
                        callback.onResult(MainDialogShowCode.SHOW);
                    }
                    dialog = createSingleBoxDialog(context, item.get(0));
                }else if(item != null &&  item.size() > 1){
                    if(callback != null){
                        callback.onResult(MainDialogShowCode.SHOW);
                    }
                    List<StarlightBoxListItem> items = item;
                    // Caps the grid at nine boxes. For example, 12 items become the subList of
                    // indices 0 to 8, which is a view over the response list and not a copy.
                    if(item.size() > 9){
                        items = item.subList(0, 9);
                    }
                    dialog = createMultiBoxDialog(context, items);
                }

                if(dialog != null){
                    // DISMISS is reported through this listener, which is attached after the
                    // dialog is already showing, or right away if show() failed.
                    dialog.setOnDismissListener(dialogInterface -> {
                        if(callback != null){
                            callback.onResult(MainDialogShowCode.DISMISS);
                        }
                    });
                    // isShowing() is false here when show() threw inside the builder, because the
                    // builder only prints that exception and still returns the dialog.
                    if(!dialog.isShowing() && callback != null){
                        callback.onResult(MainDialogShowCode.DISMISS);
                    }
                }else{
                    // Reached for a null or empty list, because neither branch above builds a
                    // dialog in that case.
                    if(callback != null){
                        callback.onResult(MainDialogShowCode.NO_SHOW);
                    }
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                // Clears the guard so that the next call can try the request again.
                setDialogShowing(false);
                if(callback != null){
                    callback.onResult(MainDialogShowCode.NO_SHOW);
                }
            }
        });
    }

    /**
     * 创建单个盲盒弹窗
     */
    public static SDDialog buildSingleBoxDialog(Context context, StarlightBoxListItem item) {
        // Builds and shows a full-screen dialog for one box. It first offers to open the box;
        // after a successful claim it plays the animations, shows the reward and turns the main
        // button into a link to the mine tab.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_first_open_baby_box, null);
        DialogFirstOpenBabyBoxBinding binding = DialogFirstOpenBabyBoxBinding.bind(contentView);

        // The dialog spans the screen width and has a transparent background. A touch outside does
        // not close it, but the back key can cancel it.
        SDDialog dialog = ((SDDialog.CustomDialogBuilder) ((SDDialog.CustomDialogBuilder) new SDDialog.CustomDialogBuilder(context).setView(contentView)
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setWidth(SDDisplayHelper.getScreenWidth(context), SDDisplayHelper.getScreenWidth(context))
                .setMaxPercent(1.0f))
                .setBackground(null))
                .setBackgroundColor(Color.parseColor("#00000000"))
                .create(R.style.DialogStyle);

        binding.tvXg.setText("你助力的演员成功解锁新勋章啦~\n快来领取吧");
        // The second text block puts the celebrity name on one line and the target month and medal
        // name, separated by a space, on the next.
        binding.moreSecond.setText(item.getCelebrityName() + "\n" + item.getTargetMonth() + " " + item.getMedalName());

        binding.awayFirst.setText("打开宝箱");

        // This close control dismisses without claiming; it is hidden once a claim succeeds.
        binding.tvFourth.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
            }
        });

        // The box animation is set with a loop count of 1 but is not started here; it plays once
        // only when a claim succeeds.
        ApngDrawable boxAnimation = loadBabyBox(context,SDDisplayHelper.dpToPx(280),SDDisplayHelper.dpToPx(280),item.getBoxLevel());
        if(boxAnimation != null){
            binding.tvFirst.setImageDrawable(boxAnimation);
            boxAnimation.setLoopCount(1);
            boxAnimation.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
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

        binding.awayFirst.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 领取盲盒
                if(item.getId() == null){
                    item.setId(-1L);
                }
                ApiServices.getUserService().claimStarlightBox(new StarlightBoxClaimRequest(item.getId())).enqueue(new BaseCallBack<StarlightBoxClaimResponse>() {
                    @Override
                    public void onSuccess3(StarlightBoxClaimResponse response) {
                        // On a successful claim the box animation is started, and the two
                        // background layers follow on their own views.
                        if(boxAnimation != null){
                            boxAnimation.start();
                        }
                        // Both layers are posted 100 ms later on their views, so they run on the
                        // main thread slightly after the box animation starts. One layer is given
                        // loop count -1 and the other loop count 1.
                        binding.tvSecond.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ApngDrawable subBg = createSubBg(context, SDDisplayHelper.dpToPx(280),SDDisplayHelper.dpToPx(280));
                                if(subBg != null){
                                    binding.tvSecond.setImageDrawable(subBg);
                                    subBg.setLoopCount(-1);
                                    subBg.start();
                                }
                            }
                        },100);
                        binding.tvThird.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ApngDrawable subBg2 = createSubBg2(context, SDDisplayHelper.dpToPx(280),SDDisplayHelper.dpToPx(280));
                                if(subBg2 != null){
                                    binding.tvThird.setImageDrawable(subBg2);
                                    subBg2.setLoopCount(1);
                                    subBg2.start();
                                }
                            }
                        },100);
                        // The reward amount comes from the claim response, for example 50 gives
                        // "恭喜获得50点星光".
                        binding.tvXg.setText("恭喜获得" + response.getRewardStarlight() + "点星光");
                        binding.awayFirst.setText("前往查看");
                        // Hiding the close control leaves the navigation button as the only
                        // control on screen.
                        binding.tvFourth.setVisibility(View.GONE);
                        // Replaces the claim listener, so tapping the button again navigates
                        // instead of sending a second claim.
                        binding.awayFirst.setOnClickListener(new DebouncedClickListener() {
                            @Override
                            public void onDebouncedClick(View v) {
                                // Dismissing first lets the dismiss listener report DISMISS before
                                // the navigation starts.
                                dialog.dismiss();
                                // 前往我的
                                Activity activity = SDActivityUtils.getActivity(v);
                                Intent intent = new Intent(SDActivityUtils.getActivity(v), MainActivity.class);
                                // The extras select tab 3 and the starlight box sub-tab in
                                // MainActivity.
                                intent.putExtra("target_tab", 3);
                                intent.putExtra("target_tab_sub_tab", MainMineFragment.TAB_STARLIGHT_BOX);
                                activity.startActivity(intent);
                                // Publishes babybox_refresh with a null payload to any
                                // subscribers, after the activity has been started.
                                ActivityEventBus.getInstance().publish("babybox_refresh", new EventPayload<List<StarlightBoxListItem>>(null));
                            }
                        });
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Error code 10007 also publishes the refresh event; every failure shows
                        // the server message as a short toast, and the dialog stays open in its
                        // unclaimed state.
                        if(code == 10007){
                            ActivityEventBus.getInstance().publish("babybox_refresh", new EventPayload<List<StarlightBoxListItem>>(null));
                        }
                        ToastUtils2.showShort(msg);
                    }
                });
            }
        });

        // fullScreen is applied before show so that the window opens already full screen.
        dialog.fullScreen();

        try {
            // An exception from show() is printed and the dialog is still returned;
            // showFirstOpenDialog detects this through isShowing().
            dialog.show();
        }catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return dialog;
    }

    /**
     * 创建多个盲盒弹窗
     */
    public static SDDialog buildMultiBoxDialog(Context context, List<StarlightBoxListItem> items) {
        // Shows a grid of up to nine boxes with a close control and a title that leads to the mine
        // tab. There is no claim action in this dialog.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_first_open_baby_box_list, null);
        DialogFirstOpenBabyBoxListBinding binding = DialogFirstOpenBabyBoxListBinding.bind(contentView);

        SDDialog dialog = ((SDDialog.CustomDialogBuilder) ((SDDialog.CustomDialogBuilder) new SDDialog.CustomDialogBuilder(context).setView(contentView)
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setWidth(SDDisplayHelper.getScreenWidth(context), SDDisplayHelper.getScreenWidth(context))
                .setMaxPercent(1.0f))
                .setBackground(null))
                .setBackgroundColor(Color.parseColor("#00000000"))
                .create(R.style.DialogStyle);
        binding.ivClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
            }
        });

        // Four or fewer items use two columns and more use three. For example, 4 items give a 2 by
        // 2 grid and 9 give a 3 by 3 grid.
        if (items.size() <= 4) {
            binding.rvList.setLayoutManager(new GridLayoutManager(dialog.getContext(), 2));
        } else {
            binding.rvList.setLayoutManager(new GridLayoutManager(dialog.getContext(), 3));
        }
        // The adapter is given the list as passed, which may be the capped subList view.
        binding.rvList.setAdapter(new BabyBoxAdapter(items));

        binding.dialogTitle.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Unlike the single-box dialog, this navigation publishes no refresh event.
                dialog.dismiss();
                // 前往我的
                Activity activity = SDActivityUtils.getActivity(v);
                Intent intent = new Intent(SDActivityUtils.getActivity(v), MainActivity.class);
                intent.putExtra("target_tab", 3);
                intent.putExtra("target_tab_sub_tab", MainMineFragment.TAB_STARLIGHT_BOX);
                activity.startActivity(intent);
            }
        });

        dialog.fullScreen();
        // An exception from show() is only printed. The dialog is still returned.
        try {
            dialog.show();
        }catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return dialog;
    }

}
