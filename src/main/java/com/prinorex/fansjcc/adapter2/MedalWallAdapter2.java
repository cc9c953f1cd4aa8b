/*
 * Builds a medal wall: an outer list of titled sections, each a WallMedalVO, and inside each
 * section a three-column grid of medals driven by its own MedalListAdapter. setData fills the
 * outer list, and each section holder passes its medals to the inner adapter on bind. Each medal
 * cell shows its icon in full color or grayscale by unlock status, plus a date or a locked hint.
 * Tapping a medal icon copies its fields into an ActorMedalsDTO and opens the honor explain dialog
 * with the actorId held by the outer adapter.
 */
package com.prinorex.fansjcc.adapter2;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.ActorHonorExplainDialogFragment;
import com.prinorex.fansjcc.data.params.DialogHonorExplainParams;
import com.prinorex.fansjcc.data.response.MedalVO;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.data.response.WallMedalVO;
import com.prinorex.fansjcc.databinding.ItemActorMedalWallDetailMedalBinding;
import com.prinorex.fansjcc.databinding.ItemActorMedalWallDetailSectionBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class MedalWallAdapter2 extends RecyclerView.Adapter<MedalWallAdapter2.SectionViewHolder> {

    /**
     * setData copies the caller's elements into this list, so later changes to the caller's list
     * do not reach it.
     */
    public final List<WallMedalVO> sections = new ArrayList<>();
    /**
     * Starts as an empty string rather than null. The medal cells read it at tap time, so a later
     * setActorId applies to dialogs opened after it.
     */
    public String actorId = "";

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    /**
     * Replaces all sections with the given ones; a null list leaves the wall empty.
     */
    public void setData(List<WallMedalVO> data) {
        sections.clear();
        if (data != null) {
            sections.addAll(data);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        holder.bind(sections.get(position));
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actor_medal_wall_detail_section, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public final ItemActorMedalWallDetailSectionBinding binding;
        public final MedalListAdapter medalAdapter;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemActorMedalWallDetailSectionBinding.bind(itemView);
            // Each section holder creates its grid and adapter once and keeps them when it is
            // rebound to another section.
            binding.itemList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            // Nested scrolling is off so the grid does not scroll on its own inside the outer
            // list.
            binding.itemList.setNestedScrollingEnabled(false);
            medalAdapter = new MedalListAdapter();
            binding.itemList.setAdapter(medalAdapter);
        }

        public void bind(WallMedalVO section) {
            // A null section leaves the holder showing whatever it was last bound with.
            if (section == null) {
                return;
            }
            binding.titleText.setText(section.getTypeName());
            // The holder's existing inner adapter clears, refills and notifies, so the grid
            // redraws for the new section.
            medalAdapter.setData(section.getMedalVOS());
        }
    }

    /**
     * A non-static inner class, so its cells can read actorId and call formatDate and stripPrefix
     * of the enclosing adapter.
     */
    public class MedalListAdapter extends RecyclerView.Adapter<MedalListAdapter.MedalViewHolder> {

        public final List<MedalVO> medals = new ArrayList<>();

        public void setData(List<MedalVO> data) {
            medals.clear();
            if (data != null) {
                medals.addAll(data);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MedalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actor_medal_wall_detail_medal, parent, false);
            return new MedalViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MedalViewHolder holder, int position) {
            holder.bind(medals.get(position));
        }

        @Override
        public int getItemCount() {
            return medals.size();
        }

        public class MedalViewHolder extends RecyclerView.ViewHolder {
            public final ItemActorMedalWallDetailMedalBinding binding;

            public MedalViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemActorMedalWallDetailMedalBinding.bind(itemView);
            }

            public void bind(MedalVO medal) {
                // Returns before touching any view, so a null medal leaves the cell with the
                // previous medal's content and listener.
                if (medal == null) {
                    return;
                }
                ImageLoader.loadImageWithPlaceholder(binding.iconImage, medal.getMedalImageUrl(), R.drawable.medal_placeholder);
                binding.descText.setText(stripPrefix(medal.getMedalName()));

                // Unlocked only when the status is exactly 1; null or any other value counts as
                // locked.
                boolean unlocked = medal.getStatus() != null && medal.getStatus() == 1;
                if (unlocked) {
                    // Cleared explicitly because a recycled cell may still carry the grayscale
                    // filter from a locked medal.
                    binding.iconImage.clearColorFilter();
                } else {
                    ColorMatrix matrix = new ColorMatrix();
                    // Saturation 0 removes all color, so a locked medal is drawn in grayscale.
                    matrix.setSaturation(0);
                    binding.iconImage.setColorFilter(new android.graphics.ColorMatrixColorFilter(matrix));
                }
                int unlockedDateColor = itemView.getContext().getColor(R.color.medal_date_unlocked);
                int lockedDateColor = itemView.getContext().getColor(R.color.medal_date_locked);
                int nameColor = itemView.getContext().getColor(R.color.medal_name_text);
                binding.descText.setTextColor(nameColor);
                // The date shows only for an unlocked medal with a non-empty create time. An
                // unlocked medal without one gets the locked hint, the same as a locked medal.
                if (unlocked && !TextUtils.isEmpty(medal.getCreateTime())) {
                    binding.nameText.setText(formatDate(medal.getCreateTime()));
                    binding.nameText.setTextColor(unlockedDateColor);
                } else {
                    binding.nameText.setText(R.string.medal_locked_hint);
                    binding.nameText.setTextColor(lockedDateColor);
                }

                // 点击：弹勋章详情弹窗
                binding.iconImage.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // Copies the medal fields into the DTO type that the dialog params take,
                        // reading the medal captured for this bind.
                        StarLightHonorResponse.ActorMedalsDTO dto = new StarLightHonorResponse.ActorMedalsDTO();
                        dto.setMedalType(medal.getMedalType());
                        dto.setDescription(medal.getDescription());
                        dto.setCreateTime(medal.getCreateTime());
                        dto.setMedalName(medal.getMedalName());
                        dto.setMedalImageUrl(medal.getMedalImageUrl());
                        dto.setHonorType(medal.getHonorType());
                        dto.setStatus(medal.getStatus());
                        DialogHonorExplainParams params = new DialogHonorExplainParams(null, actorId, dto);
                        Activity activity = SDActivityUtils.getActivity(v);
                        // The dialog needs a support fragment manager, so a tap does nothing when
                        // the view's activity is not a FragmentActivity.
                        if (activity instanceof androidx.fragment.app.FragmentActivity) {
                            ActorHonorExplainDialogFragment.showDialog(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), params);
                        }
                    }
                });
            }
        }
    }

    /**
     * Keeps the part before the first "T" and swaps dashes for dots, so a "yyyy-MM-ddTHH:mm:ss"
     * string becomes "yyyy.MM.dd". Text without "T" only has its dashes replaced, and null or
     * empty input gives an empty string.
     */
    public final String formatDate(String createTime) {
        if (TextUtils.isEmpty(createTime)) {
            return "";
        }
        String value = createTime;
        if (value.contains("T")) {
            String[] parts = value.split("T");
            // The length check covers input such as "T", for which split returns an empty array;
            // the value is then kept whole.
            value = parts.length > 0 ? parts[0] : value;
        }
        return value.replace("-", ".");
    }

    /**
     * Returns the trimmed text after the first middle dot, so "A·B" becomes "B". With no dot, or
     * with the dot as the last character, the title comes back unchanged; null or empty input
     * gives an empty string.
     */
    public final String stripPrefix(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        int index = title.indexOf('·');
        if (index >= 0 && index < title.length() - 1) {
            return title.substring(index + 1).trim();
        }
        return title;
    }
}
