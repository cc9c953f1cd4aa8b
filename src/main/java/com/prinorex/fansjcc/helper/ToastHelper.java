package com.prinorex.fansjcc.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.prinorex.payment.databinding.DialogPaymentCoolingPeriodBinding;

/**
 * Tip for server code 601 of a payment pre-order: the account is in its cooling period.
 */
public class ToastHelper {

    /**
     * First text: the title; second: the server's message (the layout's text when it is empty);
     * third: closes the tip.
     */
    public static void showCoolingPeriodTip(Context context, String msg) {
        DialogPaymentCoolingPeriodBinding binding = DialogPaymentCoolingPeriodBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        if (!TextUtils.isEmpty(msg)) {
            binding.coolingSecondText.setText(msg);
        }
        binding.coolingThirdText.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
