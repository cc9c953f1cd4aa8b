/*
 * Asks the server whether the logged-in user should see the first-view follow dialog and reports
 * SHOW, DISMISS or NO_SHOW to the callback. When the flag is true, it builds a full-screen dialog
 * with a 4-column grid of recommended celebrities, loaded 12 at a time into pagingList. It then
 * reports that the dialog was shown. Item taps go through FollowClickListener, whose callbacks
 * update pagingList and, on a successful follow, enable the close label. A static flag keeps two
 * checks from overlapping across instances.
 */
package com.prinorex.fansjcc.dialog2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.dialog.SDDialog;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.FirstViewFollowAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.IsFirstViewResponse;
import com.prinorex.fansjcc.data.response.ReferListResponse;
import com.prinorex.fansjcc.databinding.DialogFirstViewFollowBinding;
import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.dialogtask.DialogCallback;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

/**
 * 首次浏览弹窗。
 * <p>
 * 登录状态下请求接口获取是否弹窗（firstViewFlag），需要时显示明星关注列表。
 *
 * <h3>UI</h3>
 * 全屏弹窗，含关闭按钮、更新按钮、明星网格列表。
 */
public class FirstViewDialog {
    /**
     * Shared with FollowCallback and UnfollowCallback, which refresh its adapter after a follow
     * change. It owns the item list, the adapter and the status view.
     */
    public final PagingList pagingList = new PagingList<ReferListResponse>();
    /**
     * Starts at 1 and increments after each successful load. The first load requests page 1, and
     * each refresh tap then asks for the next page, e.g. page 2, which replaces the shown items.
     */
    public int page = 1;
    /**
     * Set from the onError callback of loadReferList.
     */
    public PageInfo currentCall;

    /**
     * Static, so it is shared by all instances. It is true only while an isFirstView request is in
     * flight, and any check made meanwhile reports NO_SHOW without a request.
     */
    public static boolean showing;

    /**
     * 检查并显示首次浏览弹窗
     *
     * @param context  上下文
     * @param callback 弹窗状态回调
     */
    public void checkAndShow(final Context context, final DialogCallback callback) {
        // Logged-out users never trigger the request and are reported as NO_SHOW right away.
        if (!LoginManager.getInstance().isLoggedIn()) {
            if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
            return;
        }
        if (showing) {
            if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
            return;
        }
        // Set before subscribing. Both the success and failure paths clear it.
        showing = true;
        ApiServices.getUserService().isFirstView()
                .subscribe(new BaseCallBack<IsFirstViewResponse>() {
                    @Override
                    public void onSuccess3(IsFirstViewResponse responseDto) {
                        // Cleared first so that every early return below also releases the guard.
                        showing = false;
                        // 回调执行时 Context 可能已失效，先检查
                        if (context == null) {
                            if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
                            return;
                        }
                        // 检查 Activity 是否有效（未销毁、未在结束中）
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
                                return;
                            }
                        }
                        // Only a true flag shows the dialog; any other value reports NO_SHOW.
                        // createDialog already calls show(), so SHOW is reported after the dialog
                        // is visible. The DISMISS listener is attached afterwards.
                        if (BooleanUtils.isTrue(responseDto.getFirstViewFlag())) {
                            // 显示弹窗
                            SDDialog dialog = createDialog(context);
                            if (callback != null) callback.onResult(MainDialogShowCode.SHOW);
                            dialog.setOnDismissListener(d -> {
                                if (callback != null) callback.onResult(MainDialogShowCode.DISMISS);
                            });
                        } else {
                            if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showing = false;
                        if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
                    }
                });
    }

    /**
     * Requests 12 items for the current page. Failure resets the list with the error message, and
     * success replaces the items rather than appending them.
     */
    public final void loadReferList() {
        ApiServices.getUserService().getReferActorList(page, 12)
                .enqueue(new BaseCallBack<List<ReferListResponse>>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        pagingList.resetWithError(msg);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        currentCall = pageInfo;
                    }

                    @Override
                    public void onSuccess3(List<ReferListResponse> responseDto) {
                        page++;
                        pagingList.replaceItems(responseDto);
                    }
                });
    }


    public final SDDialog createDialog(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_first_view_follow, null);
        DialogFirstViewFollowBinding binding = DialogFirstViewFollowBinding.bind(dialogView);
        // Both setWidth arguments are the screen width.
        int screenHeight = SDDisplayHelper.getScreenWidth(context);
        // Not cancelable by back or outside touch, so only the two clickable views below can close
        // it.
        SDDialog dialog = new SDDialog.CustomDialogBuilder(context)
                .setView(dialogView)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setWidth(SDDisplayHelper.getScreenWidth(context), screenHeight)
                .setMaxPercent(0.95f)
                .setBackground(null)
                .setBackgroundColor(Color.parseColor("#00000000"))
                .create();
        binding.secondText.setOnClickListener(v -> dialog.dismiss());
        // The refresh control loads the next page instead of reloading the current one.
        binding.firstText.setOnClickListener(this::onRefreshClick);
        binding.label.setOnClickListener(v -> dialog.dismiss());
        // 初始化状态视图
        pagingList.setStatusView(binding.statusView);
        // 创建适配器
        FirstViewFollowAdapter followAdapter = new FirstViewFollowAdapter(pagingList.getItems(), new FollowClickListener(this, binding, context));
        pagingList.setAdapter(followAdapter);
        // 设置 RecyclerView
        binding.recyclerView.setAdapter(pagingList.getAdapter());
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, RecyclerView.VERTICAL));
        // The close label starts disabled and grey. FollowCallback enables it after a successful
        // follow, so it only closes the dialog once at least one follow has succeeded. secondText
        // closes it at any time.
        binding.label.setEnabled(false);
        binding.label.setTextColor(context.getColor(R.color.button_text_disabled));
        // Called after the adapter and status view are attached so the result can be displayed.
        loadReferList();
        // 全屏显示弹窗
        dialog.fullScreen();
        dialog.show();
        // 弹窗展示后上报，结果忽略
        ApiServices.getUserService().updateFirstViewFlag()
                .enqueue(new BaseCallBack<Object>() {
                    @Override
                    public void onSuccess3(Object responseDto) {
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
        return dialog;
    }

    /**
     * Advances to the next page through loadReferList's page counter.
     */
    public final void onRefreshClick(View view) {
        loadReferList();
    }


}
