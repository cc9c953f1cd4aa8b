/*
 * Shows a plain Dialog built from the agreement binding. The first text view gets clickable
 * agreement names appended to its existing text, and each name opens a page through
 * WebPageLauncher. The cancel text only dismisses the dialog. The accept text hands the dialog to
 * the listener, which decides whether to close it. Every call inflates and shows a new dialog.
 */
package com.prinorex.fansjcc.agreement;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.prinorex.fansjcc.res.StringRes2;
import com.prinorex.fansjcc.vip.WebPageLauncher;
import com.prinorex.payment.data.PriceListResponse;
import com.prinorex.payment.databinding.DialogPaymentAgreementBinding;

/**
 * Agreement prompt of the VIP payment dialog, shown when the user pays without ticking the
 * agreement.
 */
public class ToastHelper {

    /**
     * The first text asks to accept the VIP service agreement (and the auto-renew agreement for an
     * auto-renew plan, membershipType above 3); the second cancels, the third accepts.
     */
    public static void showAgreementDialog(Activity activity, PriceListResponse price, AgreementListener listener) {
        DialogPaymentAgreementBinding binding = DialogPaymentAgreementBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());

        // Starts from the text already in the layout, so the links land right after that prompt.
        SpannableStringBuilder text = new SpannableStringBuilder(binding.agreementFirstText.getText());
        appendLink(text, activity.getString(StringRes2.vip_service_agreement), () -> WebPageLauncher.openPrivacyPolicy(activity));
        // With a null price or a null membershipType, only the service agreement link is added. A
        // type of 4 or more adds the second link directly after the first, with no separator.
        if (price != null && price.getMembershipType() != null && price.getMembershipType() > 3) {
            appendLink(text, activity.getString(StringRes2.auto_renew_agreement), () -> WebPageLauncher.openUserAgreement(activity));
        }
        binding.agreementFirstText.setText(text);
        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        binding.agreementFirstText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.agreementSecondText.setOnClickListener(v -> dialog.dismiss());
        // Accepting does not dismiss here; the dialog stays open unless the listener closes it.
        binding.agreementThirdText.setOnClickListener(v -> listener.onConfirm(dialog));
        dialog.show();
    }

    private static void appendLink(SpannableStringBuilder text, String link, Runnable onClick) {
        // The span covers exactly the appended text. For example, 10 existing characters plus a
        // 6-character link give the range 10 to 16.
        int start = text.length();
        text.append(link);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the second link, from joining
        // this span.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
