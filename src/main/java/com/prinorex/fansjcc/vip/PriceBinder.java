/*
 * Static helpers that fill pricing views from PriceListResponse, dividing stored amounts by 100
 * through PriceFormatter for display. A first price, when present, takes priority over the regular
 * price.
 */
package com.prinorex.fansjcc.vip;

import android.view.View;
import android.widget.ImageView;

import com.dataeye.design.R;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.res.StringRes2;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.prinorex.payment.data.PriceListResponse;

/**
 * 定价项相关 UI 绑定工具
 */
public class PriceBinder {

    /**
     * 根据会员等级设置等级图标
     */
    public static void setMemberLevelIcon(ImageView imageView, Integer memberLevel) {
        // A null level hides the icon.
        if (memberLevel == null) {
            ViewUtils.setGoneWhen(imageView, true);
            return;
        }
        // Levels 1/101, 2/201 and 3/301 map to the month, quarter and year drawables. Any other
        // level clears and hides the icon.
        if (memberLevel == 1 || memberLevel == 101) {
            imageView.setImageDrawable(imageView.getContext().getDrawable(R.drawable.member_level_month));
        } else if (memberLevel == 2 || memberLevel == 201) {
            imageView.setImageDrawable(imageView.getContext().getDrawable(R.drawable.member_level_quarter));
        } else if (memberLevel == 3 || memberLevel == 301) {
            imageView.setImageDrawable(imageView.getContext().getDrawable(R.drawable.member_level_year));
        } else {
            imageView.setImageDrawable(null);
            ViewUtils.setGoneWhen(imageView, true);
        }
    }

    /**
     * 设置定价项的价格文本（优先显示首单价）
     */
    public static void setPriceText(SDTextView textView, PriceListResponse data) {
        // A first price of 990 formats as "9.9" inside the priceFormat string.
        if (data.getFirstPrice() != null) {
            textView.setText(String.format(textView.getContext().getString(StringRes2.priceFormat),
                    PriceFormatter.divideToString(data.getFirstPrice(), 100d)));
        } else {
            textView.setText(String.format(textView.getContext().getString(StringRes2.priceFormat),
                    PriceFormatter.divideToString(data.getPrice(), 100d)));
        }
    }

    /**
     * 绑定单个定价项的 UI（标题、价格、首单标签）
     */
    public static void bindPriceItem(SDTextView tvTitle, SDTextView tvPrice, SDTextView tvFirstPriceTip, PriceListResponse item) {
        // 重置首单标签
        tvFirstPriceTip.setVisibility(View.GONE);
        // The title suffix stays empty unless a first price exists for a 1- or 3-month plan.
        String firstPrice = "";
        // For 1-month plans the tip shows the regular price, so a price of 2500 gives "￥25".
        if (item.getFirstPrice() != null && item.getValidityMonths() == 1) {
            tvFirstPriceTip.setVisibility(View.VISIBLE);
            tvFirstPriceTip.setText("￥" + PriceFormatter.divideToString(item.getPrice(), 100d));
            firstPrice = "首月";
        } else if (item.getFirstPrice() != null && item.getValidityMonths() == 3) {
            tvFirstPriceTip.setVisibility(View.VISIBLE);
            // For 3-month plans the tip shows the first price per month: 4500 gives 45.0, divided
            // by 3 gives "15元/月".
            tvFirstPriceTip.setText(PriceFormatter.divideToString(item.getFirstPrice() / 100f, 3d) + "元/月");
            firstPrice = "首季";
        }

        tvTitle.setText(item.getTitle() + firstPrice);

        // Same choice as setPriceText, but without the format string.
        if (item.getFirstPrice() != null) {
            tvPrice.setText(PriceFormatter.divideToString(item.getFirstPrice(), 100d));
        } else {
            tvPrice.setText(PriceFormatter.divideToString(item.getPrice(), 100d));
        }
    }
}
