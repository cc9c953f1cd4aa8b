/*
 * A bottom sheet for buying a membership: it shows a user header, a three-column price grid,
 * agreement links, two pay-type rows and a pay button. init fills the grid from the price list
 * that PaymentManager caches, fills the header from cached or fetched user info, and shows the
 * first price. Picking a price, either at open or by tap, runs showPriceDetails, which refreshes
 * the agreement links and rebinds the pay-type and pay-button listeners. Tapping pay starts
 * payment at once if the agreement box is ticked; otherwise it shows an agreement dialog whose
 * confirm calls startPayment. startPayment passes payType, the selected price, pageSource and
 * callback to PayViewModel, and on success it closes the sheet and publishes "pay_success".
 */
package com.prinorex.payment.page;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.dataeye.base.ui.CommonWebViewActivity;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDProtocolView;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.prinorex.fansjcc.helper.WeChatApiManager;
import com.prinorex.fansjcc.adapter.PriceAdapter;
import com.prinorex.fansjcc.agreement.ToastHelper;
import com.prinorex.fansjcc.api.ApiManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.bumptech.glide.request.RequestOptions;
import com.prinorex.fansjcc.res.DrawableRes2;
import com.prinorex.fansjcc.res.LayoutIds;
import com.prinorex.fansjcc.res.StringRes2;
import com.prinorex.fansjcc.toast.DateFormatter;
import com.prinorex.fansjcc.toast.EventTracker;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.UrlConfig;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.prinorex.fansjcc.vip.PayCallback;
import com.prinorex.fansjcc.vip.PaymentManager;
import com.prinorex.fansjcc.vip.PriceBinder;
import com.prinorex.payment.data.PriceListResponse;
import com.prinorex.payment.data.UserInfo;
import com.prinorex.payment.databinding.DialogPaymentBinding;
import com.prinorex.payment.enums.PayType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * init and every helper read binding, which is only assigned in addContentView, so that method
 * must have run before any of them.
 */
public class PaymentDialog extends SDBottomSheetDialogFragment {


    public DialogPaymentBinding binding;
    /**
     * Always holds the type whose icon shows as selected, because selectPayType switches a WeChat
     * choice to Alipay when WeChat is missing before it stores the value.
     */
    public PayType payType = PayType.ALI_PAY;

    public PayViewModel viewModel;
    public PriceAdapter priceAdapter;
    public String pageSource;
    /**
     * This is passed through to the view model untouched; it is separate from the result callback
     * that startPayment creates.
     */
    public PayCallback callback;

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public View addContentView() {
        // The view is inflated without attaching it to a parent, because the base sheet places the
        // returned view itself.
        View inflate = LayoutInflater.from(getContext()).inflate(LayoutIds.dialogPaymentLayout, null, false);
        binding = DialogPaymentBinding.bind(inflate);
        return inflate;
    }

    @Override
    public void init() {
        viewModel = new PayViewModel();

        // Uses the cached user info if there is any; otherwise it fetches it and calls itself
        // again once the fetch succeeds, if the sheet is still open.
        loadUserInfo();

        // This copy of the list only picks the initial price; the adapter is given its own read of
        // the list.
        List<PriceListResponse> priceList = PaymentManager.getInstance().getPriceList();

        setHeightPercent(0.9f);
        setRadius(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(12), 0, 0);

        // The item-click listener and the open event below share one map, which is cleared before
        // each use so no key carries over.
        Map<String, Object> params = new HashMap<>();

        this.priceAdapter = new PriceAdapter(PaymentManager.getInstance().getPriceList(), new ItemClickListener<PriceListResponse>() {
            @Override
            public void onItemClick(View view, PriceListResponse data) {

                PriceBinder.setPriceText(binding.actionBtnText, data);
                binding.payItem1Price.setText(data.getDescription());

                showPriceDetails(data);

                // Tracking runs only when pageSource is set. Validity months of 1, 3 and 12 map to
                // month, quarter and year. Any other count, for example 6, puts null under
                // vip_duration.
                if (!TextUtils.isEmpty(pageSource)) {
                    params.clear();
                    params.put("page_source", pageSource);
                    String duration = null;
                    if (data.getValidityMonths() == 1) {
                        duration = "month";
                    } else if (data.getValidityMonths() == 3) {
                        duration = "quarter";
                    } else if (data.getValidityMonths() == 12) {
                        duration = "year";
                    }
                    params.put("vip_duration", duration);
                    EventTracker.trackEvent(view.getContext(), "vip_duration_select", params);
                }
            }
        });

        binding.recyclerView.setAdapter(priceAdapter);
        // The price cards sit three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        // This event is logged on every open with a fixed "year" and no page_source, whatever
        // price is shown first.
        params.clear();
        params.put("vip_duration", "year");
        EventTracker.trackEvent(getContext(), "vip_duration_select", params);

        // With a null or empty list, showPriceDetails never runs, so the pay button and both
        // pay-type rows get no click listeners.
        if (!(priceList == null || priceList.isEmpty())) {
            PriceBinder.setPriceText(binding.actionBtnText, priceList.get(0));
            binding.payItem1Price.setText(priceList.get(0).getDescription());

            showPriceDetails(priceList.get(0));

        }

        binding.protocolView.setProtocolOneText(getString(StringRes2.vip_service_agreement));

        binding.rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Runs for the first price and again on every price tap, replacing the protocol and click
     * listeners each time.
     */
    public final void showPriceDetails(PriceListResponse priceListResponse) {

        binding.protocolView.setProtocolOneText(getString(StringRes2.vip_service_agreement));
        binding.protocolView.setProtocolOneUrl(UrlConfig.vipAgreementUrl);

        // 自动续费时
        if (priceListResponse.getMembershipType() != null && priceListResponse.getMembershipType() > 3) {
            binding.protocolView.setProtocolTwoUrl(UrlConfig.autoPayVipAgreementUrl);
            binding.protocolView.setProtocolTwoText(getString(StringRes2.auto_renew_agreement));
        } else {
            // Only the text is cleared; the second URL keeps whatever value it was given before.
            binding.protocolView.setProtocolTwoText(null);
        }
        binding.protocolView.setListener(new SDProtocolView.SDProtocolListener() {
            @Override
            public void clickProtocolOne(String url) {
                CommonWebViewActivity.start(requireActivity(), "会员服务", url);
            }

            @Override
            public void clickProtocolTwo(String url) {
                CommonWebViewActivity.start(requireActivity(), "自动续费协议", url);
            }

            @Override
            public void clickProtocolThree(String url) {

            }
        });

        // Re-applying the stored type keeps the two pay icons in line with payType after the views
        // are rebound.
        selectPayType(payType);
        // actionContainer selects WeChat and optionsContainer selects Alipay.
        binding.actionContainer.setOnClickListener(this::onWechatSelected);
        binding.optionsContainer.setOnClickListener(this::onAliSelected);
        binding.actionBtnText.setOnClickListener(this::onPayClicked);
    }

    /**
     * Fills the header from cached user info. On a cache miss it fetches the info and comes back
     * here through the success callback.
     */
    public final void loadUserInfo() {

        UserInfo userInfo = PaymentManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // The avatar loads circle-cropped, and the default avatar serves as both placeholder
            // and error image.
            Glide.with(SDActivityUtils.getActivity(binding.protocolViewCheck))
                    .load(userInfo.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(DrawableRes2.default_avatar)
                    .error(DrawableRes2.default_avatar)
                    .into(binding.protocolViewCheck);
            binding.buttonStickyNotice.setText(userInfo.getNickname());
            binding.footerLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            PriceBinder.setMemberLevelIcon(binding.payItem2Arrow, userInfo.getMembershipType());

            // A null or 0 memberStatus counts as not a member. The sheet then logs a popup-show
            // event with a fixed page_source, shows the promo text and the rights link, and hides
            // the title.
            if (userInfo.getMemberStatus() == null || userInfo.getMemberStatus() == 0) {

                Map<String, Object> params = new HashMap<>();
                params.put("page_source", "profile_other_vip_icon_btn");// 个人页 - 其他
                EventTracker.trackEvent(getContext(), "vip_popup_show", params);

                binding.buttonStickyText.setVisibility(View.VISIBLE);
                binding.footerLink.setVisibility(View.VISIBLE);

                binding.dialogTitle.setVisibility(View.GONE);
                binding.dialogTitle.setText("");

                binding.footerLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonWebViewActivity.start(requireActivity(), "会员权益", UrlConfig.vipRightsUrl);
                    }
                });

            } else {
                // Members see the title instead of the promo views. The title stays empty unless a
                // future end time fills it below.
                binding.buttonStickyText.setVisibility(View.GONE);
                binding.footerLink.setVisibility(View.GONE);

                binding.dialogTitle.setVisibility(View.VISIBLE);
                binding.dialogTitle.setText("");

                // The end time must parse with this pattern and lie in the future. An empty or
                // past end time leaves the title visible but blank.
                if (!TextUtils.isEmpty(userInfo.getEndTime())) {
                    long time = DateFormatter.parseTime(userInfo.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    if (time > System.currentTimeMillis()) {
                        String buff = String.format(getContext().getString(StringRes2.vip_expire_format), DateFormatter.formatTime(time, "yyyy-MM-dd"));
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(buff);

                        if (!TextUtils.isEmpty(spannableStringBuilder)) {
                            // Only the last eight characters are clickable; for a 30-character
                            // text that is 22 to 30. They are drawn in the accent colour,
                            // underlined, and open the rights page.
                            spannableStringBuilder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    CommonWebViewActivity.start(requireActivity(), "会员权益", UrlConfig.vipRightsUrl);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor("#FC573F"));
                                    ds.setUnderlineText(true);
                                }
                            }, spannableStringBuilder.length() - 8, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        binding.dialogTitle.setText(spannableStringBuilder);
                        // Without LinkMovementMethod the TextView would not pass taps to the
                        // ClickableSpan.
                        binding.dialogTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }
        } else {
            // A failed fetch does nothing, so the header stays unfilled for this sheet.
            ApiManager.getInstance().fetchUserInfo(null).enqueue(new BaseCallBack<UserInfo>() {
                @Override
                public void onSuccess3(UserInfo info) {
                    // The result is cached first, so the recursive call takes the cached branch;
                    // a sheet closed meanwhile is not filled.
                    PaymentManager.getInstance().setUserInfo(info);
                    if (isAdded()) {
                        loadUserInfo();
                    }
                }

                @Override
                public void onFailed(int code, String errorMsg) {

                }
            });
        }

    }

    /**
     * 选择支付方式
     */
    public final void selectPayType(PayType type) {

        // If WeChat is chosen but not installed, a toast appears and Alipay is used instead.
        if (type == PayType.WECHAT_PAY) {
            if (!WeChatApiManager.isWeChatInstalled()) {
                ToastUtils2.showShort("请先安装微信");
                type = PayType.ALI_PAY;
            }
        }

        this.payType = type;

        // Both icons are reset first, so exactly one of the two rows ends up marked as selected.
        binding.payItem1Icon.setImageDrawable(requireActivity().getDrawable(DrawableRes2.ic_pay_unselected));
        binding.payItem2Icon.setImageDrawable(requireActivity().getDrawable(DrawableRes2.ic_pay_unselected));

        if (type == PayType.WECHAT_PAY) {
            binding.payItem1Icon.setImageDrawable(requireActivity().getDrawable(DrawableRes2.ic_pay_selected));
        } else if (type == PayType.ALI_PAY) {
            binding.payItem2Icon.setImageDrawable(requireActivity().getDrawable(DrawableRes2.ic_pay_selected));
        }
    }


    public final void onWechatSelected(View view) {
        selectPayType(PayType.WECHAT_PAY);
    }

    public final void onAliSelected(View view) {
        selectPayType(PayType.ALI_PAY);
    }

    public final void onPayClicked(View view) {

        // Unless the agreement box is ticked, payment waits until the user confirms in the dialog,
        // whose AgreementCallback calls startPayment.
        if (binding.protocolView.isAgree()) {
            startPayment();
        } else {
            ToastHelper.showAgreementDialog(requireActivity(), priceAdapter.getSelectedItem(), new AgreementCallback(this));
        }
    }

    void startPayment() {
        PriceListResponse selectedPrice = priceAdapter.getSelectedItem();
        // Two callbacks go in. The outer callback is handed over as given, and the anonymous one
        // reacts to the payment result here.
        viewModel.pay(requireActivity(), payType, selectedPrice, pageSource, callback, new com.prinorex.fansjcc.pay.PayCallback() {

            @Override
            public void onSuccess(String message) {
                // The view model is told the result for the pay type stored in the field when this
                // callback runs.
                if (payType == PayType.ALI_PAY) {
                    viewModel.aliPayResult();
                } else if (payType == PayType.WECHAT_PAY) {
                    viewModel.wechatPayResult();
                }


                // The toast, the dismiss and the "pay_success" event run about 100 ms later,
                // posted through the button's view.
                binding.actionBtnText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showShort(message);
                        dismiss();
                        ActivityEventBus.getInstance().publish("pay_success", new EventPayload<>(null));
                    }
                }, 100);


            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // If the error message is empty, the generic pay-failed string is shown instead.
                ToastUtils2.showShort(TextUtils.isEmpty(errorMessage) ? getString(StringRes2.pay_failed) : errorMessage);
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // getContext is checked because the sheet may already be detached when it is dismissed.
        // The close event is logged only when pageSource is set.
        if (!TextUtils.isEmpty(pageSource) && getContext() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("page_source", pageSource);
            EventTracker.trackEvent(getContext(), "vip_popup_close", params);
        }
    }

    @Override
    public void initData() {

    }
}
