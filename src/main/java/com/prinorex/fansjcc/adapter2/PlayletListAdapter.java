/*
 * Shows a list of short dramas in which a select call flags the chosen item and clears the flag on
 * every other item. The flag is stored on the items themselves. Tapping a row selects it through
 * selectPlaylet and then calls the caller's click listener. selectPlayletById selects by id from
 * outside, and getSelectedPlaylet reads the choice back. Each select call rewrites every item's
 * flag and calls notifyDataSetChanged, so every row rebinds and redraws its selected or unselected
 * background.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.response.GetCreatePgCompaignResponse;
import com.prinorex.fansjcc.databinding.ItemAssistanceShortDramaBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

/**
 * 短剧列表适配器
 */
public class PlayletListAdapter extends RecyclerView.Adapter<PlayletListAdapter.PlayletViewHolder> {

    /**
     * The selection state lives in these items, so the caller's list sees every change.
     */
    public final List<GetCreatePgCompaignResponse.PlayletListDTO> items;
    public final View.OnClickListener clickListener;
    
    public PlayletListAdapter(List<GetCreatePgCompaignResponse.PlayletListDTO> items, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * 获取选中的短剧
     *
     * @return 选中的短剧，如果没有选中则返回null
     */
    public GetCreatePgCompaignResponse.PlayletListDTO getSelectedPlaylet() {
        // Returns the first flagged item in list order, or null when the list is null or nothing
        // is flagged.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                GetCreatePgCompaignResponse.PlayletListDTO item = items.get(i);
                if (item.isSelected()) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull PlayletViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @NonNull
    @Override
    public PlayletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.c8, parent, false);
        return new PlayletViewHolder(view);
    }

    /**
     * 选中指定的短剧，取消选中其他项
     *
     * @param selectedItem 要选中的短剧
     */
    public void selectPlaylet(GetCreatePgCompaignResponse.PlayletListDTO selectedItem) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                GetCreatePgCompaignResponse.PlayletListDTO item = items.get(i);
                // Compares by reference, so an equal but different object is not selected. Passing
                // null, or an item not in the list, clears every flag.
                item.setSelected(item == selectedItem);
            }
            // Rebinds every row, because both the old and the new selection need new backgrounds.
            notifyDataSetChanged();
        }
    }

    /**
     * 根据剧ID设置选中状态
     *
     * @param playletId 剧ID
     */
    public void selectPlayletById(Long playletId) {
        // A null id changes nothing and skips the refresh.
        if (items != null && playletId != null) {
            for (int i = 0; i < items.size(); i++) {
                GetCreatePgCompaignResponse.PlayletListDTO item = items.get(i);
                // Long.equals compares values, so boxed ids match correctly. Items whose id is
                // null or different are deselected, so if none match, nothing stays selected.
                item.setSelected(playletId.equals(item.getPlayletId()));
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PlayletViewHolder extends RecyclerView.ViewHolder {

        public ItemAssistanceShortDramaBinding binding;

        public PlayletViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemAssistanceShortDramaBinding.bind(itemView);
        }

        public void bind(int position, GetCreatePgCompaignResponse.PlayletListDTO item) {
            Context context = binding.getRoot().getContext();
            
            // 使用通用图片加载工具类，设置圆角
            ImageLoader.loadWithRadius(binding.coverImage, item.getCoverOss(), SDDisplayHelper.dpToPx(4));

            // 不显示tagView
            binding.tagView.setVisibility(View.GONE);

            // 设置标题：明星名称 + 短剧名称，使用字符串资源
            binding.titleText.setText(String.format(binding.getRoot().getContext().getString(R.string.D1),
                    item.getCelebrityName(), item.getPlayletName()));

            // 根据选中状态设置背景
            if (item.isSelected()) {
                // A background is set in both branches, so a recycled row never keeps the previous
                // item's selected look.
                binding.itemContainer.setBackground(context.getDrawable(R.drawable.l));
            } else {
                binding.itemContainer.setBackground(context.getDrawable(R.drawable.m));
            }

            // 设置点击事件，包含选中状态管理
            binding.itemContainer.setOnClickListener(new DebouncedClickListener() {
                // The selection is updated before the external listener runs, so that listener can
                // read the new choice through getSelectedPlaylet; it receives only the clicked
                // view.
                @Override
                public void onDebouncedClick(View v) {
                    // 选中当前项，取消选中其他项
                    selectPlaylet(item);
                    
                    // 调用外部点击监听器
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
        }
    }
}
