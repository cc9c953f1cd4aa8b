/*
 * Handles the clear-popup query response by building a non-cancelable star-light clear dialog when
 * the server flags it. The subtitle and left text are filled through format strings from the
 * response's day, clear hour, limit and top values. Closing the dialog sends an ignore request,
 * and tapping the title opens the fandom dialog instead. In main-page mode the dialog goes to
 * MainActivity's startup helper instead of being shown directly.
 */
package com.prinorex.fansjcc.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dataeye.design.widget.dialog.SDDialog;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.ClearStarLightPopupResponse;
import com.prinorex.fansjcc.databinding.DialogClearStarLightBinding;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.toast.BooleanUtils;

/**
 * 星光值清零弹窗
 */
public class StarLightClearPopup extends BaseCallBack<ClearStarLightPopupResponse> {
    private final Context context;
    private final boolean inMainPage;

    public StarLightClearPopup(final Context context, boolean inMainPage) {
        this.context = context;
        this.inMainPage = inMainPage;
    }

    @Override
    public void onSuccess3(final ClearStarLightPopupResponse info) {
        // When popupStatus does not pass BooleanUtils.isTrue, nothing is built or shown and the
        // request ends silently.
        if (BooleanUtils.isTrue(info.getPopupStatus())) {
            //创建 View
            final View rootView = LayoutInflater.from(this.context).inflate(R.layout.o2, null);
            DialogClearStarLightBinding binding = DialogClearStarLightBinding.bind(rootView);
            //创建 Dialog
            final SDDialog dialog = new SDDialog.CustomDialogBuilder(this.context)
                    .setView(rootView)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .create();
            //设置值
            binding.subtitleText.setText(String.format(this.context.getString(R.string.nb), info.getDay(), info.getClearHour()));
            binding.leftText.setText(String.format(this.context.getString(R.string.ob), info.getStarLightLimit(), info.getStarLightTop()));
            binding.closeText.setOnClickListener(v -> requestClearStarLight(dialog, v));
            //点击事件
            binding.titleText.setOnClickListener(v -> openClearDetails(dialog, this.context, v));
            // Handed to the startup helper's enqueueFragment instead of calling show(); when this
            // mode is used with a context that is not a MainActivity, nothing shows the dialog.
            if (inMainPage) {
                if (this.context instanceof MainActivity) {
                    ((MainActivity) this.context).getStartupHelper().enqueueFragment(
                            80,
                            dialog,
                            "",
                            "MainStarLightFragment"
                    );
                }
            } else {
                dialog.show();
            }
        }
    }

    /**
     * A failed query shows nothing and reports nothing to the user.
     */
    @Override
    public void onFailed(int code, String msg) {

    }

    /**
     * Dismisses first, then sends the ignore request; ClearPopupCallback receives its outcome and
     * discards both results.
     */
    private void requestClearStarLight(SDDialog dialog, View view) {
        dialog.dismiss();
        ApiServices.getUserService().ignoreClearStarLightPopup()
                .enqueue(new ClearPopupCallback(this));
    }

    /**
     * Static, so it reaches the context only through its argument; the fandom dialog is opened
     * with a null second argument.
     */
    private static void openClearDetails(SDDialog dialog, Context context, View view) {
        dialog.dismiss();
        Navigator.openFandomDialog(context, null);
    }
}
