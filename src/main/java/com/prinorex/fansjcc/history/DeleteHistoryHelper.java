/*
 * Deletes the posts selected in a browsing adapter from the user's history through an async API
 * call, then updates the adapter and paging list on success. Selected ids arrive as strings and
 * only those that parse as longs are sent, while the adapter is later given the full string list.
 * When a request goes out, beforeDelete runs first and onFinish runs afterwards on success or
 * failure, so the two act as a pair.
 */
package com.prinorex.fansjcc.history;

import android.content.Context;
import android.text.TextUtils;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.PostBrowsingAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.request.DeleteHistoryPostsRequest;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public final class DeleteHistoryHelper {
    public static void deleteHistoryPosts(Context context, final PostBrowsingAdapter adapter, final PagingList pagingList, int historyType, Runnable beforeDelete, final Runnable onFinish) {
        // With nothing to delete it returns silently and runs neither callback.
        if (adapter == null || pagingList == null || !adapter.hasSelection()) {
            return;
        }
        final List<String> selected = adapter.getSelectedIdList();
        List<Long> postIds = new ArrayList<>();
        // Empty and non-numeric ids are skipped, e.g. ["12", "", "x7"] sends [12].
        for (String s : selected) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    postIds.add(Long.parseLong(s));
                } catch (NumberFormatException ignore) {}
            }
        }
        // Returning before beforeDelete keeps it unpaired only when no request is ever sent.
        if (postIds.isEmpty()) {
            return;
        }
        if (beforeDelete != null) {
            beforeDelete.run();
        }
        ApiServices.getUserService().deleteHistoryPosts(new DeleteHistoryPostsRequest(historyType, postIds))
                .enqueue(new BaseCallBack<Object>() {
                    @Override
                    public void onSuccess3(Object response) {
                        adapter.removeSelected(selected);
                        // A fresh copy of the current items is passed back with the same page, so
                        // the list instance changes after the removal.
                        pagingList.setItems(new ArrayList<>(pagingList.getItems()), pagingList.getPage());
                        ToastUtils2.showShort(context.getString(R.string.s1));
                        if (onFinish != null) {
                            onFinish.run();
                        }
                    }
                    @Override
                    public void onFailed(int code, String errorMsg) {
                        ToastUtils2.showShort(errorMsg);
                        if (onFinish != null) {
                            onFinish.run();
                        }
                    }
                });
    }
}
