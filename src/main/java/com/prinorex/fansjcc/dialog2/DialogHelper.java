/*
 * Builds and shows the app's modal dialogs and bottom sheets from inflated layouts and view
 * bindings. It fills them with text, colored spans and images, and routes clicks to small static
 * handler methods. Those handlers either pass the dialog to a DialogCallback, ConfirmCallback or
 * PermissionCallback, or dismiss it directly. None of the DialogCallback handlers dismisses, so
 * whoever implements onConfirm or onCancel owns closing the dialog. The show methods build a fresh
 * view and dialog on each call, share no state, and attach listeners before calling show(); the
 * two dialogs that resize their window do so after show().
 */
package com.prinorex.fansjcc.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheet;
import com.dataeye.design.widget.dialog.SDDialog;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.image.ColorUtils;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.session.WebLinks;
import com.prinorex.fansjcc.activity.follow.BuSignActivity;
import com.prinorex.fansjcc.data.params.DialogConfirmExchangeVoucherParams;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.data.response.AppCheckBean;
import com.prinorex.fansjcc.data.response.BindAuthResponse;
import com.prinorex.fansjcc.data.response.CheckInResponse;
import com.prinorex.fansjcc.data.response.GetCompaignDetailResponse;
import com.prinorex.fansjcc.data.response.StarlightSupplyConfig;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.data.response.UserInviteActivityDetailsResp;
import com.prinorex.fansjcc.databinding.DialogActivityInviteBindBinding;
import com.prinorex.fansjcc.databinding.DialogAppUpdateBinding;
import com.prinorex.fansjcc.databinding.DialogBindFirstSuccessBinding;
import com.prinorex.fansjcc.databinding.DialogBindRewardBinding;
import com.prinorex.fansjcc.databinding.DialogBindWxchatBinding;
import com.prinorex.fansjcc.databinding.DialogCommonBinding;
import com.prinorex.fansjcc.databinding.DialogConfirmExchangeVoucherBinding;
import com.prinorex.fansjcc.databinding.DialogKnowBinding;
import com.prinorex.fansjcc.databinding.DialogPowerAssistanceGratefulBinding;
import com.prinorex.fansjcc.databinding.DialogReferralRecallBindBinding;
import com.prinorex.fansjcc.databinding.DialogSignInDaysBinding;
import com.prinorex.fansjcc.databinding.DialogWatchInfoBinding;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ClipboardUtils;
import com.prinorex.fansjcc.toast.DateFormatter;
import com.prinorex.fansjcc.toast.KeyboardUtils;
import com.prinorex.fansjcc.toast.TextFormatUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.prinorex.fansjcc.callback.ConfirmCallback;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.callback.PermissionCallback;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Has no fields, so nothing carries over between calls; each method takes the Context that
 * inflates and hosts the dialog it shows.
 */
public class DialogHelper {

    /**
     * Forwards the button press of showKnowDialogWithCallback to onConfirm; the dialog stays open
     * unless the callback dismisses it, as the callback built in showErrorMessage does.
     */
    public static void onKnowConfirmed(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * Button handler of showStarlightKnowDialog; like the other DialogCallback handlers it leaves
     * dismissal to the callback.
     */
    public static void onAlertConfirmed(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * Button handler of showAgreementSheet; the bottom sheet itself is passed on, so the callback
     * receives an SDBottomSheet through its Dialog parameter.
     */
    public static void onSheetConfirmed(DialogCallback dialogCallback, SDBottomSheet sdBottomSheet, View v) {
        dialogCallback.onConfirm(sdBottomSheet);
    }

    /**
     * Closes showNoticeDialog directly; no callback is involved, so the caller is not told about
     * the press.
     */
    public static void dismissKnowDialog(SDDialog sdDialog, View view) {
        sdDialog.dismiss();
    }

    /**
     * Close icon handler of showPowerAssistanceDialog; unlike the debounced share button it only
     * dismisses.
     */
    public static void dismissGratefulDialog(SDDialog sdDialog, View view) {
        sdDialog.dismiss();
    }

    /**
     * Primary button of showReferralRecallDialog maps to onConfirm.
     */
    public static void onReferralPrimary(DialogCallback dialogCallback, SDDialog sdDialog, View view) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * Close image of the referral dialog maps to onCancel; that dialog is built non-cancelable, so
     * it stays on screen until the callback dismisses it.
     */
    public static void onReferralSecondary(DialogCallback dialogCallback, SDDialog sdDialog, View view) {
        dialogCallback.onCancel(sdDialog);
    }

    /**
     * First action of the two-action sheet. A null ConfirmCallback is tolerated, and dismiss runs
     * after the callback returns, so the callback runs while the sheet is still showing.
     */
    public static void onSheetOptionA(ConfirmCallback confirmCallback, SDBottomSheet sdBottomSheet, View v) {
        if (confirmCallback != null) {
            confirmCallback.onOptionA();
        }
        sdBottomSheet.dismiss();
    }

    /**
     * Second action of the two-action sheet, mapped to onOptionB, with the same null tolerance and
     * callback-then-dismiss order as onSheetOptionA.
     */
    public static void onSheetOptionB(ConfirmCallback confirmCallback, SDBottomSheet sdBottomSheet, View v) {
        if (confirmCallback != null) {
            confirmCallback.onOptionB();
        }
        sdBottomSheet.dismiss();
    }

    /**
     * Cancel row of the two-action sheet; it closes the sheet without telling the callback.
     */
    public static void dismissOptionSheet(SDBottomSheet sdBottomSheet, View v) {
        sdBottomSheet.dismiss();
    }

    /**
     * The only action of the one-action layout in showOptionSheet is also reported as onOptionA,
     * so callers handle the first row of both layouts in one method.
     */
    public static void onSheetSingleOption(ConfirmCallback confirmCallback, SDBottomSheet sdBottomSheet, View v) {
        if (confirmCallback != null) {
            confirmCallback.onOptionA();
        }
        sdBottomSheet.dismiss();
    }

    /**
     * Cancel row of the one-action layout in showOptionSheet; no callback is called.
     */
    public static void dismissSingleSheet(SDBottomSheet sdBottomSheet, View v) {
        sdBottomSheet.dismiss();
    }

    /**
     * Action row of showSingleOptionSheet; whichever text canWithdraw selected, the press arrives
     * as onOptionA.
     */
    public static void onSheetCommonOption(ConfirmCallback confirmCallback, SDBottomSheet sdBottomSheet, View v) {
        if (confirmCallback != null) {
            confirmCallback.onOptionA();
        }
        sdBottomSheet.dismiss();
    }

    /**
     * Cancel row of showSingleOptionSheet; it dismisses without a callback.
     */
    public static void dismissCommonSheet(SDBottomSheet sdBottomSheet, View v) {
        sdBottomSheet.dismiss();
    }

    /**
     * The callback runs first, so anything it starts begins while the sheet is still attached; the
     * sheet closes right after.
     */
    public static void onShareSheetB(PermissionCallback permissionCallback, SDBottomSheet sdBottomSheet, View v) {
        permissionCallback.onTakePhoto();
        sdBottomSheet.dismiss();
    }

    public static void onShareSheetA(PermissionCallback permissionCallback, SDBottomSheet sdBottomSheet, View v) {
        permissionCallback.onChooseFromAlbum();
        sdBottomSheet.dismiss();
    }

    /**
     * Cancel row of showBottomActionSheet; neither permission method is called.
     */
    public static void dismissShareSheet(SDBottomSheet sdBottomSheet, View v) {
        sdBottomSheet.dismiss();
    }

    /**
     * Spans only the first occurrence that indexOf finds; when the keyword is absent the text
     * stays plain and nothing is thrown. Example: in "see 《隐私政策》" the keyword starts at 4 and is 6
     * characters long, so the span covers [4, 10). keyword must not be null, since
     * String.indexOf(null) throws.
     */
    public static void applyClickableSpan(SpannableStringBuilder builder, ClickableSpan span, String keyword) {
        int start = builder.toString().indexOf(keyword);
        if (start >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the keyword outside
            // the link.
            builder.setSpan(span, start, keyword.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Builds the invite-code dialog from popup config, with colors falling back to fixed constants
     * and the primary text to resources when a field is empty. The dialog ignores back and outside
     * touches, so the user leaves it only through the two click targets. Returns the dialog after
     * it is shown.
     */
    public static SDDialog showInviteBindDialog(Context cxt, boolean debug,
                                                @NonNull String invitationCode,
                                                @NonNull UserInviteActivityDetailsResp.PopupContributeDTO popupConfig,
                                                @NonNull DialogCallback callback) {
        // Inflating with a null parent drops the root's layout_width and layout_height; the window
        // width is set explicitly after show() instead.
        View dialogView = LayoutInflater.from(cxt).inflate(R.layout.R1, null);
        DialogActivityInviteBindBinding dialogBinding = DialogActivityInviteBindBinding.bind(dialogView);
        SDDialog sdDialog = new SDDialog.CustomDialogBuilder(cxt)
                .setView(dialogView)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setBackground(null)
                .setBackgroundColor(cxt.getColor(R.color.K0))
                .setRadius(0)
                .create();

        // A null or empty activity name falls back to R.string.f; the value is used only in the
        // default primary text when the config has no title.
        String activityName = android.text.TextUtils.isEmpty(popupConfig.getActivityName())
                ? cxt.getString(R.string.f)
                : popupConfig.getActivityName();

        // titleText always gets the fixed R.string.g, and later its color comes from the button
        // text color setting, not from textColor.
        dialogBinding.titleText.setText(R.string.g);
        if (!android.text.TextUtils.isEmpty(popupConfig.getTitle())) {
            dialogBinding.primaryText.setText(popupConfig.getTitle());
        } else {
            dialogBinding.primaryText.setText(cxt.getString(R.string.h, activityName));
        }
        // Without tips, secondaryText keeps what the layout defines.
        if (!android.text.TextUtils.isEmpty(popupConfig.getTips())) {
            dialogBinding.secondaryText.setText(popupConfig.getTips());
        }
        dialogBinding.inviteCodeText.setText(invitationCode);

        // The second argument is the fallback passed to ColorParser. The secondary line reuses the
        // same color with alpha fraction 0.5.
        int textColor = ColorParser.parseColor(popupConfig.getTextColor(), -1);
        dialogBinding.primaryText.setTextColor(textColor);
        dialogBinding.secondaryText.setTextColor(ColorUtils.applyAlphaFraction(textColor, 0.5F));

        // Start, mid and end colors feed the invite code's gradient; -68163 is the fallback handed
        // to the parser, and the button gradient below uses the same fallback.
        int[] codeColors = ColorParser.parseGradient(
                popupConfig.getTextStartColor(),
                popupConfig.getTextMidColor(),
                popupConfig.getTextEndColor(),
                -68163
        );
        dialogBinding.inviteCodeText.setGradientColors(codeColors);

        // Separator background: a solid color with square top corners and 24dp bottom corners,
        // because setCornerRadii takes x/y pairs in top-left, top-right, bottom-right, bottom-left
        // order.
        int bgColor = ColorParser.parseColor(popupConfig.getBgColor(), -5032407);
        float dp24 = SDDisplayHelper.dpToPx(24);
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(bgColor);
        bgDrawable.setCornerRadii(new float[]{0, 0, 0, 0, dp24, dp24, dp24, dp24});
        dialogBinding.separatorView.setBackground(bgDrawable);

        int[] btnColors = ColorParser.parseGradient(
                popupConfig.getBtnStartColor(),
                popupConfig.getBtnMidColor(),
                popupConfig.getBtnEndColor(),
                -68163
        );
        GradientDrawable btnDrawable;
        // A one-element array becomes a solid fill; two or more colors become a left-to-right
        // gradient. The 22dp radius is applied after the branch, so both cases get it.
        if (btnColors.length == 1) {
            btnDrawable = createSolidDrawable(btnColors[0]);
        } else {
            btnDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, btnColors);
        }
        btnDrawable.setCornerRadius(SDDisplayHelper.dpToPx(22));
        dialogBinding.linearContainer.setBackground(btnDrawable);
        // The button label color has its own fallback, -5742848, separate from textColor.
        dialogBinding.titleText.setTextColor(
                ColorParser.parseColor(popupConfig.getBtnTextColor(), -5742848)
        );

        // imgHead takes precedence over img; when both are empty no load starts and secondImage
        // keeps its layout content.
        String headerImg = !android.text.TextUtils.isEmpty(popupConfig.getImgHead())
                ? popupConfig.getImgHead()
                : popupConfig.getImg();

        if (!android.text.TextUtils.isEmpty(headerImg)) {
            // DiskCacheStrategy.ALL caches both the downloaded source and the transformed result,
            // so the image can be reused from disk.
            Glide.with(cxt)
                    .load(headerImg)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(dialogBinding.secondImage);
        }

        // The button container confirms and firstImage cancels; neither handler dismisses, so the
        // callback must.
        dialogBinding.linearContainer.setOnClickListener(v -> onInviteConfirm(callback, sdDialog, v));
        dialogBinding.firstImage.setOnClickListener(v -> onInviteCancel(callback, sdDialog, v));

        sdDialog.show();

        // The width is set after show() and only when a window exists; the height wraps its
        // content. Example: if dpToPx(48) returns 144 on a display 1080 pixels wide, the dialog is
        // 1080 - 288 = 792 pixels wide.
        if (sdDialog.getWindow() != null) {
            int margin = SDDisplayHelper.dpToPx(48);
            int screenWidth = cxt.getResources().getDisplayMetrics().widthPixels;
            int dialogWidth = screenWidth - (margin * 2);
            sdDialog.getWindow().setLayout(dialogWidth, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        return sdDialog;
    }

    /**
     * Appends one tag, 24dp high with 8dp side padding, at 12sp and 0.8 alpha. A null container or
     * empty text adds nothing, so callers can pass optional fields straight in.
     */
    public static void addTagView(LinearLayout container, String text) {
        if (container == null || android.text.TextUtils.isEmpty(text)) {
            return;
        }

        Context context = container.getContext();
        TextView tagView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, SDDisplayHelper.dpToPx(24));
        // Only a tag added after an existing child gets the start margin, so the first child sits
        // flush; in buildActorInfoSheet an invite row added earlier gives even the first tag this
        // margin.
        if (container.getChildCount() > 0) {
            layoutParams.setMarginStart(SDDisplayHelper.dpToPx(8)); // 标签间距
        }
        tagView.setLayoutParams(layoutParams);
        tagView.setBackgroundResource(R.drawable.L0);
        tagView.setGravity(Gravity.CENTER);
        tagView.setPadding(SDDisplayHelper.dpToPx(8), 0, SDDisplayHelper.dpToPx(8), 0);
        tagView.setText(text);
        tagView.setTextColor(ContextCompat.getColor(context, R.color.F));
        tagView.setAlpha(0.8f);
        // setTextSize(float) takes sp units.
        tagView.setTextSize(12);

        container.addView(tagView);
    }


    /**
     * For a non-Activity context the dialog is shown at once. For an Activity it clears focus and
     * asks to hide the soft keyboard from the focused view, or from the decor view when nothing
     * has focus, then posts show().
     */
    public static void showDialogHidingKeyboard(Context cxt, Dialog dialog) {
        if (!(cxt instanceof android.app.Activity)) {
            dialog.show();
            return;
        }
        android.app.Activity activity = (android.app.Activity) cxt;
        View decorView = activity.getWindow().getDecorView();
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
            KeyboardUtils.hideSoftInput(cxt, focusedView);
        } else {
            KeyboardUtils.hideSoftInput(cxt, decorView);
        }
        // show() is posted rather than called, so this method returns before the dialog appears;
        // callers must not expect it to be showing on return.
        decorView.post(dialog::show);
    }


    /**
     * Adds a row of a 24dp icon followed by a text on its own background, both 24dp tall. Unlike
     * addTagView there is no check: a null container throws at getContext, and empty text still
     * adds a row.
     */
    public static void addIconTextRow(LinearLayout container, String text) {
        Context context = container.getContext();

        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, SDDisplayHelper.dpToPx(24));
        rowLayout.setLayoutParams(rowParams);
        ImageView iconView = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                SDDisplayHelper.dpToPx(24), SDDisplayHelper.dpToPx(24));
        iconView.setLayoutParams(iconParams);
        iconView.setImageResource(R.drawable.Z2);
        rowLayout.addView(iconView);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textParams.setMarginStart(SDDisplayHelper.dpToPx(-6)); // icon 与文字重叠一点
        textView.setLayoutParams(textParams);
        textView.setBackgroundResource(R.drawable.K0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The 12dp start padding is larger than the 6dp overlap, leaving 6dp between the icon's
        // edge and the first character.
        textView.setPadding(SDDisplayHelper.dpToPx(12), 0, SDDisplayHelper.dpToPx(6), 0);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.F));
        textView.setAlpha(0.8f);
        textView.setTextSize(14);
        rowLayout.addView(textView);

        container.addView(rowLayout);
    }


    /**
     * Non-cancelable agreement dialog whose body turns three keywords into links to the service,
     * privacy and third-party SDK pages; initBtn reports onCancel and okBtn reports onConfirm.
     */
    public static void showAgreementDialog(final Context context, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.a2, null);
        TextView contentTv = view.findViewById(R.id.N5);
        View okBtn = view.findViewById(R.id.U);
        View initBtn = view.findViewById(R.id.rv);
        final SDDialog dialog = (new SDDialog.CustomDialogBuilder(context))
                .setView(view)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create();
        initBtn.setOnClickListener(v -> onAgreementCancel(callback, dialog, v));
        okBtn.setOnClickListener(v -> onAgreementConfirm(callback, dialog, v));
        // context.getText keeps any styling in the string resource, and the builder preserves it
        // before the link spans are added.
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(context.getText(R.string.G));
        ClickableSpan clickSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebLinks.openPrivacyPolicyPage(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link drawing first; color a0 and the underline set
                // afterwards take effect over it.
                super.updateDrawState(ds);
                ds.setColor(context.getColor(R.color.a0));
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebLinks.openServicePage(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getColor(R.color.a0));
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickSpan4 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebLinks.openThirdPartySdkPage(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getColor(R.color.a0));
                ds.setUnderlineText(true);
            }
        };

        // Keywords must match the resource text exactly, including the 《》 brackets; a keyword that
        // is not found leaves that phrase unlinked.
        applyClickableSpan(spannableStr, clickSpan3, "《用户协议》");
        applyClickableSpan(spannableStr, clickSpan1, "《隐私政策》");
        applyClickableSpan(spannableStr, clickSpan4, "《第三方SDK目录》");

        contentTv.setText(spannableStr);
        // LinkMovementMethod lets the TextView pass taps to its ClickableSpans; without it the
        // links are drawn but do not respond.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
    }

    /**
     * Fills the four starlight amounts into views j, k, l and m with one shared template; a null
     * config leaves them as inflated.
     */
    public static void bindStarlightSupply(DialogKnowBinding dialogBinding,
                                           @Nullable StarlightSupplyConfig config) {
        if (config == null) {
            return;
        }
        String template = dialogBinding.getRoot().getContext().getString(R.string.Fb);
        // Locale.getDefault() decides how the template's format specifiers render the numbers.
        dialogBinding.j.setText(String.format(Locale.getDefault(), template, config.getNormalStarlightNum()));
        dialogBinding.k.setText(String.format(Locale.getDefault(), template, config.getMonthStarlightNum()));
        dialogBinding.l.setText(String.format(Locale.getDefault(), template, config.getSeasonStarlightNum()));
        dialogBinding.m.setText(String.format(Locale.getDefault(), template, config.getYearStarlightNum()));
    }

    /**
     * Non-cancelable update prompt; returns the dialog after showing it.
     */
    public static SDDialog showAppUpdateDialog(final Context context, final AppCheckBean appCheck, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.c2, null);
        DialogAppUpdateBinding appUpdateBinding = DialogAppUpdateBinding.bind(view);
        final SDDialog dialog = (new SDDialog.CustomDialogBuilder(context)).setView(view).setCanceledOnTouchOutside(false).setCancelable(false).create();
        // For a forced update the skip view titleText is hidden, leaving versionText's confirm
        // path as the way out; a null appCheck or a null or false flag keeps skip visible.
        if (appCheck != null && Boolean.TRUE.equals(appCheck.getForcedUpdate())) {
            appUpdateBinding.titleText.setVisibility(View.GONE);
        }

        appUpdateBinding.versionText.setOnClickListener(v -> onAppUpdateConfirm(callback, dialog, v));
        appUpdateBinding.titleText.setOnClickListener(v -> onAppUpdateSkip(callback, dialog, v));
        dialog.show();
        return dialog;
    }

    /**
     * Joins two parts with " · " only when both are non-empty. Examples: ("A", "B") gives "A · B",
     * (null, "B") gives "B", ("A", "") gives "A", and two empties give "". Used for the province
     * and city tag.
     */
    public static String joinNonEmpty(String first, String second) {
        StringBuilder builder = new StringBuilder();
        if (!android.text.TextUtils.isEmpty(first)) {
            builder.append(first);
        }
        if (!android.text.TextUtils.isEmpty(second)) {
            if (!android.text.TextUtils.isEmpty(first)) {
                builder.append(" · ");
            }
            builder.append(second);
        }
        return builder.toString();
    }

    /**
     * Confirmation dialog with fixed title X1 and body W1 formatted with appName; textView1
     * reports onCancel and textView2 reports onConfirm. The body gets the zero top padding that
     * createCommonDialog uses when a title is present.
     */
    public static void showTitledDialog(Context context, String appName, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.f2, null);
        DialogCommonBinding dialogBinding = DialogCommonBinding.bind(view);
        ViewUtils.setTextOrEmpty(dialogBinding.textView4, context.getString(R.string.X1));
        ViewUtils.setTextOrEmpty(dialogBinding.textView3, String.format(context.getString(R.string.W1), appName));
        dialogBinding.textView3.setPadding(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15));
        final SDDialog dialog = (new SDDialog.CustomDialogBuilder(context)).setView(view).setCanceledOnTouchOutside(false).setCancelable(false).create();
        dialogBinding.textView1.setText(context.getString(R.string.U1));
        dialogBinding.textView2.setText(context.getString(R.string.V1));
        dialogBinding.textView1.setOnClickListener(v -> onTitledDialogCancel(callback, dialog, v));
        dialogBinding.textView2.setOnClickListener(v -> onTitledDialogConfirm(callback, dialog, v));
        dialog.show();
    }

    /**
     * A null label returns false. showStarlightKnowDialog uses the result to choose between the
     * starlight amounts view and free text.
     */
    public static boolean isDefaultLabel(Context context, String label) {
        return label != null && label.equals(context.getString(R.string.Db));
    }

    /**
     * Shows a reward prompt whose amount suffix is colored. amount must be a decimal integer
     * string; a null or non-numeric value makes Integer.valueOf throw NumberFormatException before
     * anything is shown.
     */
    public static SDDialog showBindRewardDialog(Context context, boolean showTitle, String amount, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.g2, null);
        DialogBindRewardBinding dialogBinding = DialogBindRewardBinding.bind(view);

        SDDialog dialog = (new SDDialog.CustomDialogBuilder(context))
                .setView(view)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setBackground(null)
                .setBackgroundColor(context.getColor(R.color.K0))
                .setRadius(SDDisplayHelper.dpToPx(12))
                .create();

        String dkpDisplay = NumberFormatter.formatIntegerWithUnit(Integer.valueOf(amount), 100, "", false) + "DKP";

        String baseText;
        // showTitle only selects which of two fixed texts precedes the amount.
        if (showTitle) {
            baseText = "为确保您的账号安全， 请前往绑定手机号，绑定成功将赠送";
        } else {
            baseText = "为确保您的账号安全， 请前往绑定微信，绑定成功将赠送";
        }

        // The colored range comes from real lengths, not a fixed offset: with dkpDisplay "5DKP" it
        // runs from baseText.length() to baseText.length() + 4, leaving the trailing reward word
        // uncolored.
        int startIndex = baseText.length();
        int endIndex = startIndex + dkpDisplay.length();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(baseText + dkpDisplay + "奖励");
        spannableBuilder.setSpan(
                new ForegroundColorSpan(context.getColor(R.color.x)),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        dialogBinding.textAmount.setText(spannableBuilder);
        // textConfirm reports onCancel and layoutReward reports onConfirm; the dialog is returned
        // for the caller to keep.
        dialogBinding.textConfirm.setOnClickListener(v -> onRewardCancel(callback, dialog, v));
        dialogBinding.layoutReward.setOnClickListener(v -> onRewardConfirm(callback, dialog, v));
        dialog.show();
        return dialog;
    }

    /**
     * Handler for the invite dialog's button container; forwards to onConfirm without dismissing.
     */
    public static void onInviteConfirm(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * Shows the bind-success dialog and returns nothing; it is non-cancelable, so it closes only
     * through the callback wired to textMessage.
     */
    public static void showFirstBindSuccessDialog(Context context, BindAuthResponse bindResponse, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.e2, null);
        DialogBindFirstSuccessBinding dialogBinding = DialogBindFirstSuccessBinding.bind(view);
        final SDDialog dialog = (new SDDialog.CustomDialogBuilder(context)).setView(view).setCanceledOnTouchOutside(false).setCancelable(false).create();
        // With a null response textTitle keeps its layout state; when BooleanUtils.isTrue rejects
        // isFirstBound it is hidden; otherwise it shows the formatted reward.
        if (bindResponse != null) {
            if (!BooleanUtils.isTrue(bindResponse.isFirstBound())) {
                dialogBinding.textTitle.setVisibility(View.GONE);
            } else {
                String rewardNumber = NumberFormatter.formatLongWithUnit(bindResponse.getFirstBoundDkpReward(), Integer.valueOf(100), "", false);
                String contentText = String.format(String.format(context.getString(R.string.l2), rewardNumber));
                SpannableStringBuilder spannableStr = new SpannableStringBuilder(contentText);
                int colorXid = context.getColor(R.color.x);
                // Coloring starts at fixed index 7 of the formatted text and spans the reward
                // string's length; for rewardNumber "12" that is [7, 9).
                int startPosition = 7;
                int endPosition = startPosition + rewardNumber.length();
                spannableStr.setSpan(new ForegroundColorSpan(colorXid), startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dialogBinding.textTitle.setText(spannableStr);
                dialogBinding.textTitle.setVisibility(View.VISIBLE);
            }
        }
        dialogBinding.textMessage.setOnClickListener(v -> onFirstBindConfirm(callback, dialog, v));
        dialog.show();

    }

    /**
     * Handler for the invite dialog's firstImage; reports onCancel.
     */
    public static void onInviteCancel(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onCancel(sdDialog);
    }

    /**
     * Non-cancelable bind prompt; textOpenWechat reports onCancel and textTitle reports onConfirm.
     */
    public static void showBindWechatDialog(Context context, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.h2, null);
        DialogBindWxchatBinding dialogBinding = DialogBindWxchatBinding.bind(view);
        final SDDialog dialog = (new SDDialog.CustomDialogBuilder(context)).setView(view).setCanceledOnTouchOutside(false).setCancelable(false).create();
        dialogBinding.textOpenWechat.setOnClickListener(v -> onWechatCancel(callback, dialog, v));
        dialogBinding.textTitle.setOnClickListener(v -> onWechatConfirm(callback, dialog, v));
        dialog.show();
    }

    /**
     * Path of the agreement dialog's initBtn.
     */
    public static void onAgreementCancel(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onCancel(sdDialog);
    }

    /**
     * Shows a cancelable check-in result dialog at a fixed 285dp square. The Activity must be
     * alive before inflating and again right before show(), and an exception from show() is
     * swallowed. checkInResponse must be non-null, since it is dereferenced without a check.
     */
    public static void showSignInDaysDialog(Context context, String coverImageUrl, CheckInResponse checkInResponse, String activityId) {
        if (!SDActivityUtils.isActivityAlive(context)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.c4, null);
        DialogSignInDaysBinding dialogBinding = DialogSignInDaysBinding.bind(view);
        ImageLoader.loadUrl(dialogBinding.closeImage, coverImageUrl);
        if (BooleanUtils.isTrue(checkInResponse.isCertifiedActor())) {
            dialogBinding.rewardImage.setVisibility(View.VISIBLE);
        } else {
            dialogBinding.rewardImage.setVisibility(View.GONE);
        }
        // A missing day count shows as "0". The span starts at fixed index 5 and covers the day
        // string, so 12 days colors [5, 7).
        String daysStr = "0";
        if (checkInResponse.getCheckinDays() != null) {
            daysStr = "" + checkInResponse.getCheckinDays();
        }
        String formatText = String.format(dialogBinding.getRoot().getContext().getString(R.string.Sf), daysStr);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(formatText);
        int startPos = 5;
        int endPos = startPos + daysStr.length();
        spannableBuilder.setSpan(new ForegroundColorSpan(context.getColor(R.color.n0)), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogBinding.dayText.setText(spannableBuilder);
        // Null ranking and experience become empty strings, so the Rf template does not print
        // "null" for them.
        String rankStr = "";
        if (checkInResponse.getRanking() != null) {
            rankStr = checkInResponse.getRanking();
        }
        String expStr = "";

        if (checkInResponse.getChangeExperience() != null) {
            expStr = checkInResponse.getChangeExperience();
        }
        ViewUtils.setTextOrEmpty(dialogBinding.rewardText, String.format(context.getString(R.string.Rf), rankStr, expStr));

        dialogBinding.titleText.setText(context.getString(R.string.Qf));
        // Non-empty achievement stages show the stage view and hide the plain confirm text; null
        // or empty does the opposite, so one of the two is visible.
        if (checkInResponse.getAchievementStages() != null
                && !checkInResponse.getAchievementStages().isEmpty()) {
            dialogBinding.checkInDaysView.setVisibility(View.VISIBLE);
            dialogBinding.checkInDaysView.setData(checkInResponse.getAchievementStages());
            dialogBinding.confirmText.setVisibility(View.GONE);
        } else {
            dialogBinding.checkInDaysView.setVisibility(View.GONE);
            dialogBinding.confirmText.setVisibility(View.VISIBLE);
            dialogBinding.confirmText.setText(context.getString(R.string.Pf));
        }
        // The same dpToPx(285) value is passed as width and height to the builder.
        int widthPx = SDDisplayHelper.dpToPx(285);
        int heightPx = SDDisplayHelper.dpToPx(285);
        final SDDialog dialog = new SDDialog.CustomDialogBuilder(context)
                .setView(view)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setWidth(widthPx, heightPx)
                .create();
        // titleText opens the sign activity; openSignActivity checks liveness again at click time.
        dialogBinding.titleText.setOnClickListener(v -> openSignActivity(context, activityId, dialog, v));

        // Checked again right before show(), because a finished Activity cannot host a dialog
        // window; the try below catches what still fails in show().
        if (!SDActivityUtils.isActivityAlive(context)) {
            return;
        }
        try {
            dialog.show();
        } catch (Exception ignored) {

        }
    }


    /**
     * Path of the agreement dialog's okBtn.
     */
    public static void onAgreementConfirm(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * Common two-button dialog that returns the shown dialog. An empty title or content hides that
     * view, and an empty title raises the content's top padding from 0 to 15dp.
     */
    public static SDDialog createCommonDialog(Context context, String dialogTitle, String dialogContent, String cancelBtnText, String confirmBtnText, boolean isError, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.t2, null);
        DialogCommonBinding dialogBinding = DialogCommonBinding.bind(view);
        ViewUtils.setGoneWhen(dialogBinding.textView4, TextUtils.isEmpty(dialogTitle));
        ViewUtils.setGoneWhen(dialogBinding.textView3, TextUtils.isEmpty(dialogContent));
        ViewUtils.setTextOrEmpty(dialogBinding.textView4, dialogTitle);
        ViewUtils.setTextOrEmpty(dialogBinding.textView3, dialogContent);
        dialogBinding.textView2.setText(cancelBtnText);
        dialogBinding.textView1.setText(confirmBtnText);
        if (TextUtils.isEmpty(dialogTitle)) {
            dialogBinding.textView3.setPadding(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15), SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15));
        } else {
            dialogBinding.textView3.setPadding(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15));
        }
        final SDDialog commonDialog = new SDDialog.CustomDialogBuilder(context).setView(view).setCanceledOnTouchOutside(false).setCancelable(false).create();
        // When isError is false, textView1 and the divider view are hidden, leaving only
        // textView2, which reports onConfirm; textView1 reports onCancel.
        if (!isError) {
            dialogBinding.textView1.setVisibility(View.GONE);
            dialogBinding.view.setVisibility(View.GONE);
        }
        dialogBinding.textView1.setOnClickListener(v -> onBottomCancel(callback, commonDialog, v));
        dialogBinding.textView2.setOnClickListener(v -> onBottomConfirm(callback, commonDialog, v));
        commonDialog.show();
        return commonDialog;
    }

    /**
     * Same layout and rules as createCommonDialog, but it keeps the layout's button texts, returns
     * nothing, and routes clicks through onCommonCancel and onCommonConfirm.
     */
    public static void showCommonDialog(Context context, String dialogTitle, String dialogContent, boolean isError, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.t2, null);
        DialogCommonBinding dialogBinding = DialogCommonBinding.bind(view);
        ViewUtils.setGoneWhen(dialogBinding.textView4, TextUtils.isEmpty(dialogTitle));
        ViewUtils.setGoneWhen(dialogBinding.textView3, TextUtils.isEmpty(dialogContent));
        ViewUtils.setTextOrEmpty(dialogBinding.textView4, dialogTitle);
        ViewUtils.setTextOrEmpty(dialogBinding.textView3, dialogContent);
        if (TextUtils.isEmpty(dialogTitle)) {
            dialogBinding.textView3.setPadding(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15), SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15));
        } else {
            dialogBinding.textView3.setPadding(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15));
        }
        final SDDialog commonDialog = new SDDialog.CustomDialogBuilder(context).setView(view).setCanceledOnTouchOutside(false).setCancelable(false).create();
        if (!isError) {
            dialogBinding.textView1.setVisibility(View.GONE);
            dialogBinding.view.setVisibility(View.GONE);
        }

        dialogBinding.textView1.setOnClickListener(v -> onCommonCancel(callback, commonDialog, v));
        dialogBinding.textView2.setOnClickListener(v -> onCommonConfirm(callback, commonDialog, v));
        commonDialog.show();
    }

    /**
     * Path of the update dialog's versionText.
     */
    public static void onAppUpdateConfirm(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * The current time is saved through UserSpManager before the callback runs, so it is stored
     * even when the callback dismisses or navigates away.
     */
    public static void onAppUpdateSkip(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        UserSpManager.getInstance().saveCurrentTime();
        dialogCallback.onCancel(sdDialog);
    }

    /**
     * Variant of createCommonDialog with an 8dp corner radius and content color T; button texts,
     * isError handling and wiring match it but go through the Rounded handlers.
     */
    public static SDDialog createRoundedCommonDialog(Context context, String dialogTitle, String dialogContent, String cancelBtnText, String confirmBtnText, boolean isError, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.t2, null);
        DialogCommonBinding dialogBinding = DialogCommonBinding.bind(view);
        ViewUtils.setGoneWhen(dialogBinding.textView4, TextUtils.isEmpty(dialogTitle));
        ViewUtils.setGoneWhen(dialogBinding.textView3, TextUtils.isEmpty(dialogContent));
        ViewUtils.setTextOrEmpty(dialogBinding.textView4, dialogTitle);
        ViewUtils.setTextOrEmpty(dialogBinding.textView3, dialogContent);
        dialogBinding.textView2.setText(cancelBtnText);
        dialogBinding.textView1.setText(confirmBtnText);
        if (TextUtils.isEmpty(dialogTitle)) {
            dialogBinding.textView3.setPadding(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15), SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15));
        } else {
            dialogBinding.textView3.setPadding(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15));
        }
        dialogBinding.textView3.setTextColor(dialogBinding.textView3.getContext().getColor(R.color.T));
        final SDDialog commonDialog = new SDDialog.CustomDialogBuilder(context).setView(view).setRadius(SDDisplayHelper.dpToPx(8)).setCanceledOnTouchOutside(false).setCancelable(false).create();

        if (!isError) {
            dialogBinding.textView1.setVisibility(View.GONE);
            dialogBinding.view.setVisibility(View.GONE);
        }

        dialogBinding.textView1.setOnClickListener(v -> onCommonCancelRounded(callback, commonDialog, v));
        dialogBinding.textView2.setOnClickListener(v -> onCommonConfirmRounded(callback, commonDialog, v));
        commonDialog.show();
        return commonDialog;
    }

    /**
     * Path of the titled dialog's textView1.
     */
    public static void onTitledDialogCancel(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onCancel(sdDialog);
    }

    /**
     * Non-cancelable confirmation for a voucher exchange; textView2 reports onCancel and textView3
     * reports onConfirm. exchangeVoucherParams must be non-null.
     */
    public static void showConfirmExchangeVoucherDialog(Context context, DialogConfirmExchangeVoucherParams exchangeVoucherParams, DialogCallback callback) {
        View exchangeDialogView = LayoutInflater.from(context).inflate(R.layout.u2, null);
        DialogConfirmExchangeVoucherBinding exchangeBinding = DialogConfirmExchangeVoucherBinding.bind(exchangeDialogView);
        // A null location hides textView5; the view is still given formatted text below, but stays
        // hidden.
        ViewUtils.setGoneWhen(exchangeBinding.textView5, exchangeVoucherParams.getLocation() == null);
        ViewUtils.setTextOrEmpty(exchangeBinding.textView7, context.getString(R.string.S1));

        // The date line joins the raw date and DateFormatter's label with a space before
        // formatting it into Q1.
        exchangeBinding.textView4.setText(String.format(context.getString(R.string.Q1), exchangeVoucherParams.getDate() + " " + DateFormatter.formatDateLabel(exchangeVoucherParams.getDate())));

        List<String> actorNames = exchangeVoucherParams.getActors();
        StringBuilder namesJoiner = new StringBuilder();
        // Each name gets two trailing spaces, so ["A", "B"] becomes "A  B  "; a null or empty list
        // gives an empty string.
        if (actorNames != null && !actorNames.isEmpty()) {
            for (int index = 0; index < actorNames.size(); index++) {
                namesJoiner.append(actorNames.get(index) + "  ");
            }
        }
        exchangeBinding.textView1.setText(String.format(context.getString(R.string.P1), namesJoiner.toString()));
        exchangeBinding.textView5.setText(String.format(context.getString(R.string.R1), exchangeVoucherParams.getLocation()));
        exchangeBinding.textView6.setText(context.getString(R.string.O1));
        final SDDialog exchangeConfirmDialog = (new SDDialog.CustomDialogBuilder(context))
                .setView(exchangeDialogView)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create();
        exchangeBinding.textView2.setOnClickListener(v -> onExchangeCancel(callback, exchangeConfirmDialog, v));
        exchangeBinding.textView3.setOnClickListener(v -> onExchangeConfirm(callback, exchangeConfirmDialog, v));
        exchangeConfirmDialog.show();
    }

    public static void onTitledDialogConfirm(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * Cancelable info dialog with the fixed title T1; its button dismisses directly and nothing is
     * reported.
     */
    public static void showKnowDialog(Context context, String contentBody) {
        View view = LayoutInflater.from(context).inflate(R.layout.m3, null);
        DialogKnowBinding dialogBinding = DialogKnowBinding.bind(view);
        ViewUtils.setTextOrEmpty(dialogBinding.g, context.getString(R.string.T1));
        ViewUtils.setTextOrEmpty(dialogBinding.c, contentBody);
        // Back and outside touches also close it, again without any callback.
        final SDDialog knowDialog = new SDDialog.CustomDialogBuilder(context).setView(view).setCanceledOnTouchOutside(true).setCancelable(true).create();
        dialogBinding.b.setOnClickListener(v -> dismissSimpleDialog(knowDialog, v));
        knowDialog.show();
    }

    public static void onRewardCancel(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onCancel(sdDialog);
    }

    /**
     * Cancelable dialog whose body is H9 formatted with injectedContent. The button reports
     * onConfirm, but back or an outside touch closes it with no callback, since no cancel listener
     * is set here.
     */
    public static void showFormattedKnowDialog(Context context, String injectedContent, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.m3, null);
        DialogKnowBinding dialogBinding = DialogKnowBinding.bind(view);
        ViewUtils.setTextOrEmpty(dialogBinding.g, context.getString(R.string.I9));
        ViewUtils.setTextOrEmpty(dialogBinding.c, String.format(context.getString(R.string.H9), injectedContent));
        dialogBinding.b.setText(context.getString(R.string.G9));
        final SDDialog knowDialog = new SDDialog.CustomDialogBuilder(context).setView(view).setCanceledOnTouchOutside(true).setCancelable(true).create();
        dialogBinding.b.setOnClickListener(v -> onFormattedKnowConfirm(callback, knowDialog, v));
        knowDialog.show();
    }

    public static void onRewardConfirm(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * Cancelable dialog showing phoneNum; its button copies phoneNum to the clipboard, toasts Z1
     * and dismisses.
     */
    public static void showBindHintDialog(Context context, String phoneNum) {
        View view = LayoutInflater.from(context).inflate(R.layout.m3, null);
        DialogKnowBinding dialogBinding = DialogKnowBinding.bind(view);
        ViewUtils.setTextOrEmpty(dialogBinding.g, context.getString(R.string.a2));
        ViewUtils.setTextOrEmpty(dialogBinding.c, phoneNum);
        final SDDialog knowDialog = new SDDialog.CustomDialogBuilder(context).setView(view).setCanceledOnTouchOutside(true).setCancelable(true).create();
        dialogBinding.b.setText(context.getString(R.string.Y1));
        dialogBinding.b.setOnClickListener(v -> copyAndDismiss(context, phoneNum, knowDialog, v));
        knowDialog.show();

    }

    /**
     * Path of the first-bind dialog's textMessage.
     */
    public static void onFirstBindConfirm(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * Shows the profile sheet without an invite-code row.
     */
    public static void showActorInfoSheet(Context context, ActorInfoResponse targetActor, UserInfo coupleInfo) {
        buildActorInfoSheet(context, targetActor, coupleInfo, null);
    }

    public static void onWechatCancel(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onCancel(sdDialog);
    }

    /**
     * Profile bottom sheet for either an actor or a user. targetActor wins when both are given;
     * with neither, only the reset state shows, with empty avatar, name and bio. Header fields are
     * collected into locals inside the branch and applied once after it.
     */
    public static void buildActorInfoSheet(Context context, ActorInfoResponse targetActor, UserInfo coupleInfo, @Nullable String inviteCode) {
        View sheetView = LayoutInflater.from(context).inflate(R.layout.I4, null, false);
        DialogWatchInfoBinding sheetBinding = DialogWatchInfoBinding.bind(sheetView);
        // Reset: the ID text b, auth badge i, member icon l and tag area k start invisible, and
        // the tag container j is cleared; the branches reveal only what their data supports.
        ViewUtils.setInvisibleWhen(sheetBinding.b, Boolean.TRUE);
        ViewUtils.setInvisibleWhen(sheetBinding.i, Boolean.TRUE);
        ViewUtils.setInvisibleWhen(sheetBinding.l, Boolean.TRUE);
        sheetBinding.j.removeAllViews();
        ViewUtils.setInvisibleWhen(sheetBinding.k, Boolean.TRUE);
        String numberText = "";
        String nicknameText = "";
        String bioText = "";
        String headUrl = "";
        Integer membershipType = null;
        boolean isMember = false;

        // The invite row is added before any tag, so it comes first and gives the first tag a
        // start margin through addTagView's child-count check.
        if (!TextUtils.isEmpty(inviteCode)) {
            addIconTextRow(sheetBinding.j, inviteCode);
        }

        if (targetActor != null) {
            headUrl = targetActor.getAvatar();
            nicknameText = targetActor.getNickname();
            bioText = targetActor.getIntro();
            membershipType = targetActor.getMembershipType();
            // Counts as a member only when the status is exactly 1; the null check prevents
            // unboxing a null Integer.
            isMember = targetActor.getMemberStatus() != null && targetActor.getMemberStatus() == 1;
            sheetBinding.g.setVisibility(View.VISIBLE);
            // A missing like count shows as "0" in the g2 template.
            String likeText = targetActor.getLikeNum() == null ? "0" : String.valueOf(targetActor.getLikeNum());
            String likeCopy = String.format(context.getString(R.string.g2), likeText);
            sheetBinding.g.setText(likeCopy);
            ViewUtils.setGoneWhen(sheetBinding.i, !BooleanUtils.isYes(targetActor.getIsAuth()));
            // The settled-in tag G7 takes precedence over the auth tag r8, so at most one of them
            // is added.
            if (Boolean.TRUE.equals(targetActor.getHasSettledIn())) {
                addTagView(sheetBinding.j, context.getString(R.string.G7));
            } else if (BooleanUtils.isYes(targetActor.getIsAuth())) {
                addTagView(sheetBinding.j, context.getString(R.string.r8));
            }
            // Gender 1 and 0 each get a tag; any other value or null adds none.
            if (targetActor.getGender() != null) {
                if (targetActor.getGender() == 1) {
                    addTagView(sheetBinding.j, "男");
                } else if (targetActor.getGender() == 0) {
                    addTagView(sheetBinding.j, "女");
                }
            }
            // An age below 0 from calculateAge adds no tag.
            int age = DateFormatter.calculateAge(targetActor.getBirth());
            if (age >= 0) {
                addTagView(sheetBinding.j, age + "岁");
            }
            // 3. 身高
            if (!TextUtils.isEmpty(targetActor.getHeight())) {
                // Strips "cm" before formatting into p8, so "175cm" and "175" both yield 175; a
                // value that is only "cm" trims to empty and adds nothing.
                String realHeight = targetActor.getHeight().replace("cm", "").trim();
                if (!TextUtils.isEmpty(realHeight)) {
                    addTagView(sheetBinding.j, String.format(context.getString(R.string.p8), realHeight));
                }
            }

            // 4. 毕业学校
            if (!TextUtils.isEmpty(targetActor.getGraduateSchool())) {
                addTagView(sheetBinding.j, targetActor.getGraduateSchool());
            }

            // 5. 省市
            String location = joinNonEmpty(targetActor.getProvince(), targetActor.getCity());
            if (!TextUtils.isEmpty(location)) {
                addTagView(sheetBinding.j, location);
            }

            // 6. ID
            if (Boolean.TRUE.equals(targetActor.getHasSettledIn())) {
                // Settled-in actors show externalId; others fall back to celebrityId as text. A
                // null externalId leaves numberText null, and TextUtils.isEmpty then skips the ID
                // row.
                numberText = targetActor.getExternalId();
            } else if (targetActor.getCelebrityId() != null) {
                numberText = String.valueOf(targetActor.getCelebrityId());
            }

            if (!TextUtils.isEmpty(numberText)) {
                ViewUtils.setInvisibleWhen(sheetBinding.b, Boolean.FALSE);
                sheetBinding.b.setText(String.format(context.getString(R.string.q8), numberText));
                // Copied into a new local because numberText is reassigned and so cannot be
                // captured by the lambda.
                String actorIdCopy = numberText;
                sheetBinding.b.setOnClickListener(v -> copyIdAndNotify(context, actorIdCopy, v));
            }
        } else if (coupleInfo != null) {
            // The user branch fills the same header fields, hides the like count, and adds only
            // the status tag and school, with no gender, age, height or location tags.
            headUrl = coupleInfo.getAvatar();
            nicknameText = coupleInfo.getNickname();
            bioText = coupleInfo.getIntro();
            membershipType = coupleInfo.getMembershipType();
            isMember = coupleInfo.getMemberStatus() != null && coupleInfo.getMemberStatus() == 1;
            sheetBinding.g.setVisibility(View.GONE);

            ViewUtils.setGoneWhen(sheetBinding.i, !BooleanUtils.isYes(coupleInfo.getIsAuth()));

            if (Boolean.TRUE.equals(coupleInfo.getHasSettledIn())) {
                addTagView(sheetBinding.j, context.getString(R.string.G7));
            } else if (BooleanUtils.isYes(coupleInfo.getIsAuth())) {
                addTagView(sheetBinding.j, context.getString(R.string.r8));
            }

            // 2. 学校

            if (!TextUtils.isEmpty(coupleInfo.getGraduateSchool())) {
                addTagView(sheetBinding.j, coupleInfo.getGraduateSchool());
            }

            // 3. ID
            if (coupleInfo.getExternalId() != null) {
                // When the external ID is null, numberText stays "" and the ID row stays
                // invisible.
                numberText = String.valueOf(coupleInfo.getExternalId());
            }

            if (!TextUtils.isEmpty(numberText)) {
                ViewUtils.setInvisibleWhen(sheetBinding.b, Boolean.FALSE);
                sheetBinding.b.setText(String.format(context.getString(R.string.q8), numberText));
                String coupleIdCopy = numberText;
                // Uses a separately captured copy for the same reason as the actor branch.
                sheetBinding.b.setOnClickListener(v -> copyNumberAndNotify(context, coupleIdCopy, v));
            }
        }

        // Tag area k is revealed only when j holds at least one child, the invite row included.
        if (sheetBinding.j.getChildCount() > 0) {
            ViewUtils.setInvisibleWhen(sheetBinding.k, Boolean.FALSE);
        }

        ImageLoader.loadUrl(sheetBinding.c, headUrl);
        sheetBinding.h.setText(nicknameText);
        // The member icon needs isMember; non-members get it hidden again after the reset.
        if (isMember) {
            ViewBinder.bindMemberLevelIcon(sheetBinding.l, membershipType);
        } else {
            ViewUtils.setInvisibleWhen(sheetBinding.l, Boolean.TRUE);
        }
        sheetBinding.e.setText(bioText);

        int roundRadius = SDDisplayHelper.dpToPx(24);

        // Only the top corners are rounded, 24dp each.
        SDBottomSheet.CustomDialogBuilder builder = new SDBottomSheet.CustomDialogBuilder(context)
                .setRadius(roundRadius, roundRadius, 0, 0)
                .setContentView(sheetView);

        SDBottomSheet actorSheet = builder.build();

        // d closes the sheet; show() comes last, so every view is filled before the sheet appears.
        sheetBinding.d.setOnClickListener(v -> dismissActorSheet(actorSheet, v));
        actorSheet.show();
    }

    public static void onWechatConfirm(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * Non-cancelable dialog with an optional title and body, where an empty one is hidden; view e
     * is kept invisible and the button reports onConfirm.
     */
    public static void showKnowDialogWithCallback(Context context, String headerText, String bodyText, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.m3, null);
        DialogKnowBinding dialogBinding = DialogKnowBinding.bind(view);
        ViewUtils.setInvisibleWhen(dialogBinding.e, Boolean.TRUE);
        ViewUtils.setGoneWhen(dialogBinding.g, TextUtils.isEmpty(headerText));
        ViewUtils.setGoneWhen(dialogBinding.c, TextUtils.isEmpty(bodyText));
        ViewUtils.setTextOrEmpty(dialogBinding.g, headerText);
        ViewUtils.setTextOrEmpty(dialogBinding.c, bodyText);
        final SDDialog knowDialog = (new SDDialog.CustomDialogBuilder(context)).setView(view).setCanceledOnTouchOutside(false).setCancelable(false).create();
        dialogBinding.b.setOnClickListener(v -> onKnowConfirmed(callback, knowDialog, v));
        knowDialog.show();
    }

    /**
     * Returns without starting or dismissing when the Activity is gone; otherwise starts
     * BuSignActivity with activityId and then closes the dialog.
     */
    public static void openSignActivity(Context context, String activityId, SDDialog popDialog, View v) {
        if (!SDActivityUtils.isActivityAlive(context)) {
            return;
        }
        BuSignActivity.start(context, activityId);
        popDialog.dismiss();
    }

    /**
     * Info dialog with two modes chosen by isDefaultLabel: the default label shows the starlight
     * amounts view e and hides free text c; any other label hides e and shows detailText as HTML.
     */
    public static void showStarlightKnowDialog(Context context, String labelTitle, String detailText, @Nullable String buttonText, @Nullable StarlightSupplyConfig starlightConfig, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.m3, null);
        DialogKnowBinding dialogBinding = DialogKnowBinding.bind(view);
        ViewUtils.setGoneWhen(dialogBinding.g, TextUtils.isEmpty(labelTitle));
        ViewUtils.setTextOrEmpty(dialogBinding.g, labelTitle);
        if (isDefaultLabel(context, labelTitle)) {
            ViewUtils.setInvisibleWhen(dialogBinding.c, Boolean.TRUE);
            ViewUtils.setInvisibleWhen(dialogBinding.e, Boolean.FALSE);
            bindStarlightSupply(dialogBinding, starlightConfig);
        } else {
            ViewUtils.setInvisibleWhen(dialogBinding.e, Boolean.TRUE);
            boolean contentEmpty = TextUtils.isEmpty(detailText);
            ViewUtils.setGoneWhen(dialogBinding.c, contentEmpty);
            if (!contentEmpty) {
                // Flag 0 is HtmlCompat's legacy mode; LinkMovementMethod makes links in the HTML
                // tappable.
                dialogBinding.c.setText(androidx.core.text.HtmlCompat.fromHtml(detailText, 0));
                dialogBinding.c.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // An empty buttonText keeps the layout's button label.
        if (!TextUtils.isEmpty(buttonText)) {
            dialogBinding.b.setText(buttonText);
        }
        // Non-cancelable, so the button and its onConfirm path are the only way the user closes
        // it.
        final SDDialog knowDialog = new SDDialog.CustomDialogBuilder(context).setView(view).setCanceledOnTouchOutside(false).setCancelable(false).create();
        dialogBinding.b.setOnClickListener(v -> onAlertConfirmed(callback, knowDialog, v));
        knowDialog.show();

    }

    /**
     * Path of showCommonDialog's textView1.
     */
    public static void onCommonCancel(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onCancel(sdDialog);
    }

    /**
     * Agreement bottom sheet with 20dp top corners; only okBtn is wired, to onSheetConfirmed, and
     * the body links the service and privacy pages.
     */
    public static void showAgreementSheet(final Context context, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.o3, null, false);
        TextView contentTv = view.findViewById(R.id.V);
        View okBtn = view.findViewById(R.id.U);
        int roundRadius = SDDisplayHelper.dpToPx(20);
        final SDBottomSheet bottomSheet = (new SDBottomSheet.CustomDialogBuilder(context))
                .setContentView(view)
                .setRadius(roundRadius, roundRadius, 0, 0)
                .build();
        okBtn.setOnClickListener(v -> onSheetConfirmed(callback, bottomSheet, v));
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(context.getText(R.string.L1));
        ClickableSpan clickSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebLinks.openPrivacyPolicyPage(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Only the color is overridden; the underline comes from ClickableSpan's default
                // drawing through super.
                ds.setColor(context.getColor(R.color.n0));
            }
        };
        ClickableSpan clickSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebLinks.openServicePage(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getColor(R.color.n0));
            }
        };
        applyClickableSpan(spannableStr, clickSpan3, "《用户协议》");
        applyClickableSpan(spannableStr, clickSpan1, "《隐私政策》");
        contentTv.setText(spannableStr);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Shown through showDialogHidingKeyboard, so in an Activity the keyboard is hidden first
        // and the sheet appears on a posted call.
        showDialogHidingKeyboard(context, bottomSheet);
    }

    public static void onCommonConfirm(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * Codes 10000, 10001, 10002 and 41212 get a non-cancelable dialog titled m2 whose callback
     * dismisses on both paths; any other code gets a short toast of errorMsg.
     */
    public static void showErrorMessage(Context context, int errorCode, String errorMsg) {
        if (errorCode == 10000 || errorCode == 10001 || errorCode == 10002 || errorCode == 41212) {
            showKnowDialogWithCallback(context, context.getString(R.string.m2), errorMsg, new DialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {
            ToastUtils2.showShort(errorMsg);
        }
    }

    /**
     * Path of createCommonDialog's textView1.
     */
    public static void onBottomCancel(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onCancel(sdDialog);
    }

    /**
     * Non-cancelable notice with fixed strings; its button only dismisses.
     */
    public static void showNoticeDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.m3, null);
        DialogKnowBinding dialogBinding = DialogKnowBinding.bind(view);
        ViewUtils.setTextOrEmpty(dialogBinding.g, context.getString(R.string.wb));
        ViewUtils.setTextOrEmpty(dialogBinding.c, context.getString(R.string.vb));
        ViewUtils.setTextOrEmpty(dialogBinding.b, context.getString(R.string.ub));
        final SDDialog knowDialog = new SDDialog.CustomDialogBuilder(context).setView(view).setCanceledOnTouchOutside(false).setCancelable(false).create();
        dialogBinding.b.setOnClickListener(v -> dismissKnowDialog(knowDialog, v));
        knowDialog.show();
    }

    /**
     * Path of createCommonDialog's textView2, which is the only button left when isError is false.
     */
    public static void onBottomConfirm(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * Thanks dialog for a support campaign; compaignDetail must be non-null. The summary colors
     * the formatted DKP amount from fixed index 6, so an amount of "1.5" colors [6, 9). The share
     * button closes the dialog, builds a share path, loads the cover bitmap, and opens ShareDialog
     * only when that load succeeds.
     */
    public static void showPowerAssistanceDialog(final Context context, Long dramaId, GetCompaignDetailResponse compaignDetail) {
        View view = LayoutInflater.from(context).inflate(R.layout.G3, null);
        DialogPowerAssistanceGratefulBinding gratefulBinding = DialogPowerAssistanceGratefulBinding.bind(view);
        ImageLoader.loadUrl(gratefulBinding.icon1, compaignDetail.getFansGroupLeaderAvatarUrl());
        gratefulBinding.footerText.setText(String.format(context.getString(R.string.N1), compaignDetail.getFansGroupLeaderUserName()));
        String injectedAmount = NumberFormatter.formatLongWithUnit(compaignDetail.getTotalSupportDkp(), Integer.valueOf(100), "", false);
        String thankYouText = String.format(context.getString(R.string.M1), injectedAmount);
        SpannableStringBuilder richTextBuilder = new SpannableStringBuilder(thankYouText);
        int amountStartPos = 6;
        int amountEndPos = amountStartPos + injectedAmount.length();
        richTextBuilder.setSpan(new ForegroundColorSpan(context.getColor(R.color.n0)), amountStartPos, amountEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        gratefulBinding.text2.setText(richTextBuilder);
        // Back closes it but outside touches do not; the size is fixed at 285dp square.
        final SDDialog gratefulDialog = new SDDialog.CustomDialogBuilder(context)
                .setView(view)
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setWidth(SDDisplayHelper.dpToPx(285), SDDisplayHelper.dpToPx(285))
                .create();
        gratefulBinding.icon2.setOnClickListener(v -> dismissGratefulDialog(gratefulDialog, v));
        // Debounced so that repeated taps do not start several bitmap loads and share dialogs.
        gratefulBinding.text1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View innerView) {
                // Dismissed before anything else, so the dialog closes even for contexts that
                // cannot host the share dialog.
                gratefulDialog.dismiss();
                // The share dialog needs a support FragmentManager, which is taken from an
                // AppCompatActivity.
                if (!(context instanceof AppCompatActivity)) return;

                try {
                    // dramaId wins when it is positive, else the campaign id, else 0. Examples:
                    // dramaId 7 gives 7; a null dramaId with id 42 gives 42; both missing give 0,
                    // and no path is built.
                    long targetId = (dramaId != null && dramaId > 0L) ? dramaId : (compaignDetail.getId() == null ? 0L : compaignDetail.getId());
                    String navStr = null;

                    if (targetId > 0L) {

                        // LinkedHashMap iterates in insertion order: resourceId, dramaName,
                        // creatorName, dkp, shareImageUrl, with null or empty values left out.
                        Map<String, String> navParams = new LinkedHashMap<>();
                        navParams.put("resourceId", String.valueOf(targetId));
                        String resName = compaignDetail.getPlayletName();
                        if (resName != null && !resName.isEmpty()) {
                            navParams.put("dramaName", resName);
                        }
                        // The creator name falls back from the group leader name to the celebrity
                        // name to the resource name; the first non-empty one is used.
                        String creatorName = compaignDetail.getFansGroupLeaderUserName();
                        if (creatorName == null || creatorName.isEmpty()) {
                            creatorName = compaignDetail.getCelebrityName();
                        }
                        if (creatorName == null || creatorName.isEmpty()) {
                            creatorName = compaignDetail.getResourceName();
                        }
                        if (creatorName != null && !creatorName.isEmpty()) {
                            navParams.put("creatorName", creatorName);
                        }
                        String formattedDkp = NumberFormatter.formatLongWithUnit(
                                compaignDetail.getTotalSupportDkp(), 100, "", false);
                        // An empty formatted amount is not sent as a parameter.
                        if (!formattedDkp.isEmpty()) {
                            navParams.put("dkp", formattedDkp);
                        }
                        String coverUrl = compaignDetail.getCoverOss();
                        if (coverUrl != null && !coverUrl.isEmpty()) {
                            navParams.put("shareImageUrl", coverUrl);
                        }
                        navStr = ShareUtils.buildPathWithQuery(
                                "mall_dkp_power_cast_detail", navParams);

                    }
                    // Center-crop first, then 8dp rounded corners, in the order
                    // MultiTransformation receives them.
                    com.bumptech.glide.load.MultiTransformation<Bitmap> transform = new com.bumptech.glide.load.MultiTransformation<>(
                            new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new com.bumptech.glide.load.resource.bitmap.RoundedCorners(
                                    SDDisplayHelper.dpToPx(8))
                    );
                    // Copied to a final local for capture by the anonymous target, because navStr
                    // is assigned after its declaration.
                    final String finalNavStr = navStr;

                    // The share dialog opens from onResourceReady, after the load completes; the
                    // surrounding catch covers only the synchronous setup, not these later
                    // callbacks.
                    Glide.with(context).asBitmap()
                            .load(new ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(compaignDetail.getCoverOss())))
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(transform))
                            .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // A failed load ends here, so no share dialog opens.
                                    super.onLoadFailed(errorDrawable);
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource,
                                                            @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    // The cast holds because the instanceof check returned early
                                    // for other contexts. A null path shares default content;
                                    // otherwise content is built from the path.
                                    FragmentManager fm = ((AppCompatActivity) context)
                                            .getSupportFragmentManager();
                                    ShareDialog.showShareDialog(fm, finalNavStr != null ? ShareUtils.buildShareContentFromJump(context, finalNavStr) : ShareUtils.buildDefaultShareContent(context));
                                }
                            });

                } catch (Exception ex) {
                    // Exceptions while building the request are printed and dropped; the dialog is
                    // already dismissed by then.
                    ex.printStackTrace();
                }
            }
        });

        gratefulDialog.show();
    }

    /**
     * Path of the rounded dialog's textView1.
     */
    public static void onCommonCancelRounded(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onCancel(sdDialog);
    }

    /**
     * Non-cancelable referral recall dialog; hasActivity picks the button, title and message
     * strings as a set. The width is fixed at 270dp after show(), and the height wraps. Returns
     * the shown dialog.
     */
    public static SDDialog showReferralRecallDialog(Context context, boolean hasActivity, @NonNull String externalId, @NonNull DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.L3, null);
        DialogReferralRecallBindBinding recallBinding = DialogReferralRecallBindBinding.bind(view);
        SDDialog recallDialog = (new SDDialog.CustomDialogBuilder(context))
                .setView(view)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setBackground(null)
                .setBackgroundColor(context.getColor(R.color.K0))
                .setRadius(0)
                .create();
        recallBinding.bindText.setText(hasActivity ? context.getString(R.string.ge) : context.getString(R.string.he));
        if (hasActivity) {
            recallBinding.titleText.setText(R.string.ie);
            recallBinding.messageText.setText(R.string.je);
        } else {
            recallBinding.titleText.setText(R.string.ke);
            recallBinding.messageText.setText(R.string.le);
        }
        recallBinding.inviteCodeText.setText(externalId);
        // buttonLayout confirms and closeImage cancels; both leave dismissal to the callback.
        recallBinding.buttonLayout.setOnClickListener(v -> onReferralPrimary(callback, recallDialog, v));
        recallBinding.closeImage.setOnClickListener(v -> onReferralSecondary(callback, recallDialog, v));
        recallDialog.show();
        if (recallDialog.getWindow() != null) {
            int width = SDDisplayHelper.dpToPx(270);
            recallDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return recallDialog;
    }

    /**
     * Path of the rounded dialog's textView2.
     */
    public static void onCommonConfirmRounded(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * Inflates one of two layouts. With includeExtraBtn it shows two actions, onOptionA and
     * onOptionB, plus cancel; otherwise one action, onOptionA, plus cancel. Both use 12dp top
     * corners.
     */
    public static void showOptionSheet(Context context, boolean includeExtraBtn, ConfirmCallback confirmCallback) {


        // Declared without a value and assigned once in each branch, so it stays effectively final
        // and the lambdas can capture it.
        SDBottomSheet bottomSheet;

        if (includeExtraBtn) {
            View sheetView = LayoutInflater.from(context).inflate(R.layout.R3, null, false);

            TextView topTv = sheetView.findViewById(R.id.l);
            TextView middleTv = sheetView.findViewById(R.id.m);
            TextView bottomTv = sheetView.findViewById(R.id.P3);
            topTv.setText(R.string.ye);
            middleTv.setText(R.string.Ie);
            int radius = SDDisplayHelper.dpToPx(12);
            bottomSheet = new SDBottomSheet.CustomDialogBuilder(context)
                    .setRadius(radius, radius, 0, 0)
                    .setContentView(sheetView)
                    .build();

            topTv.setOnClickListener(v -> onSheetOptionA(confirmCallback, bottomSheet, v));
            middleTv.setOnClickListener(v -> onSheetOptionB(confirmCallback, bottomSheet, v));
            bottomTv.setOnClickListener(v -> dismissOptionSheet(bottomSheet, v));
        } else {
            View sheetView = LayoutInflater.from(context).inflate(R.layout.S3, null, false);
            TextView topTv = sheetView.findViewById(R.id.l);
            TextView bottomTv = sheetView.findViewById(R.id.P3);
            topTv.setText(R.string.se);

            int radius = SDDisplayHelper.dpToPx(12);
            bottomSheet = new SDBottomSheet.CustomDialogBuilder(context)
                    .setRadius(radius, radius, 0, 0)
                    .setContentView(sheetView)
                    .build();


            topTv.setOnClickListener(v -> onSheetSingleOption(confirmCallback, bottomSheet, v));
            bottomTv.setOnClickListener(v -> dismissSingleSheet(bottomSheet, v));
        }
        // A single show() after either branch.
        bottomSheet.show();
    }


    /**
     * Path of the voucher dialog's textView2.
     */
    public static void onExchangeCancel(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onCancel(sdDialog);
    }

    /**
     * One-action sheet; canWithdraw only chooses Ne or He as the row text, and the press arrives
     * as onOptionA.
     */
    public static void showSingleOptionSheet(Context context, boolean canWithdraw, ConfirmCallback confirmCallback) {
        View sheetView = LayoutInflater.from(context).inflate(R.layout.S3, null, false);
        TextView topTv = sheetView.findViewById(R.id.l);
        TextView bottomTv = sheetView.findViewById(R.id.P3);
        topTv.setText(canWithdraw ? context.getString(R.string.Ne) : context.getString(R.string.He));
        int radius = SDDisplayHelper.dpToPx(12);
        SDBottomSheet bottomSheet = new SDBottomSheet.CustomDialogBuilder(context)
                .setRadius(radius, radius, 0, 0)
                .setContentView(sheetView)
                .build();

        topTv.setOnClickListener(v -> onSheetCommonOption(confirmCallback, bottomSheet, v));
        bottomTv.setOnClickListener(v -> dismissCommonSheet(bottomSheet, v));
        bottomSheet.show();
    }

    /**
     * Path of the voucher dialog's textView3.
     */
    public static void onExchangeConfirm(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * errorMsg is toasted as given unless it is empty, context is non-null and errorCode is 10008,
     * in which case Te is used. An empty message with any other code is still passed to the toast.
     */
    public static void showErrorToast(Context context, int errorCode, String errorMsg) {
        int resId = R.string.Te;
        String toastMsg = errorMsg;
        if (TextUtils.isEmpty(toastMsg) && context != null && errorCode == 10008) {
            toastMsg = context.getString(resId);
        }
        ToastUtils2.showShort(toastMsg);
    }

    public static void dismissSimpleDialog(SDDialog sdDialog, View v) {
        sdDialog.dismiss();
    }

    /**
     * Plain solid GradientDrawable with no radius; the invite dialog sets its corner radius after
     * creating it.
     */
    public static GradientDrawable createSolidDrawable(@ColorInt int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Path of showFormattedKnowDialog's button.
     */
    public static void onFormattedKnowConfirm(DialogCallback dialogCallback, SDDialog sdDialog, View v) {
        dialogCallback.onConfirm(sdDialog);
    }

    /**
     * permissionCallback must not be null; the option handlers call it without a check. The first
     * option maps to onTakePhoto and the second to onChooseFromAlbum.
     */
    public static void showBottomActionSheet(Context context, PermissionCallback permissionCallback) {
        // Both action rows and cancel close the sheet after their work; the sheet appears through
        // showDialogHidingKeyboard.
        View sheetView = LayoutInflater.from(context).inflate(R.layout.B3, null, false);
        TextView option1Tv = sheetView.findViewById(R.id.Dx);
        TextView option2Tv = sheetView.findViewById(R.id.O3);
        TextView cancelTv = sheetView.findViewById(R.id.P3);

        int radius = SDDisplayHelper.dpToPx(12);
        SDBottomSheet bottomSheet = new SDBottomSheet.CustomDialogBuilder(context)
                .setRadius(radius, radius, 0, 0)
                .setContentView(sheetView)
                .build();

        option1Tv.setOnClickListener(v -> onShareSheetB(permissionCallback, bottomSheet, v));
        option2Tv.setOnClickListener(v -> onShareSheetA(permissionCallback, bottomSheet, v));
        cancelTv.setOnClickListener(v -> dismissShareSheet(bottomSheet, v));
        showDialogHidingKeyboard(context, bottomSheet);

    }

    /**
     * Copy, toast, then dismiss; the toast is posted before the dialog closes.
     */
    public static void copyAndDismiss(Context context, String copiedText, SDDialog sdDialog, View view) {
        ClipboardUtils.copyToClipboard(context, copiedText);
        ToastUtils2.showShort(context.getString(R.string.Z1));
        sdDialog.dismiss();
    }

    /**
     * Used by the actor branch of the profile sheet; the sheet stays open after copying.
     */
    public static void copyIdAndNotify(Context context, String copiedId, View v) {
        ClipboardUtils.copyToClipboard(context, copiedId);
        ToastUtils2.showShort(context.getString(R.string.n8));
    }

    /**
     * Used by the user branch of the profile sheet, with the same copy-and-toast steps as
     * copyIdAndNotify.
     */
    public static void copyNumberAndNotify(Context context, String copiedId, View v) {
        ClipboardUtils.copyToClipboard(context, copiedId);
        ToastUtils2.showShort(context.getString(R.string.n8));
    }

    /**
     * Close control d of the profile sheet.
     */
    public static void dismissActorSheet(SDBottomSheet actorSheet, View v) {
        actorSheet.dismiss();
    }
}
