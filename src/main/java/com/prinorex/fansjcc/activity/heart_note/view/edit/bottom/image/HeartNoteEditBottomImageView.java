/*
 * A bottom panel for the note editor that shows the user's custom image materials in a
 * three-column grid, lets them delete one or hand one to the editor, and adds new ones from the
 * camera or gallery. Loading starts in initData, and the view model answers through LiveData
 * observers that push the list, the used and maximum counts, toast messages and deletions back
 * into the view. New lists are diffed into the adapter in place. Adding an image runs through
 * pickImage, showPreviewDialog, then either uploadFile and the view model, or the cutout screen.
 * currentCount and maxCount gate picking and drive the count label and panel height.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.image;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.cutout.HeartNoteCutoutActivity;
import com.prinorex.fansjcc.activity.heart_note.view.edit.HeartNoteEditView;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditBottomImageViewModel;
import com.prinorex.fansjcc.adapter2.HeartNoteBottomImageAdapter;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.callback.PermissionCallback;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.databinding.DialogHeartNoteUploadPreviewBinding;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomImageBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.picker2.PictureSelector2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.upload.FileAuditorWithReview;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class HeartNoteEditBottomImageView extends BaseVMActivityFrameLayout<ViewHeartNoteEditBottomImageBinding, HeartNoteEditBottomImageViewModel> {

    /**
     * Upper limit for custom images; pickImage refuses once currentCount reaches it. It is
     * replaced only by positive values from maxCountLiveData or setMaterials.
     */
    public int maxCount = 10;
    /**
     * Count shown in the label and used for the limit and panel height; it comes from
     * currentCountLiveData or setMaterials (clamped at 0), not from the list size.
     */
    public int currentCount = 0;
    /**
     * Set by the view model's scroll signal and cleared by the next updateMaterials call, whatever
     * list that call brings.
     */
    public boolean scrollToLatestPending;

    /**
     * May be null; every use checks it first.
     */
    public HeartNoteEditView.ToolActionListener listener;
    /**
     * Its item list is the same list object the adapter is built on, so updateMaterials and
     * removeMaterial edit it in place and then notify the adapter.
     */
    public PagingList<BookMaterialItem> materialList;
    public HeartNoteBottomImageAdapter materialAdapter;

    public HeartNoteEditBottomImageView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditBottomImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(HeartNoteEditView.ToolActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must exist before the adapter below, which receives its item list.
        materialList = new PagingList<>();
        // A click on the root outside the panel hides the whole view.
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setVisibility(GONE);
            }
        });
        // This reference is later cleared and refilled, never replaced, so the adapter keeps
        // seeing current data.
        List<BookMaterialItem> list = materialList.getItems();
        // Swallow clicks on the panel so they don't close it
        binding.constraintLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

            }
        });

        binding.textThree.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                pickImage();
            }
        });
        // The image callback serves as a delete request: after confirmation the view model deletes
        // it, and the row leaves the grid only when deletedMaterialLiveData reports back through
        // onMaterialDeleted.
        materialAdapter = new HeartNoteBottomImageAdapter(list, new HeartNoteBottomImageAdapter.ImageClickListener() {
            @Override
            public void onImageSelected(int position, BookMaterialItem material) {
                DialogHelper.createRoundedCommonDialog(SDActivityUtils.getActivity(binding.recyclerView), "确定删除吗？", "删除后，手账中已使用的该素材将一并丢失", "确定", "取消", true, new DialogCallback() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        viewModel.deleteMaterial(material);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onItemClicked(BookMaterialItem material) {
                if (listener != null) {
                    listener.onFittedMaterialSelected(material);
                }
            }
        });
        binding.recyclerView.setAdapter(materialAdapter);
        // Three columns; the item decoration below is built with the same span count and its
        // spacing math depends on the two matching.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(3, SDDisplayHelper.dpToPx(10)));
        materialList.setStatusView(binding.statusView);
        materialList.setAdapter(materialAdapter);
        binding.statusView.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View view) {
                loadMaterials();
            }
        });
        // Pull to refresh only, with load-more off; a pull reloads the full material list.
        materialList.bindRefreshLayout(binding.refreshLayout);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // Starts outside edit mode, so the add button stays hidden until bindBook passes editMode
        // true.
        setPanelVisible(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Observers follow the activity lifecycle; viewModel must already exist when this runs.
        viewModel.scrollToLatestLiveData.observe(activity, this::onScrollToLatest);
        viewModel.getMaterialLiveData.observe(activity, this::onMaterialsChanged);
        viewModel.currentCountLiveData.observe(activity, this::onCurrentCountChanged);
        viewModel.maxCountLiveData.observe(activity, this::onMaxCountChanged);
        viewModel.actionMessageLiveData.observe(activity, HeartNoteEditBottomImageView::showActionMessage);
        viewModel.deletedMaterialLiveData.observe(activity, this::onMaterialDeleted);
    }

    /**
     * Null reports are ignored; otherwise the row is removed locally first, then the listener is
     * told so the editor can drop the material.
     */
    public final void onMaterialDeleted(BookMaterialItem material) {
        if (material == null) {
            return;
        }
        removeMaterial(material);
        if (listener != null) {
            listener.onMaterialRemoved(material);
        }
    }

    /**
     * Only TRUE arms the flag; false or null never clears a pending request.
     */
    private void onScrollToLatest(Boolean requested) {
        if (Boolean.TRUE.equals(requested)) {
            scrollToLatestPending = true;
        }
    }

    private void onMaterialsChanged(List<BookMaterialItem> materials) {
        updateMaterials(materials);
        updateCountText();
    }

    private void onCurrentCountChanged(Integer count) {
        if (count != null) {
            currentCount = count;
            updateCountText();
        }
    }

    /**
     * Null or non-positive maxima are ignored, keeping the previous limit.
     */
    private void onMaxCountChanged(Integer max) {
        if (max != null && max > 0) {
            maxCount = max;
            updateCountText();
        }
    }

    /**
     * Null or empty messages produce no toast.
     */
    private static void showActionMessage(String message) {
        if (message != null && !message.isEmpty()) {
            ToastUtils2.showShort(message);
        }
    }

    public final void onRefresh(RefreshLayout refreshLayout) {
        loadMaterials();
    }

    @Override
    public void initData() {
        super.initData();
        loadMaterials();
    }

    private void loadMaterials() {
        viewModel.getMaterial();
    }

    /**
     * Finds the row by id or URL through indexOfMaterial; an item not in the list is a no-op.
     * Removing the last row switches the status view to its no-data state.
     */
    public final void removeMaterial(@NonNull BookMaterialItem material) {
        List<BookMaterialItem> items = materialList.getItems();
        int index = indexOfMaterial(items, material);
        if (index < 0) {
            return;
        }
        items.remove(index);
        materialAdapter.notifyItemRemoved(index);
        if (items.isEmpty() && binding.statusView != null) {
            binding.statusView.changeStatus(Status.NO_DATA);
        }
    }

    /**
     * If the target has an id, only id equality matches. If it has none, the first item with an
     * equal list URL matches, even if that item has an id; Objects.equals makes two null URLs
     * match. Null items are skipped. For example, a target with id 7 finds the first item with id
     * 7, and -1 means no match.
     */
    public static int indexOfMaterial(@NonNull List<BookMaterialItem> items, @NonNull BookMaterialItem target) {
        Integer targetId = target.getMaterialId();
        for (int i = 0; i < items.size(); i++) {
            BookMaterialItem item = items.get(i);
            if (item == null) {
                continue;
            }
            if (targetId != null && targetId.equals(item.getMaterialId())) {
                return i;
            }
            if (targetId == null
                    && Objects.equals(target.resolveListUrl(), item.resolveListUrl())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null list is treated as empty. The diff is computed before the backing list changes, so
     * its positions refer to the old content; the refresh spinner is stopped and the status view
     * set from the new size.
     */
    public final void updateMaterials(@Nullable List<BookMaterialItem> newList) {
        // The copy is required because the live list is cleared below, and both the diff and
        // findNewItemIndex need the old content.
        List<BookMaterialItem> oldListCopy = new ArrayList<>(materialList.getItems());
        List<BookMaterialItem> safeList = newList != null ? newList : new ArrayList<>();
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MaterialDiffCallback(oldListCopy, safeList));
        materialList.getItems().clear();
        materialList.getItems().addAll(safeList);
        // Dispatched after the backing list holds the new items, since the adapter reads rows from
        // that list.
        diffResult.dispatchUpdatesTo(materialAdapter);
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.statusView != null) {
            binding.statusView.changeStatus(safeList.isEmpty() ? Status.NO_DATA : Status.CONTENT_VIEW);
        }
        // The flag is consumed even when no target index is found.
        if (scrollToLatestPending) {
            scrollToLatestPending = false;
            int targetIndex = findNewItemIndex(oldListCopy, safeList);
            if (targetIndex >= 0) {
                // Posted so the scroll runs after the adapter has applied the diff and laid out.
                binding.recyclerView.post(() -> scrollToPosition(targetIndex));
            }
        }
    }

    // Index of the last item whose id was not in the old list; falls back to the last index
    public static int findNewItemIndex(@NonNull List<BookMaterialItem> oldList, @NonNull List<BookMaterialItem> newList) {
        if (newList.isEmpty()) {
            return -1;
        }
        Set<Integer> oldIds = new HashSet<>();
        for (BookMaterialItem item : oldList) {
            if (item != null && item.getMaterialId() != null) {
                oldIds.add(item.getMaterialId());
            }
        }
        // Example: old ids {1,2} and new ids [1,2,5,null] give 3, because an item without an id
        // counts as new; new ids [2,1] match nothing new and give 1, the last index.
        int candidate = -1;
        for (int i = 0; i < newList.size(); i++) {
            // Null items and items without an id always count as new.
            Integer id = newList.get(i) != null ? newList.get(i).getMaterialId() : null;
            if (id == null || !oldIds.contains(id)) {
                candidate = i;
            }
        }
        return candidate >= 0 ? candidate : newList.size() - 1;
    }

    public final void scrollToPosition(int position) {
        binding.recyclerView.smoothScrollToPosition(position);
    }

    /**
     * The ids stored here are what openCutoutActivity later requires; editMode toggles the add
     * button and adapter editing.
     */
    public void bindBook(@Nullable Long bookId, @Nullable Long groupId, boolean editMode) {
        viewModel.bindBookContext(bookId, groupId);
        setPanelVisible(editMode);
    }

    /**
     * A null list leaves the current rows untouched, but the counts and label are still updated.
     */
    public void setMaterials(@Nullable List<BookMaterialItem> materials, int current, int max) {
        currentCount = Math.max(0, current);
        if (max > 0) {
            maxCount = max;
        }
        if (materials != null) {
            updateMaterials(materials);
        }
        updateCountText();
    }

    public void reloadAndScrollToLatest() {
        viewModel.reloadAndScrollToLatest();
    }

    /**
     * Shows or hides only the add button and the adapter's editing state, not the panel. The
     * adapter is null until initView builds it.
     */
    public final void setPanelVisible(boolean visible) {
        binding.textThree.setVisibility(visible ? VISIBLE : GONE);
        if (materialAdapter != null) {
            materialAdapter.setEditing(visible);
        }
    }

    /**
     * Example: with maxCount 10 and currentCount 10 the limit toast shows and no picker opens.
     * Both camera and gallery feed the same callback, which previews only the first result.
     */
    public final void pickImage() {
        if (currentCount >= maxCount) {
            ToastUtils2.showShort("最多上传" + maxCount + "张自定义图片");
            return;
        }
        OnResultCallbackListener<LocalMedia> resultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result == null || result.isEmpty()) {
                    return;
                }
                String imagePath = PictureSelector2.getPath(result.get(0));
                showPreviewDialog(imagePath);
            }

            @Override
            public void onCancel() {
            }
        };
        DialogHelper.showBottomActionSheet(activity, new PermissionCallback() {

            @Override
            public void onTakePhoto() {
                PictureSelector2.openCamera(activity, SelectMimeType.ofImage(), resultCallbackListener);
            }

            @Override
            public void onChooseFromAlbum() {
                // Gallery selection is limited to one image.
                PictureSelector2.openGallery(activity, SelectMimeType.ofImage(), 1, true, resultCallbackListener);
            }
        });
    }

    /**
     * Returns silently when the path is empty or the activity is gone or finishing. The picked
     * path is normalized by resolveImagePath, which may copy a content URI into app storage; both
     * upload and cutout then use that local path.
     */
    public final void showPreviewDialog(String imagePath) {
        if (TextUtils.isEmpty(imagePath) || activity == null || activity.isFinishing()) {
            return;
        }
        String previewPath = resolveImagePath(activity, imagePath);
        if (TextUtils.isEmpty(previewPath)) {
            ToastUtils2.showShort("图片无效");
            return;
        }
        int dialogLayout = R.layout.dialog_heart_note_upload_preview;
        View dialogView = LayoutInflater.from(activity).inflate(dialogLayout, null);
        // 使用ViewBinding绑定到inflate后的View
        DialogHeartNoteUploadPreviewBinding dialogBinding = DialogHeartNoteUploadPreviewBinding.bind(dialogView);
        Glide.with(activity).load(previewPath).into(dialogBinding.previewImage);
        // Full-screen translucent dialog; the layout and transparent background below make the
        // preview cover the screen.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // A tap on the dialog's backdrop dismisses it; the buttons handle their own clicks.
        dialogView.setOnClickListener(v -> dismissDialog(dialog, v));
        dialogBinding.ignoreButton.setOnClickListener(HeartNoteEditBottomImageView::onIgnoreClick);
        dialogBinding.uploadButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Dismissed first so the loading indicator shown by uploadFile is not hidden
                // behind the dialog.
                dialog.dismiss();
                uploadFile(previewPath);
            }
        });
        dialogBinding.cutoutButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Block the panel's close-on-click while the dialog goes away
                binding.getRoot().setClickable(false);
                dialog.dismiss();
                openCutoutActivity(previewPath);
                // Clicks on the root are re-enabled 300 ms later.
                binding.getRoot().postDelayed(() -> {
                    binding.getRoot().setClickable(true);
                }, 300);
            }
        });

        dialog.show();
    }

    public static void dismissDialog(Dialog d, View view) {
        d.dismiss();
    }

    public static void onIgnoreClick(View v) {

    }

    /**
     * Rejects an empty path, a non-file or a zero-length file. The single file is sent as a
     * one-item batch, and on success the callback hands the URLs to the view model.
     */
    public final void uploadFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.isFile() || file.length() <= 0) {
            ToastUtils2.showShort("图片无效");
            return;
        }
        // Loading is dismissed in both onSuccess and onError of the callback.
        showLoading();
        new BatchUploader<>(new FileAuditorWithReview())
                .startUpload(activity, java.util.Collections.singletonList(file), createUploadCallback());
    }

    /**
     * onSuccess and onError both dismiss the loading indicator shown by uploadFile.
     */
    public final BatchUploader.UploadListener<List<OssData>> createUploadCallback() {
        return new BatchUploader.UploadListener<List<OssData>>() {
            @Override
            public OssBatchUpdateCheckResult checkBatch(List<File> newFiles) {
                return null;
            }

            @Override
            public void onSuccess(List<OssData> results) {
                dismissLoading();
                // URLs keep the order of the upload results; an empty or null result stops after
                // dismissing loading, and the view model is not called.
                List<String> urls = new ArrayList<>();
                if (results == null || results.isEmpty()) {
                    return;
                }
                for (int i = 0; i < results.size(); i++) {
                    urls.add(results.get(i).getUrl());
                }
                viewModel.uploadExclusiveAssets(urls);
            }

            @Override
            public void onProgress(int total, int completed, int successCount) {

            }

            @Override
            public void onError(int code, String errorMsg) {
                dismissLoading();
                ToastUtils2.showLong(errorMsg);
            }
        };
    }

    /**
     * Both book and group ids must have been set through bindBook; if either is missing, the same
     * invalid-image toast shows and no screen opens.
     */
    public final void openCutoutActivity(String imagePath) {
        Long bookId = viewModel.getBookId();
        Long groupId = viewModel.getGroupId();
        if (TextUtils.isEmpty(imagePath) || bookId == null || groupId == null || activity == null) {
            ToastUtils2.showShort("图片无效");
            return;
        }
        HeartNoteCutoutActivity.start(activity, imagePath, bookId, groupId);
    }

    /**
     * Produces text such as "(4/10)" from currentCount and maxCount, then resizes the list to
     * match.
     */
    public final void updateCountText() {
        binding.textOne.setText("(" + currentCount + "/" + maxCount + ")");
        updateListHeight();
    }

    /**
     * Example: currentCount 3 gives 276 dp and 4 gives 472 dp. Layout is skipped when the height
     * already matches or the panel has no layout params yet.
     */
    public final void updateListHeight() {
        int heightDp = currentCount > 3 ? 472 : 276;
        int heightPx = SDDisplayHelper.dpToPx(heightDp);
        ViewGroup.LayoutParams lp = binding.constraintLayout.getLayoutParams();
        if (lp == null || lp.height == heightPx) {
            return;
        }
        lp.height = heightPx;
        binding.constraintLayout.setLayoutParams(lp);
    }

    /**
     * Rows are the same item when both ids are present and equal; otherwise list URLs are
     * compared. Contents count as unchanged only when list URL, fallback URL and unlocked state
     * all match. It keeps the given lists by reference, so the caller passes a copy for the old
     * list.
     */
    public static final class MaterialDiffCallback extends DiffUtil.Callback {
        public final List<BookMaterialItem> oldList;
        public final List<BookMaterialItem> newList;

        public MaterialDiffCallback(List<BookMaterialItem> oldList, List<BookMaterialItem> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            BookMaterialItem oldItem = oldList.get(oldItemPosition);
            BookMaterialItem newItem = newList.get(newItemPosition);
            Integer oldId = oldItem.getMaterialId();
            Integer newId = newItem.getMaterialId();
            if (oldId != null && newId != null) {
                return oldId.equals(newId);
            }
            return Objects.equals(oldItem.resolveListUrl(), newItem.resolveListUrl());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            BookMaterialItem oldItem = oldList.get(oldItemPosition);
            BookMaterialItem newItem = newList.get(newItemPosition);
            return Objects.equals(oldItem.resolveListUrl(), newItem.resolveListUrl())
                    && Objects.equals(oldItem.resolveListFallbackUrl(), newItem.resolveListFallbackUrl())
                    && oldItem.isUnlocked() == newItem.isUnlocked();
        }
    }

    /**
     * Splits the spacing so every column gets the same total horizontal inset. Example with 3
     * columns and spacing 30: column 0 gets left 0 and right 20, column 1 gets 10 and 10, column 2
     * gets 20 and 0. Each gap between columns then sums to 30.
     */
    public static final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public final int spanCount;
        public final int spacing;

        public SpaceItemDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A view without an adapter position keeps its offsets untouched.
            if (position < 0) {
                return;
            }
            int column = position % spanCount;
            outRect.left = (column * spacing) / spanCount;
            outRect.right = spacing - ((column + 1) * spacing) / spanCount;
            // The first row gets no top spacing; later rows get the full spacing above them.
            outRect.top = position < spanCount ? 0 : spacing;
            outRect.bottom = 0;
        }
    }

    @Nullable
    public static String resolveImagePath(Context context, String input) {
        if (context == null || TextUtils.isEmpty(input)) {
            return null;
        }
        String raw = input.trim();
        if (raw.startsWith("file://")) {
            Uri uri = Uri.parse(raw);
            String path = uri.getPath();
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            raw = path;
        }
        File file = new File(raw);
        if (file.isFile() && file.length() > 0 && file.canRead()) {
            return file.getAbsolutePath();
        }
        if (raw.startsWith("content://")) {
            return copyUriToFile(context, Uri.parse(raw));
        }
        return null;
    }

    // Copies the content behind the uri into app storage; returns the local path or null on failure
    @Nullable
    public static String copyUriToFile(Context context, Uri uri) {
        // Prefers the app's external pictures directory and falls back to the cache directory;
        // null if neither can be used or created.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        String extension = getFileExtension(context, uri);
        // The name is built from the current time in milliseconds plus an extension guessed from
        // the MIME type or path.
        File outFile = new File(dir, "hn_upload_" + System.currentTimeMillis() + extension);
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            outputStream = new FileOutputStream(outFile);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            // A copy that produced no bytes is deleted and reported as null.
            if (outFile.isFile() && outFile.length() > 0) {
                return outFile.getAbsolutePath();
            }
            outFile.delete();
            return null;
        } catch (Exception e) {
            outFile.delete();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * A MIME type containing png, webp or gif decides first; a jpeg type falls through. Then the
     * last path segment's suffix is used if it is 2 to 5 characters including the dot, e.g.
     * "photo.heic" gives ".heic" while "name." is rejected. Otherwise the result is ".jpg".
     */
    public static String getFileExtension(Context context, Uri uri) {
        android.content.ContentResolver resolver = context.getContentResolver();
        String mime = resolver.getType(uri);
        if (mime != null) {
            if (mime.contains("png")) return ".png";
            if (mime.contains("webp")) return ".webp";
            if (mime.contains("gif")) return ".gif";
        }
        String path = uri.getLastPathSegment();
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot < path.length() - 1) {
                String ext = path.substring(dot);
                if (ext.length() >= 2 && ext.length() <= 5) {
                    return ext;
                }
            }
        }
        return ".jpg";
    }

}
