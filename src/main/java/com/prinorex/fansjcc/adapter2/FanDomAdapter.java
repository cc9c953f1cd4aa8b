/*
 * Shows a removable list of fandoms preceded by optional button rows in one of two modes. With
 * headerShown, a header button sits at position 0 and, when the list is a last page, a second
 * button at position 1; with only footerShown, a different pair of buttons fills positions 0 and
 * 1; headerShown wins if both flags are set. getHeaderCount, getItemViewType and onBindViewHolder
 * must agree on these leading rows. Tapping a fandom removes it from the shared list, refreshes
 * every row, and runs onItemRemoved.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.ListFandomResponse;
import com.prinorex.fansjcc.databinding.ItemPostFanDomBinding;
import androidx.core.widget.ImageViewCompat;

import java.util.List;

/**
 * 粉圈列表适配，点击条目移除
 */
public class FanDomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and changed in place when a row is tapped.
     */
    public final List<ListFandomResponse> fandoms;
    public final Runnable headerClickAction;
    public final Runnable footerClickAction;
    public final Runnable onItemRemoved;

    public boolean headerShown = false;
    public boolean footerShown = false;

    public FanDomAdapter(List<ListFandomResponse> fandoms, Runnable onItemRemoved, Runnable headerClickAction, Runnable footerClickAction) {
        this.fandoms = fandoms;
        this.onItemRemoved = onItemRemoved;
        this.headerClickAction = headerClickAction;
        this.footerClickAction = footerClickAction;
    }

    public boolean isLastPage() {
        // A missing list or one with fewer than 10 entries counts as the last page.
        return fandoms == null || fandoms.size() < 10;
    }

    /**
     * Number of button rows before the first fandom: with headerShown, 4 fandoms give 2 and 12
     * give 1; with only footerShown it is 2; with neither it is 0.
     */
    public final int getHeaderCount() {
        if (headerShown) {
            return isLastPage() ? 2 : 1;
        }
        return this.footerShown ? 2 : 0;
    }

    public void setFooterShown(boolean shown) {
        // Returns early when unchanged so repeated calls do not rebind every row.
        if (footerShown == shown) {
            return;
        }
        footerShown = shown;
        notifyDataSetChanged();
    }

    public void setHeaderShown(boolean shown) {
        if (headerShown == shown) {
            return;
        }
        headerShown = shown;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int realCount = fandoms == null ? 0 : fandoms.size();
        return getHeaderCount() + realCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes: 0 the header button, 1 the extra button shown only on a last page in header
        // mode, 3 and 4 the footer-mode pair, 2 a fandom row.
        if (headerShown) {
            if (position == 0) {
                return 0;
            }
            if (isLastPage() && position == 1) {
                return 1;
            }
            return 2;
        }
        if (footerShown) {
            if (position == 0) {
                return 3;
            }
            if (position == 1) {
                return 4;
            }
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Button holders get their click wired at creation and need no binding.
        if (!(holder instanceof FanDomViewHolder)) {
            return;
        }
        int headerCount = getHeaderCount();
        // Subtracts the button rows: in header mode with 4 fandoms there are 2, so position 2
        // reads index 0.
        int realPosition = position - headerCount;
        ListFandomResponse fandom = fandoms.get(realPosition);
        ((FanDomViewHolder) holder).bind(fandom, headerShown);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 0 and 3 run headerClickAction, types 1 and 4 run footerClickAction, and anything
        // else becomes a fandom row.
        if (viewType == 0) {
            View headerView = inflater.inflate(R.layout.wb, parent, false);
            return new ButtonViewHolder(headerView, headerClickAction);
        }
        if (viewType == 1) {
            View footerView = inflater.inflate(R.layout.ub, parent, false);
            return new ButtonViewHolder(footerView, footerClickAction);
        }
        if (viewType == 3) {
            View headerView = inflater.inflate(R.layout.xb, parent, false);
            return new ButtonViewHolder(headerView, headerClickAction);
        }
        if (viewType == 4) {
            View headerView = inflater.inflate(R.layout.vb, parent, false);
            return new ButtonViewHolder(headerView, footerClickAction);
        }
        View itemView = inflater.inflate(R.layout.sb, parent, false);
        return new FanDomViewHolder(itemView);
    }

    public class FanDomViewHolder extends RecyclerView.ViewHolder {
        public final ItemPostFanDomBinding binding;

        public FanDomViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPostFanDomBinding.bind(itemView);
        }

        /**
         * isCtrl receives headerShown and picks a 12 dp icon in header mode or 16 dp otherwise;
         * size, text size and tint are reapplied on every bind so recycled rows follow the current
         * mode.
         */
        public void bind(ListFandomResponse fandom, boolean isCtrl) {
            binding.nameText.setText(fandom.getNickname());
            binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            int iconSP = SDDisplayHelper.dpToPx(isCtrl ? 12 : 16);
            ImageView image = binding.avatarImage;
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.width = iconSP;
            layoutParams.height = iconSP;
            image.setLayoutParams(layoutParams);
            final ColorStateList imageColor = ContextCompat.getColorStateList(itemView.getContext(), R.color.e0);
            ImageViewCompat.setImageTintList(image, imageColor);
            binding.getRoot().setOnClickListener(v -> removeItem(fandom, v));
        }

        /**
         * Removes by equality, then rebinds everything because removal can change the button rows
         * too: in header mode 10 fandoms give one button row, and after one removal the 9 left
         * count as a last page and give two.
         */
        private void removeItem(ListFandomResponse fandom, View view) {
            fandoms.remove(fandom);
            notifyDataSetChanged();
            if (onItemRemoved != null) {
                onItemRemoved.run();
            }
        }

    }

    /**
     * The click action is fixed when the holder is created; a null action makes taps do nothing.
     */
    public static class ButtonViewHolder extends RecyclerView.ViewHolder {

        public ButtonViewHolder(@NonNull View itemView, Runnable clickAction) {
            super(itemView);
            itemView.setOnClickListener(v -> invokeClick(clickAction, v));
        }

        public static void invokeClick(Runnable clickAction, View view) {
            if (clickAction != null) {
                clickAction.run();
            }
        }
    }
}
