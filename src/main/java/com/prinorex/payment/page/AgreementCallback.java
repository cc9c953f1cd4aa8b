/*
 * When the user confirms the agreement dialog, this closes that dialog and starts payment on the
 * payment sheet given to the constructor.
 */
package com.prinorex.payment.page;

import android.app.Dialog;

import com.prinorex.fansjcc.agreement.AgreementListener;

public class AgreementCallback implements AgreementListener {
    private final PaymentDialog paymentDialog;

    public AgreementCallback(final PaymentDialog dialog) {
        this.paymentDialog = dialog;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        paymentDialog.startPayment();
    }
}
