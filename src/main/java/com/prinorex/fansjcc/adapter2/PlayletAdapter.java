/*
 * Shows the short dramas to choose from, one row per celebrity with cover and name, and keeps a
 * single choice in the items' own selected flags. A tap on a row calls selectPlaylet, which clears
 * every other flag and redraws the list, then passes the tap to the optional click listener.
 * getSelectedPlaylet reads the choice back. The switch button opens the drama list for that row's
 * celebrity, and updateByCelebrity applies the drama picked there to the matching row and selects
 * it.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.local.AssistanceShortDramaListParams;
import com.prinorex.fansjcc.data.response.GetCreatePgCompaignResponse;
import com.prinorex.fansjcc.databinding.ItemAssistanceShortDramaBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.Navigator;

import java.util.List;

public class PlayletAdapter extends RecyclerView.Adapter<PlayletAdapter.PlayletViewHolder>{


    /**
     * The same list object is kept for the adapter's life; setData clears and refills it in place,
     * so it has to be mutable.
     */
    private final List<GetCreatePgCompaignResponse.PlayletListDTO> playlets;

    private final View.OnClickListener clickListener;

    public PlayletAdapter(List<GetCreatePgCompaignResponse.PlayletListDTO> playlets, View.OnClickListener clickListener) {
        this.playlets = playlets;
        this.clickListener = clickListener;
    }

    public GetCreatePgCompaignResponse.PlayletListDTO getSelectedPlaylet() {
        if (playlets != null) {
            // Returns the first item whose selected flag is set, or null when none is set or the
            // list is null.
            for (int i = 0; i < playlets.size(); i++) {
                final GetCreatePgCompaignResponse.PlayletListDTO playlet = playlets.get(i);
                if (playlet.isSelected()) {
                    return playlet;
                }
            }
        }
        return null;
    }

    @NonNull
    @Override
    public PlayletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.c8, parent, false);
        return new PlayletViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayletViewHolder holder, int position) {
        holder.bind(position, playlets.get(position));
    }

    @Override
    public int getItemCount() {
        return playlets.size();
    }

    /**
     * 根据明星改变短剧和封面
     *
     * @param playlet 相同的明星id、新的短剧信息、封面
     */
    public void updateByCelebrity(GetCreatePgCompaignResponse.PlayletListDTO playlet) {
        if (playlets != null) {
            for (int i = 0; i < playlets.size(); i++) {
                final GetCreatePgCompaignResponse.PlayletListDTO tag = playlets.get(i);
                // Rows are matched by celebrity id; a null id in the argument matches no row, so
                // the list is only redrawn.
                if (playlet.getCelebrityId() == null || !playlet.getCelebrityId().equals(tag.getCelebrityId())) {
                    continue;
                }
                // Only the drama id, name and cover are copied; the row keeps its own celebrity
                // fields.
                tag.setPlayletId(playlet.getPlayletId());
                tag.setPlayletName(playlet.getPlayletName());
                tag.setCoverOss(playlet.getCoverOss());
                // The updated row becomes the current choice, and the loop stops at the first
                // match.
                selectPlaylet(tag);
                break;
            }

            notifyDataSetChanged();
        }
    }

    public void selectPlaylet(GetCreatePgCompaignResponse.PlayletListDTO playletListDTO) {
        if (playlets != null) {
            for (int i = 0; i < playlets.size(); i++) {
                final GetCreatePgCompaignResponse.PlayletListDTO tag = playlets.get(i);
                // Matched by reference, not equals, so the argument must be an object taken from
                // this list; a copy leaves every item unselected.
                if (tag == playletListDTO) {
                    tag.setSelected(true);
                } else {
                    tag.setSelected(false);
                }
            }
            // A full redraw, because both the newly selected row and the one selected before
            // change background.
            notifyDataSetChanged();
        }
    }




    public  class PlayletViewHolder extends RecyclerView.ViewHolder {

        private ItemAssistanceShortDramaBinding binding;

        public PlayletViewHolder(@NonNull View viewHolder) {
            super(viewHolder);
            binding =ItemAssistanceShortDramaBinding.bind(viewHolder);
        }

        public void bind(int position, GetCreatePgCompaignResponse.PlayletListDTO playlet){
            final Context context = binding.getRoot().getContext();
            ImageLoader.loadRounded(binding.coverImage,playlet.getCoverOss(),SDDisplayHelper.dpToPx(4));
            String name = String.format(binding.getRoot().getContext().getString(R.string.D1),playlet.getCelebrityName(),playlet.getPlayletName());
            binding.nameText.setText(name);
            // One drawable marks the selected row and another the rest; it is chosen on every bind
            // because rows are recycled.
            if (playlet.isSelected()){
                binding.contentLayout.setBackground(context.getDrawable(R.drawable.l));
            }else {
                binding.contentLayout.setBackground(context.getDrawable(R.drawable.m));
            }
            // The selection is made before the outer listener runs, so that listener can already
            // read the new choice through getSelectedPlaylet.
            binding.contentLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    selectPlaylet(playlet);
                    if(PlayletAdapter.this.clickListener!=null){
                        PlayletAdapter.this.clickListener.onClick(v);
                    }
                }
            });
            binding.switchPlayletView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Passes the row's celebrity id, name and current drama id to the drama list
                    // screen.
                    Navigator.openAssistanceShortDramaList(SDActivityUtils.getActivity(v),new AssistanceShortDramaListParams(playlet.getCelebrityId(),playlet.getCelebrityName(), playlet.getPlayletId()));
                }
            });
        }
    }


    /**
     * 设置数据
     *
     * @param playlets 最新数据
     */
    public void setData(List<GetCreatePgCompaignResponse.PlayletListDTO> playlets) {
        // Clears first, so a null argument leaves the adapter empty.
        this.playlets.clear();
        if (playlets != null) {
            this.playlets.addAll(playlets);
        }
        notifyDataSetChanged();
    }
}
