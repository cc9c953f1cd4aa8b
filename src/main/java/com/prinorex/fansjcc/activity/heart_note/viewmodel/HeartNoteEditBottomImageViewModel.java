/*
 * Manages the book's exclusive materials: it loads the list with current and maximum counts,
 * uploads several image URLs one after another, and deletes single items, reporting everything
 * through LiveData. bindBookContext must run first. Without a positive book id, a load publishes
 * an empty list and zero counts, and an upload fails unless both ids are set.
 * pendingScrollToLatest links a finished upload chain or reloadAndScrollToLatest to the next
 * successful load, which fires scrollToLatestLiveData before the new list.
 */
package com.prinorex.fansjcc.activity.heart_note.viewmodel;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.DeleteExclusiveAssetReq;
import com.prinorex.fansjcc.data.request.UploadExclusiveAssetReq;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.data.response.ExclusiveMaterialListResp;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 手账专属素材 ViewModel。
 * 这里处理素材加载、上传、删除三个动作，
 * 页面只关心当前展示哪些素材和提示消息。
 */
public class HeartNoteEditBottomImageViewModel extends BaseViewModel {

    public MutableLiveData<List<BookMaterialItem>> getMaterialLiveData = new MutableLiveData<>();
    /**
     * Falls back to the list size when the response omits it, and drops by one on each successful
     * delete.
     */
    public MutableLiveData<Integer> currentCountLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> maxCountLiveData = new MutableLiveData<>();
    public MutableLiveData<String> actionMessageLiveData = new MutableLiveData<>();
    public MutableLiveData<BookMaterialItem> deletedMaterialLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> scrollToLatestLiveData = new MutableLiveData<>();

    @Nullable
    private Long bookId;

    @Nullable
    private Long groupId;
    /**
     * Set before a reload that should end at the newest item; every load outcome clears it,
     * success or failure, so it applies to one load only.
     */
    private boolean pendingScrollToLatest;

    /**
     * 当前页面绑定的手账与分组上下文。
     */
    public void bindBookContext(@Nullable Long bookId, @Nullable Long groupId) {
        this.bookId = bookId;
        this.groupId = groupId;
    }

    @Nullable
    public Long getBookId() {
        return bookId;
    }

    @Nullable
    public Long getGroupId() {
        return groupId;
    }

    /**
     * 重新拉一次专属素材列表。
     */
    public void getMaterial() {
        loadMaterial();
    }

    /**
     * 拉取当前手账的专属素材列表。
     * 只按手账 id 请求，不区分分组。
     */
    public void loadMaterial() {
        // A missing or non-positive id means no request; observers get an empty list and counts of
        // 0 at once.
        if (bookId == null || bookId <= 0) {
            pendingScrollToLatest = false;
            getMaterialLiveData.setValue(new ArrayList<>());
            currentCountLiveData.setValue(0);
            maxCountLiveData.setValue(0);
            return;
        }
        ApiServices.getUserService().getExclusiveMaterialList(bookId).enqueue(new ResultCallBack<ExclusiveMaterialListResp>() {
            @Override
            public void onResult(ApiResult<ExclusiveMaterialListResp> apiResult) {
                if (apiResult != null && apiResult.isSuccess()) {
                    ExclusiveMaterialListResp resp = apiResult.getData();
                    List<BookMaterialItem> list = resp != null && resp.getList() != null
                            ? resp.getList()
                            : new ArrayList<>();
                    // Read and clear the flag before publishing, so a load started by an observer
                    // sees it already reset.
                    boolean shouldScrollToLatest = pendingScrollToLatest;
                    pendingScrollToLatest = false;
                    if (shouldScrollToLatest) {
                        // Posted ahead of the list, so observers learn a scroll is wanted before
                        // they receive the items.
                        scrollToLatestLiveData.setValue(Boolean.TRUE);
                    }
                    getMaterialLiveData.setValue(list);
                    // Example: a response holding 7 items with a null currentCount publishes 7; a
                    // null maxCount publishes 0.
                    currentCountLiveData.setValue(resp != null && resp.getCurrentCount() != null
                            ? resp.getCurrentCount()
                            : list.size());
                    maxCountLiveData.setValue(resp != null && resp.getMaxCount() != null
                            ? resp.getMaxCount()
                            : 0);
                } else {
                    pendingScrollToLatest = false;
                    // A null result shows a fixed load-failed message; a result with a null or
                    // empty message shows nothing, because postMessage drops it.
                    postMessage(apiResult != null ? apiResult.getMessage() : "加载失败");
                }
            }
        });
    }

    public void reloadAndScrollToLatest() {
        pendingScrollToLatest = true;
        loadMaterial();
    }

    /**
     * 按传入顺序串行上传多张专属素材图。
     */
    public void uploadExclusiveAssets(@Nullable List<String> imageUrls) {
        // groupId is checked only here, since loading the list ignores it.
        if (imageUrls == null || imageUrls.isEmpty() || bookId == null || groupId == null) {
            postMessage("上传失败");
            return;
        }
        // Start at index 0; each successful upload calls uploadNext with the next index.
        uploadNext(imageUrls, 0);
    }

    /**
     * 删除单个专属素材，成功后把当前数量减一。
     */
    public void deleteMaterial(@Nullable BookMaterialItem item) {
        if (item == null || item.getMaterialId() == null) {
            postMessage("删除失败");
            return;
        }
        ApiServices.getUserService().deleteExclusiveAsset(new DeleteExclusiveAssetReq(item.getMaterialId())).enqueue(new ResultCallBack<Object>() {
            @Override
            public void onResult(ApiResult<Object> apiResult) {
                if (apiResult != null && apiResult.isSuccess()) {
                    // No list reload follows; observers get the removed item itself.
                    deletedMaterialLiveData.setValue(item);
                    Integer current = currentCountLiveData.getValue();
                    // Clamped at zero: a count of 0 stays 0, and an unset count becomes 0.
                    currentCountLiveData.setValue(current != null ? Math.max(0, current - 1) : 0);
                } else {
                    postMessage(apiResult != null ? apiResult.getMessage() : "删除失败");
                }
            }
        });
    }

    /**
     * 对外统一抛出提示消息。
     */
    private void postMessage(@Nullable String message) {
        // Null or empty text is ignored, so callers can pass server messages without checking
        // them.
        if (message == null || message.isEmpty()) {
            return;
        }
        actionMessageLiveData.setValue(message);
    }

    /**
     * 逐张上传，全部完成后刷新列表并滚动到最新。
     */
    private void uploadNext(List<String> imageUrls, int index) {
        // Past the last URL every upload has succeeded, so reload with the scroll flag set; three
        // URLs reach index 3 after three successes.
        if (index >= imageUrls.size()) {
            pendingScrollToLatest = true;
            loadMaterial();
            return;
        }
        String imageUrl = imageUrls.get(index);
        ApiServices.getUserService().uploadExclusiveAsset(new UploadExclusiveAssetReq(bookId, groupId, imageUrl)).enqueue(new ResultCallBack<Object>() {
            @Override
            public void onResult(ApiResult<Object> apiResult) {
                if (apiResult != null && apiResult.isSuccess()) {
                    uploadNext(imageUrls, index + 1);
                } else {
                    // A failure ends the chain without a reload; images at earlier indexes were
                    // already sent.
                    pendingScrollToLatest = false;
                    postMessage(apiResult != null ? apiResult.getMessage() : "上传失败");
                }
            }
        });
    }
}
