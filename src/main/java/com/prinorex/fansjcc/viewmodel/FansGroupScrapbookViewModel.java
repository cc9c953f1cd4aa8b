/*
 * Loads a fan group's scrapbook screen from two requests sent in parallel: the group's book
 * detail, and an activity list from which this group's entry is picked. Each result goes to its
 * own LiveData. A pending counter and a generation number decide when loadFinished turns true and
 * when the loading dialog is dismissed. A new load resets the counter and bumps the generation, so
 * callbacks from an older load still publish their data but no longer count toward completion.
 */
package com.prinorex.fansjcc.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.livedata.AppLiveData;
import com.prinorex.fansjcc.data.response.ScrapbookActivityInfoItem;
import com.prinorex.fansjcc.data.response.ScrapbookActivityInfoResp;
import com.prinorex.fansjcc.data.response.ScrapbookGroupBookDetailResp;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.api.ApiServices;

public class FansGroupScrapbookViewModel extends BaseViewModel {
    private final AppLiveData<ScrapbookGroupBookDetailResp> bookDetail = new AppLiveData<>();
    private final AppLiveData<ScrapbookActivityInfoItem> activityItem = new AppLiveData<>();
    private final AppLiveData<String> activityTimeRange = new AppLiveData<>();
    private final AppLiveData<Integer> activityStatus = new AppLiveData<>();
    private final AppLiveData<String> errorMsg = new AppLiveData<>();
    private final AppLiveData<Boolean> loadFinished = new AppLiveData<>(false);

    private long currentGroupId;
    /**
     * The number of requests in the current load that have not yet replied; it reaches 0 when both
     * have answered.
     */
    private int pendingRequests;
    /**
     * True when the current load, or a still-pending load it superseded, showed the dialog, so
     * that onRequestFinished knows to dismiss it.
     */
    private boolean showingLoadingDialog;
    /**
     * Bumped for each load; each request remembers the value it had when sent.
     */
    private int loadGeneration;

    public LiveData<ScrapbookGroupBookDetailResp> getBookDetail() {
        return bookDetail;
    }

    public LiveData<ScrapbookActivityInfoItem> getActivityItem() {
        return activityItem;
    }

    public LiveData<String> getActivityTimeRange() {
        return activityTimeRange;
    }

    public LiveData<Integer> getActivityStatus() {
        return activityStatus;
    }

    public LiveData<String> getErrorMsg() {
        return errorMsg;
    }

    public LiveData<Boolean> getLoadFinished() {
        return loadFinished;
    }

    public long getCurrentGroupId() {
        return currentGroupId;
    }

    public void loadScrapbookData(long groupId) {
        loadScrapbookData(groupId, true);
    }

    public void refreshScrapbookData(long groupId) {
        loadScrapbookData(groupId, false);
    }

    private void loadScrapbookData(long groupId, boolean showLoadingDialog) {
        // Ids of zero or less end the load at once with an error and loadFinished set to true,
        // without touching the dialog or the counters.
        if (groupId <= 0) {
            errorMsg.setValue("粉丝团ID无效");
            loadFinished.setValue(true);
            return;
        }
        currentGroupId = groupId;
        // The flag is kept if a load that showed the dialog is still pending. For example,
        // loadScrapbookData starts (pending 2, flag true), then refreshScrapbookData runs before
        // any reply: flag = false || (2 > 0 && true) = true, so the refresh's completion still
        // dismisses the dialog.
        showingLoadingDialog = showLoadingDialog || (pendingRequests > 0 && showingLoadingDialog);
        // Clears the previous error before the new replies can set one.
        errorMsg.setValue(null);
        loadFinished.setValue(false);
        // One count per request, set before either is sent; each callback of this load
        // decrements it once.
        pendingRequests = 2;
        loadGeneration++;
        if (showLoadingDialog) {
            showLoading();
        }
        loadBookDetail(groupId);
        loadActivityInfo(groupId);
    }

    private void loadBookDetail(long groupId) {
        final int generation = loadGeneration;
        ApiServices.getUserService().getScrapbookGroupBookDetail(groupId).enqueue(new BaseCallBack<ScrapbookGroupBookDetailResp>() {
            @Override
            public void onSuccess3(ScrapbookGroupBookDetailResp data) {
                // The detail is published before the generation check, so a reply from a
                // superseded load can still overwrite the detail on screen.
                bookDetail.setValue(data);
                if (generation == loadGeneration) {
                    onRequestFinished();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                errorMsg.setValue(msg);
                bookDetail.setValue(null);
                if (generation == loadGeneration) {
                    onRequestFinished();
                }
            }
        });
    }

    private void loadActivityInfo(long groupId) {
        final int generation = loadGeneration;
        // The activity list is fetched with fixed arguments rather than by group, and this group's
        // entry is then picked out locally.
        ApiServices.getUserService().getScrapbookActivityInfo(null, "1", "50").enqueue(new BaseCallBack<ScrapbookActivityInfoResp>() {
            @Override
            public void onSuccess3(ScrapbookActivityInfoResp data) {
                ScrapbookActivityInfoItem item = findActivityItem(data, groupId);
                activityItem.setValue(item);
                if (data != null) {
                    activityStatus.setValue(data.getStatus());
                    if (!TextUtils.isEmpty(data.getStartTime()) && !TextUtils.isEmpty(data.getEndTime())) {
                        activityTimeRange.setValue(data.getStartTime() + " - " + data.getEndTime());
                    } else {
                        activityTimeRange.setValue(null);
                    }
                } else {
                    activityStatus.setValue(null);
                    activityTimeRange.setValue(null);
                }
                if (generation == loadGeneration) {
                    onRequestFinished();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                activityItem.setValue(null);
                activityStatus.setValue(null);
                activityTimeRange.setValue(null);
                if (generation == loadGeneration) {
                    onRequestFinished();
                }
            }
        });
    }

    @Nullable
    private ScrapbookActivityInfoItem findActivityItem(@Nullable ScrapbookActivityInfoResp data, long groupId) {
        if (data == null || data.getList() == null) {
            return null;
        }
        for (ScrapbookActivityInfoItem item : data.getList()) {
            // The null check must come first because the id is unboxed for the comparison with the
            // long groupId.
            if (item != null && item.getGroupId() != null && item.getGroupId() == groupId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Example: with pendingRequests at 2, the first reply brings it to 1 and nothing else happens;
     * the second brings it to 0, dismisses the dialog if the flag is set, and sets loadFinished to
     * true.
     */
    private void onRequestFinished() {
        pendingRequests--;
        if (pendingRequests <= 0) {
            if (showingLoadingDialog) {
                dismissLoading();
            }
            loadFinished.setValue(true);
        }
    }
}
