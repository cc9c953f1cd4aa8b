/*
 * Shows a starlight transaction list under a single header row that holds a help link, optional
 * info text and five selectable tabs. Position 0 always maps to the header and each later position
 * to dataList at position minus one, so the header exists even when the list is empty. The
 * selected tab lives in the adapter. Both updateSelectedTab and a tap in the header change it and
 * rebind position 0, but only a tap reports the change to tabListener. Each header bind re-marks
 * the selected tab and posts a scroll that centres it in the tab strip.
 */
package com.prinorex.fansjcc.fancontribution;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GetUserStarlightListData;
import com.prinorex.fansjcc.databinding.HeaderStarLightDetailBinding;
import com.prinorex.fansjcc.databinding.ItemStarLightDetailBinding;
import com.prinorex.fansjcc.dialog4.StarLightDialogs;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

public class StarlightDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Read live on every count and bind, so a caller that changes this list must also call a
     * notify method.
     */
    public final List<GetUserStarlightListData> dataList;
    public int selectedTab = 0;
    @Nullable
    public final OnTabSelectedListener tabListener;
    public CharSequence headerText;
    public boolean hasHeaderInfo;

    public StarlightDetailAdapter(List<GetUserStarlightListData> dataList, @Nullable OnTabSelectedListener tabListener) {
        this.dataList = dataList;
        this.tabListener = tabListener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still yields a count of 1.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    public void setHeaderInfo(boolean hasHeaderInfo, @Nullable CharSequence text) {
        this.hasHeaderInfo = hasHeaderInfo;
        this.headerText = text;
        notifyDataSetChanged();
    }

    /**
     * Lets outside callers move the selection: it rebinds the header but, unlike a tap, never
     * calls tabListener. Setting the tab that is already selected does nothing.
     */
    public void updateSelectedTab(int tab) {
        if (selectedTab == tab) {
            return;
        }
        selectedTab = tab;
        notifyItemChanged(0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header occupies position 0, so item rows read one index back: position 3 binds
        // dataList.get(2).
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindHeader();
        } else {
            ((StarlightItemViewHolder) holder).bind(dataList.get(position - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.l7, parent, false);
            TextView helpText = v.findViewById(R.id.mC);
            helpText.setPaintFlags(helpText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            helpText.setOnClickListener(StarlightDetailAdapter::showHelpDialog);
            return new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jd, parent, false);
            return new StarlightItemViewHolder(v);
        }
    }

    /**
     * Static so it can serve as a method reference; the dialog is built from the tapped view and
     * its context.
     */
    public static void showHelpDialog(View v) {
        StarLightDialogs.showStarLightRulesDialog(v.getContext(), v);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderStarLightDetailBinding binding;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = HeaderStarLightDetailBinding.bind(itemView);
        }

        public void bindHeader() {
            binding.groupText.setVisibility(hasHeaderInfo ? View.VISIBLE : View.GONE);
            // The info text falls back to a string resource when header info is off or the text is
            // null or empty.
            if (hasHeaderInfo && headerText != null && headerText.length() > 0) {
                binding.infoText.setText(headerText);
            } else {
                binding.infoText.setText(R.string.bi);
            }

            // Tab indices follow this order, not the view names: fansText is tab 1 and titleText
            // is tab 4, and getTabView must keep the same mapping.
            bindTab(binding.tabOneText, 0);
            bindTab(binding.fansText, 1);
            bindTab(binding.tabTwoText, 2);
            bindTab(binding.subtitleText, 3);
            bindTab(binding.titleText, 4);
            // Posted so it runs after layout, when the strip and tab widths are known;
            // scrollToSelectedTab returns early while the strip width is still zero.
            binding.tabScroll.post(this::scrollToSelectedTab);
        }

        public final void bindTab(TextView textView, int tab) {
            textView.setSelected(selectedTab == tab);
            textView.setOnClickListener(v -> onTabClick(tab, v));
        }

        public final void onTabClick(int tab, View v) {
            selectTab(tab);
        }

        /**
         * Rebinding position 0 refreshes every tab's selected state and re-centres the strip;
         * tabListener hears only real changes because a repeated tap returns early.
         */
        public final void selectTab(int tab) {
            if (selectedTab == tab) {
                return;
            }
            selectedTab = tab;
            notifyItemChanged(0);
            if (tabListener != null) {
                tabListener.onTabSelected(tab);
            }
        }

        public final void scrollToSelectedTab() {
            View childAt = getTabView(selectedTab);
            View contentView = binding.tabScroll.getChildAt(0);
            if (childAt == null || contentView == null || binding.tabScroll.getWidth() <= 0) {
                return;
            }
            int tabScrollWidth = binding.tabScroll.getWidth();
            int maxScrollX = Math.max(0, contentView.getWidth() - tabScrollWidth);
            // Centres the tab in the strip: with a 300 px strip, a tab at left 400 and 100 wide
            // gives 400 - 100 = 300, which a 500 px content width clamps to its maximum of 200.
            int targetScrollX = childAt.getLeft() - (tabScrollWidth - childAt.getWidth()) / 2;
            targetScrollX = Math.max(0, Math.min(targetScrollX, maxScrollX));
            binding.tabScroll.scrollTo(targetScrollX, 0);
        }

        @Nullable
        public final TextView getTabView(int tab) {
            switch (tab) {
                case 1:
                    return binding.fansText;
                case 2:
                    return binding.tabTwoText;
                case 3:
                    return binding.subtitleText;
                case 4:
                    return binding.titleText;
                case 0:
                // Any index outside 1 to 4 falls back to the first tab view.
                default:
                    return binding.tabOneText;
            }
        }
    }

    public class StarlightItemViewHolder extends RecyclerView.ViewHolder {
        public ItemStarLightDetailBinding binding;

        public StarlightItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStarLightDetailBinding.bind(itemView);
        }

        public void bind(GetUserStarlightListData data) {
            binding.titleText.setText(data.getDescription());
            binding.subtitleText.setText(data.getTransactionTime());
            // Income entries get a plus sign and one colour, all others a minus sign and another;
            // the amount is printed as given, so the sign comes only from the type.
            if (BooleanUtils.isIncome(data.getType())) {
                binding.valueText.setTextColor(binding.valueText.getContext().getColor(R.color.n0));
                binding.valueText.setText("+" + data.getAmount());
            } else {
                binding.valueText.setTextColor(binding.valueText.getContext().getColor(R.color.F));
                binding.valueText.setText("-" + data.getAmount());
            }
            binding.descText.setText(String.format(binding.descText.getContext().getString(R.string.ai), data.getBalanceAfter() + ""));
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int tab);
    }
}
