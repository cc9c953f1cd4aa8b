/*
 * Binds one honor-unlock row whose action starts a media post for the item's celebrity. On click,
 * the listener resolves the hosting FragmentActivity, dismisses two unlock dialog fragments, then
 * schedules openAvatarPicker on the UI thread. openAvatarPicker either resumes a shared draft or
 * shows a bottom action sheet whose choices launch PictureSelector2. After upload succeeds, the
 * post screen opens with the media and a one-entry fandom list from buildFandomList.
 */
package com.prinorex.fansjcc.unlock;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.model.UnLockHonorViewModel;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.unlock.ActorUnlockHonorDialogFragment;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.fragment.UserFanUnlockHonorDialogFragment;
import com.prinorex.fansjcc.callback.PermissionCallback;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.response.ListFandomResponse;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ItemActorStarLightHonorUnLockBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.picker2.PictureSelector2;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.PostDraftStore;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.upload.FileAuditorWithReview;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发帖配置类
 */
public class ActorUnlockBinder implements UnlockBinder<UnLockHonorViewModel,
        ItemActorStarLightHonorUnLockBinding, StarLightHonorResponse> {

    @Override
    public void bind(UnLockHonorViewModel viewModel,
                     ItemActorStarLightHonorUnLockBinding binding,
                     StarLightHonorResponse item) {
        Context context = binding.getRoot().getContext();
        binding.c.setImageDrawable(context.getDrawable(R.drawable.d));
        binding.e.setText(context.getString(R.string.D2));
        binding.b.setText(context.getString(R.string.C2));
        // d is re-enabled and its listener replaced on every bind, so views bound earlier do not
        // carry over a previous item's state or action.
        binding.d.setEnabled(true);
        binding.d.setText(context.getString(R.string.B2));
        binding.d.setBackground(context.getDrawable(R.color.n0));
        binding.d.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                Activity activity = SDActivityUtils.getActivity(v);
                // Clicks from a view whose activity is not a FragmentActivity do nothing, since
                // both the dismissals and the picker need that activity and its support fragment
                // manager.
                if (!(activity instanceof androidx.fragment.app.FragmentActivity)) {
                    return;
                }
                final androidx.fragment.app.FragmentActivity fragmentActivity =
                        (androidx.fragment.app.FragmentActivity) activity;
                openUnlockDialogs(fragmentActivity);
                View decorView = fragmentActivity.getWindow() != null
                        ? fragmentActivity.getWindow().getDecorView()
                        : null;
                // The picker is queued on the decor view, so it runs after this click has returned
                // and the dismissals were issued. Without a window, runOnUiThread runs it at once,
                // because clicks arrive on the UI thread.
                Runnable openPicker = () -> openAvatarPicker(fragmentActivity, item);
                if (decorView != null) {
                    decorView.post(openPicker);
                } else {
                    fragmentActivity.runOnUiThread(openPicker);
                }
            }
        });
    }

    /**
     * Only dismisses: both dialog fragments are removed through the activity's support fragment
     * manager, and nothing is shown here.
     */
    public static void openUnlockDialogs(androidx.fragment.app.FragmentActivity fragmentActivity) {
        ActorUnlockHonorDialogFragment.dismissIfShowing(fragmentActivity.getSupportFragmentManager());
        UserFanUnlockHonorDialogFragment.dismissExisting(fragmentActivity.getSupportFragmentManager());
    }

    public static void openAvatarPicker(androidx.fragment.app.FragmentActivity fragmentActivity,
                                        StarLightHonorResponse item) {
        // 存在草稿且已恢复时直接返回
        if (PostDraftStore.hasSharedDraft()
                && Navigator.resumeDraftPost(fragmentActivity)) {
            return;
        }

        // 构造粉圈列表
        List<ListFandomResponse> listFandomResponseList = buildFandomList(item);

        // 封装上传监听器
        BatchUploader.UploadListener<List<OssData>> listener =
                new BatchUploader.UploadListener<List<OssData>>() {

                    @Override
                    public OssBatchUpdateCheckResult checkBatch(List<File> files) {
                        return null;
                    }

                    @Override
                    public void onProgress(int total, int completed, int successCount) {
                    }

                    @Override
                    public void onSuccess(List<OssData> data) {
                        Navigator.openPostWithMedia(fragmentActivity, data, listFandomResponseList);
                    }

                    @Override
                    public void onError(int errorLine, String msg) {
                        ToastUtils2.showLong(msg);
                    }
                };

        // 弹出底部选择面板
        DialogHelper.showBottomActionSheet(fragmentActivity, new PermissionCallback() {
            @Override
            public void onChooseFromAlbum() {
                PictureSelector2.openCamera(fragmentActivity,
                        SelectMimeType.ofAll(),
                        true,
                        new FileAuditorWithReview(1),
                        listener);
            }

            @Override
            public void onTakePhoto() {
                PictureSelector2.openGallery(fragmentActivity,
                        SelectMimeType.ofAll(),
                        18,
                        true,
                        true,
                        new FileAuditorWithReview(1),
                        listener);
            }

        });
    }

    /**
     * Returns a new mutable list: empty for a null item, otherwise one ListFandomResponse copying
     * the celebrity id, nickname and avatar.
     */
    public static List<ListFandomResponse> buildFandomList(StarLightHonorResponse item) {
        List<ListFandomResponse> listFandomResponseList = new ArrayList<>();
        if (item == null) {
            return listFandomResponseList;
        }
        ListFandomResponse fandom = new ListFandomResponse();
        fandom.setCelebrityId(item.getCelebrityId());
        fandom.setNickname(item.getCelebrityNickname());
        fandom.setAvatar(item.getCelebrityAvatar());
        listFandomResponseList.add(fandom);
        return listFandomResponseList;
    }
}
