/*
 * Lists shop items as cards: rounded image, name, stock count, current DKP price, and an optional
 * offline message. While a price reduction has not ended, the original price also shows with a
 * strikethrough. isReductionActive compares the reduction end time with the server time, or with
 * the device clock when no server time is given. Tapping text1 opens the item by id through the
 * navigator.
 */
package com.prinorex.fansjcc.adapter2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.data.response.EletricityItemResponse;
import com.prinorex.fansjcc.databinding.ItemShopElectricityScreenBinding;

import java.util.List;

public class ElectricityScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int screenType;
    private final List<EletricityItemResponse> items;

    public ElectricityScreenAdapter(int screenType, List<EletricityItemResponse> list) {
        this.screenType = screenType;
        this.items = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_electricity_screen, parent, false);
        // Every row uses the same layout and holder, whatever the view type.
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(items.get(position), position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemShopElectricityScreenBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemShopElectricityScreenBinding.bind(itemView);
        }

        public void bind(EletricityItemResponse item, int position) {
            Context context = binding.getRoot().getContext();
            // The image corners are rounded to 8 dp, converted to pixels.
            ImageLoader.loadRounded(binding.image2, item.getProductImage(), SDDisplayHelper.dpToPx(8));
            binding.text6.setText(item.getProductName());
            binding.text4.setText(String.format(context.getString(R.string.shop_stock_format), item.getStock()));
            binding.text2.setText(NumberFormatter.formatWithWanSuffix(item.getPriceDkp(), 100, " DKP", false));
            // The end time and server time are passed from the item, so the result does not depend
            // on when the device clock was set.
            if (isReductionActive(item.getPriceReductionEndTime(), item.getServerTime())) {
                binding.text3.setVisibility(View.VISIBLE);
                binding.text3.setText(NumberFormatter.formatWithWanSuffix(item.getOriginalPriceDkp(), 100, " DKP", false));
                // The strike flag is added to the existing paint flags and never cleared. The view
                // is only shown through this branch, which sets it again each time.
                binding.text3.setPaintFlags(binding.text3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.text3.setVisibility(View.GONE);
            }
            binding.text1.setOnClickListener(v -> openProduct(item, v));
            String oommsg = item.getOfflineMsg();
            // A null or empty message hides the view, so a recycled card never keeps another
            // item's message.
            if (oommsg != null && !oommsg.isEmpty()) {
                binding.text7.setVisibility(View.VISIBLE);
                binding.text7.setText(oommsg);
            } else {
                binding.text7.setVisibility(View.GONE);
            }
        }

        private static void openProduct(EletricityItemResponse item, View v) {
            // Finds the Activity from the clicked view, because the navigator is given an Activity
            // rather than the view's context.
            Activity activity = SDActivityUtils.getActivity(v);
            Navigator.openTwoCreateResource(activity, item.getId());
        }
    }

    // Times are in seconds; the device clock is used when no server time is given.
    public boolean isReductionActive(Long bagEndTime, Long serverTime) {
        // A missing end time or an end time of 0 means there is no reduction.
        if (bagEndTime == null || bagEndTime == 0) return false;
        // Device milliseconds are divided by 1000 so both sides are compared in seconds.
        long now = serverTime != null ? serverTime : (System.currentTimeMillis() / 1000L);
        // The end second itself still counts as active. Example: end 1000 with now 1000 gives
        // true, and now 1001 gives false.
        return now <= bagEndTime;
    }
}
