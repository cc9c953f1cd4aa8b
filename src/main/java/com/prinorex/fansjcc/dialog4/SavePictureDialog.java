/*
 * Offers to save a picture described by SavePictureParams to the device from a bottom sheet. show
 * serializes the params to JSON in the arguments, and init parses them back and wires the save and
 * cancel texts. savePicture loads the image as a Bitmap with Glide, writes it on a background
 * thread with BitmapSaver, and hands the result back to the UI thread. The saving flag ties these
 * steps together: it blocks repeat saves and cancel while a save runs, and finishSaving is the
 * single place that clears it.
 */
package com.prinorex.fansjcc.dialog4;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.BitmapSaver;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prinorex.fansjcc.data.local.SavePictureParams;
import com.prinorex.fansjcc.databinding.DialogSavePictureBinding;
import com.prinorex.fansjcc.livedata.LoadingHelper;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class SavePictureDialog extends SDBottomSheetDialogFragment {

    public DialogSavePictureBinding binding;
    public SavePictureParams pictureParams;


    /**
     * Created in init when the activity is valid, or lazily in savePicture otherwise; reset and
     * cleared in onDestroyView.
     */
    @Nullable
    public LoadingHelper loadingDialog;

    /**
     * Kept in a field while the Glide load is in flight and cleared when saving finishes or the
     * view is destroyed.
     */
    @Nullable
    public CustomTarget<Bitmap> imageTarget;

    /**
     * True from the start of savePicture until finishSaving runs, and reset in onDestroyView.
     */
    public boolean saving;

    /**
     * Returns null and shows nothing when params is null; otherwise returns the dialog it showed.
     */
    public static SavePictureDialog show(FragmentManager fm, SavePictureParams params) {
        if (params != null) {
            SavePictureDialog dialog = new SavePictureDialog();
            Bundle bundle = new Bundle();
            bundle.putString("params", new Gson().toJson(params));
            dialog.setArguments(bundle);
            dialog.setCancelable(true);
            dialog.show(fm, "SavePictureDialog");
            return dialog;
        }
        return null;
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_save_picture, null, false);
        binding = DialogSavePictureBinding.bind(view);
        return view;
    }

    @Override
    public void init() {
        super.init();

        Activity activity = getActivity();
        if (SDActivityUtils.isActivityValid(activity)) {
            loadingDialog = new LoadingHelper(activity);
        }

        // Reads back the JSON written by show; pictureParams stays the only copy the save path
        // uses.
        pictureParams = new Gson().fromJson(getArguments().getString("params"), SavePictureParams.class);

        binding.saveText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                savePicture();
            }
        });

        binding.canCancelCancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Cancel is ignored while a save is running, so the sheet cannot close mid-save.
                if (saving) {
                    return;
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clears the saving state and loading indicator so nothing from this view outlives it.
        saving = false;
        if (loadingDialog != null) {
            loadingDialog.reset();
            loadingDialog = null;
        }
        imageTarget = null;

        binding = null;
        super.onDestroyView();
    }

    public final void savePicture() {
        // A second tap while saving does nothing.
        if (saving) {
            return;
        }
        Activity activity = getActivity();
        if (!SDActivityUtils.isActivityValid(activity) || pictureParams == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingHelper(activity);
        }
        saving = true;
        // Blocks back and outside-tap dismissal until finishSaving either closes the sheet or
        // makes it cancelable again.
        setCancelable(false);
        loadingDialog.showLoading();

        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(activity).asBitmap();
        // Type 1 loads url as a path or link; type 2 parses the url string as an int and passes it
        // to Glide as a resource id.
        if (pictureParams.type == 1) {
            requestBuilder.load(pictureParams.url);
        } else if (pictureParams.type == 2) {
            requestBuilder.load(Integer.parseInt(pictureParams.getUrl()));
        } else {
            ToastUtils2.showShort("暂不支持保存该类型图片");
            // Unsupported types end the save at once as a failure, which restores cancelability.
            finishSaving(false);
            return;
        }

        imageTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (!SDActivityUtils.isActivityValid(activity)) {
                    finishSaving(false);
                    return;
                }
                // Writing the file happens off the UI thread.
                new Thread(() -> saveAndNotify(activity, resource), "SavePictureDialog-save").start();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (SDActivityUtils.isActivityValid(activity)) {
                    ToastUtils2.showShort("图片加载失败，请重试");
                }
                finishSaving(false);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };

        requestBuilder.into(imageTarget);
    }

    private void saveAndNotify(Activity activity, Bitmap bitmap) {
        // The file name is the current time in milliseconds, as a string.
        boolean success = BitmapSaver.saveBitmap(activity, bitmap, System.currentTimeMillis() + "");
        // The result returns to the UI thread, since finishSaving touches views and the dialog.
        activity.runOnUiThread(() -> finishSaving(success));
    }

    public final void finishSaving(boolean success) {
        // Once saving is false, later calls return at once, so a result that arrives after
        // onDestroyView changes nothing.
        if (!saving) {
            return;
        }
        saving = false;
        imageTarget = null;
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        // Success closes the sheet; failure keeps it open and cancelable so the user can retry or
        // close it.
        if (success) {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } else {
            setCancelable(true);
        }
    }
}
