/*
 * Shows a fan group's DKP ranking in a RecyclerView, one inflated row per FanGroupDkpResponse.
 * onBindViewHolder hands each item to the holder's bindData, which sets that row's head frame,
 * badge, rank, avatar, name styling, role tag, formatted DKP value and cotton-doll view. The
 * adapter itself always passes isOwn as false, so decorations come from the row's response. With
 * isOwn true they come from the signed-in user in UserInfoHolder, and the avatar is loaded through
 * loadAvatar instead of a fixed 50dp load. The tag container's visibility is derived last from
 * three of its children.
 */
package com.prinorex.fansjcc.adapter2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.cottondoll.CottonDollDisplay;
import com.prinorex.fansjcc.data.response.FanGroupDkpResponse;
import com.prinorex.fansjcc.data.response.UserDecorItem;
import com.prinorex.fansjcc.databinding.ItemFanGroupDkpListBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.MedalDialogKt;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.ArrayList;
import java.util.List;

public class FanGroupDkpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept by reference, so changes the caller makes to it show up on the next bind.
     * RecyclerView only learns of those changes through the adapter's notify calls.
     */
    public final List<FanGroupDkpResponse> items;

    public FanGroupDkpAdapter(List<FanGroupDkpResponse> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FanGroupDkpResponse item = items.get(position);
        ((FanGroupDkpViewHolder) holder).bindData(item, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                        int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.s9, parent, false);
        return new FanGroupDkpViewHolder(view);
    }

    public static class FanGroupDkpViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound once per inflated view and reused by every later bindData call, so each bind has
         * to set every view state it relies on.
         */
        public ItemFanGroupDkpListBinding binding;

        public FanGroupDkpViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemFanGroupDkpListBinding.bind(itemView);
        }


        public void bindData(FanGroupDkpResponse fanGroupDkpResponse, boolean isOwn) {
            List<UserDecorItem> decorItems;
            // With isOwn true, the decorations come from UserInfoHolder's current user. They stay
            // null when no user info is held, which hides both the head frame and the badge.
            if (!isOwn) {
                decorItems = fanGroupDkpResponse.getUsingDecorationList();
            } else {
                decorItems = null;
                if (UserInfoHolder.getInstance().getUserInfo() != null) {
                    decorItems = UserInfoHolder.getInstance().getUserInfo().getUsingDecorationList();
                }
            }

            List<UserDecorItem> headSetItems = new ArrayList<>();
            List<UserDecorItem> euroBadgeItems = new ArrayList<>();
            if (decorItems != null) {
                // Type 1 entries feed the head frame and type 2 entries feed the badge; other
                // types are dropped. Only the first entry of each kind is used below.
                for (int i = 0; i < decorItems.size(); i++) {
                    if (decorItems.get(i).getDecorationType() == 1) {
                        headSetItems.add(decorItems.get(i));
                    }
                    if (decorItems.get(i).getDecorationType() == 2) {
                        euroBadgeItems.add(decorItems.get(i));
                    }
                }
            }
            if (!headSetItems.isEmpty()) {
                binding.headFrameImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(binding.headFrameImage,headSetItems.get(0).getDecorationImageUrl());
            } else {
                binding.headFrameImage.setVisibility(View.GONE);
            }
            if (!euroBadgeItems.isEmpty()) {
                binding.badgeLayout.setVisibility(View.VISIBLE);
                binding.badgeNameText.setText(euroBadgeItems.get(0).getDecorationAlias());
                ImageLoader.loadImage(binding.badgeImage,euroBadgeItems.get(0).getDecorationImageUrl());
                int color;
                // Any failure to parse the badge colour, including a null or malformed string,
                // falls back to the fixed purple, so the badge text and outline always get a
                // colour.
                try {
                    color = Color.parseColor(euroBadgeItems.get(0).getDecorationColor());
                } catch (Exception e) {
                    color = Color.parseColor("#D14DED");
                }
                // Builds a 4dp-rounded, 1dp outline in the badge colour behind the badge name,
                // matching its text colour.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(SDDisplayHelper.dpToPx(4));
                gradientDrawable.setStroke(SDDisplayHelper.dpToPx(1), color);
                binding.badgeNameText.setBackground(gradientDrawable);
                binding.badgeNameText.setTextColor(color);
                binding.badgeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the first badge entry captured by this bind, so a recycled row
                        // opens the medal of the item it was last bound to.
                        MedalDialogKt.fetchAndShowMedal(euroBadgeItems.get(0).getDecorationId(),
                                euroBadgeItems.get(0).getCelebrityId(),true);
                    }
                });
            } else {
                binding.badgeLayout.setVisibility(View.GONE);
            }
            ViewBinder.bindCountText(binding.rankView, 999, fanGroupDkpResponse.getRank());
            if (isOwn) {
                ImageLoader.loadAvatar(binding.avatarImage, fanGroupDkpResponse.getAvatar());
            } else {
                ImageLoader.loadImageWithSize(binding.avatarImage,
                        fanGroupDkpResponse.getAvatar(),
                        SDDisplayHelper.dpToPx(50),
                        SDDisplayHelper.dpToPx(50) );
            }
            binding.userNameText.setText(fanGroupDkpResponse.getUserName());
            // Reset to false before the check because the holder is reused. Only membership types
            // 3 and 301 turn the gold name on, and the null test keeps an absent boxed value from
            // being unboxed.
            binding.userNameText.setGold(false);
            if (fanGroupDkpResponse.getMembershipType() != null
                    && (fanGroupDkpResponse.getMembershipType() == 3
                    || fanGroupDkpResponse.getMembershipType() == 301)) {
                binding.userNameText.setGold(true);
            }

            ViewBinder.bindMemberLevelIcon(binding.memberIconImage, fanGroupDkpResponse.getMembershipType());

            ViewBinder.bindLevelBadge(binding.levelView, fanGroupDkpResponse.getLevel());
            ViewBinder.bindUnreadBadge(binding.editorBadge, BooleanUtils.isTrue(fanGroupDkpResponse.getScrapbookEditor()));

            binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.openHomePageByIds(SDActivityUtils.getActivity(view), fanGroupDkpResponse.getUserId() + "", null);
                }
            });
            // The role tag starts hidden on every bind. Owner is tested before admin, so a role
            // passing both checks shows the owner text and colour.
            binding.roleText.setVisibility(View.GONE);
            if (BooleanUtils.isOwner(fanGroupDkpResponse.getRole())) {
                binding.roleText.setVisibility(View.VISIBLE);
                // Any view's context serves for the string and colour lookups; dkpText's is the
                // one used here.
                binding.roleText.setText(binding.dkpText.getContext().getString(R.string.t5));
                binding.roleText.setBackgroundColor(binding.dkpText.getContext().getColor(R.color.q));
            } else if (BooleanUtils.isAdmin(fanGroupDkpResponse.getRole())) {
                binding.roleText.setVisibility(View.VISIBLE);
                binding.roleText.setText(binding.dkpText.getContext().getString(R.string.u5));
                binding.roleText.setBackgroundColor(binding.dkpText.getContext().getColor(R.color.n));
            }
            ViewBinder.bindVipIcon(binding.memberIconImage, fanGroupDkpResponse.getMembershipType());

            binding.dkpText.setText(NumberFormatter.formatWithWanSuffix(fanGroupDkpResponse.getDkpValue(), 100, "", false));
            CottonDollDisplay.bindFanGroupDkp(binding.cottonDollView, fanGroupDkpResponse);

            // This check must run after the role tag, badge and editor badge are set. The tag row
            // is hidden only when all three are GONE, and is otherwise shown, even if a child is
            // merely INVISIBLE.
            if (binding.roleText.getVisibility() == View.GONE
                    && binding.badgeLayout.getVisibility() == View.GONE
                    && binding.editorBadge.getVisibility() == View.GONE) {
                binding.tagLayout.setVisibility(View.GONE);
            } else {
                binding.tagLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
