/*
 * Fills a RecyclerView with one row per personal firework ranking entry, each inflated from
 * R.layout.jb and bound through ItemPersonalFireWorkBinding. onCreateViewHolder builds a
 * PersonalFireWorkViewHolder for every view type, and onBindViewHolder hands the entry at that
 * position to bindUser. bindUser sorts the decorations into a frame image and a badge, then shows
 * rank, avatar, name, score and membership icon. It also makes the avatar open that user's home
 * page.
 */
package com.prinorex.fansjcc.shortdrama2;

import android.content.Context;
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
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.MedalDialogKt;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.data.response.FireWorkPersonalRankResponse;
import com.prinorex.fansjcc.data.response.UserDecorItem;
import com.prinorex.fansjcc.databinding.ItemPersonalFireWorkBinding;

import java.util.ArrayList;
import java.util.List;

public class PersonalFireWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference without copying it, so later changes show up only after
     * the adapter is notified.
     */
    public final List<FireWorkPersonalRankResponse.FireWorkUser> items;

    public PersonalFireWorkAdapter(List<FireWorkPersonalRankResponse.FireWorkUser> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder returns a PersonalFireWorkViewHolder for
        // every view type. The adapter always passes false, so rows show each entry's own
        // decorations.
        FireWorkPersonalRankResponse.FireWorkUser user = items.get(position);
        ((PersonalFireWorkViewHolder) holder).bindUser(user,false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jb, parent, false);
            return new PersonalFireWorkViewHolder(view);
    }

    public static class PersonalFireWorkViewHolder extends RecyclerView.ViewHolder {
        public ItemPersonalFireWorkBinding binding;

        public PersonalFireWorkViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPersonalFireWorkBinding.bind(itemView);
        }

        public static void onAvatarClick(FireWorkPersonalRankResponse.FireWorkUser user,View view) {
            // The user id is passed as a string, together with the activity resolved from the
            // clicked view.
            Navigator.openHomePageByIds(SDActivityUtils.getActivity(view), user.getUserId() + "", null);
        }

        public void bindUser(FireWorkPersonalRankResponse.FireWorkUser user,boolean isGone) {
            // With isGone false the row uses the entry's own decorations. With true it uses the
            // signed-in user's decorations, and the list stays null when no user info is held,
            // which hides both decoration views.
            List<UserDecorItem> decorList = null;
            if (!isGone){
                decorList = user.getUsingDecorationList();
            }else {
                if (UserInfoHolder.getInstance().getUserInfo() != null){
                    decorList = UserInfoHolder.getInstance().getUserInfo().getUsingDecorationList();
                }
            }

            // Decoration type 1 goes to the frame image, type 2 to the badge
            List<UserDecorItem> frameItems = new ArrayList<>();
            List<UserDecorItem> iconItems = new ArrayList<>();
            if (decorList != null ) {
                for (int i = 0 ; i < decorList.size() ; i++){
                    // An item whose type is neither 1 nor 2 goes into neither list. When several
                    // items share a type, only the first one found is shown.
                    if (decorList.get(i).getDecorationType().intValue() == 1){
                        frameItems.add(decorList.get(i));
                    }
                    if (decorList.get(i).getDecorationType().intValue() == 2){
                        iconItems.add(decorList.get(i));
                    }
                }
            }
            if (!frameItems.isEmpty()) {
                binding.avatarImage.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.avatarImage,frameItems.get(0).getDecorationImageUrl());
            }else {
                binding.avatarImage.setVisibility(View.GONE);
            }
            if (iconItems.isEmpty()) {
                binding.iconLayout.setVisibility(View.GONE);
            } else {
                binding.iconLayout.setVisibility(View.VISIBLE);
                binding.timeText.setText(iconItems.get(0).getDecorationAlias());
                ImageLoader.load(binding.badgeIcon,iconItems.get(0).getDecorationImageUrl());
                // This is the fallback border color. Any exception from parsing the decoration
                // color, such as for a null or malformed string, is caught, so the fallback stays
                // in use.
                int bgColor = Color.parseColor("#D14DED");
                try {
                    bgColor = Color.parseColor(iconItems.get(0).getDecorationColor());
                }catch (Exception e){}
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(SDDisplayHelper.dpToPx(4));
                gd.setStroke(SDDisplayHelper.dpToPx(1), bgColor);
                binding.timeText.setBackground(gd);
                binding.iconLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the iconItems built during this bind, so a tap shows the first
                        // badge decoration of the user the row currently holds.
                        MedalDialogKt.fetchAndShowMedal(iconItems.get(0).getDecorationId(),iconItems.get(0).getCelebrityId(),true);
                    }
                });
            }

            final Context context = binding.flameImage.getContext();

            // The rank is converted to text before being passed; rank 7, for example, arrives as
            // "7".
            ViewBinder.bindRankBadge(binding.flameImage, binding.countText, 99, user.getRank()+"");

            // The signed-in-user path uses loadAvatar. Ranking rows instead load the avatar
            // resized to 50dp by 50dp, converted to pixels.
            if (isGone) {
                ImageLoader.loadAvatar(binding.borderImage, user.getAvatar());
            }else {
                ImageLoader.loadResized(binding.borderImage, user.getAvatar(), SDDisplayHelper.dpToPx(50), SDDisplayHelper.dpToPx(50));
            }
            binding.nameText.setText(user.getUsername());
            // The score is shortened by NumberFormatter.formatCount and then substituted into the
            // R.string.G5 format.
            binding.descText.setText(String.format(context.getString(R.string.G5), NumberFormatter.formatCount(user.getScore())));


            ViewBinder.bindMemberLevelIcon(binding.iconImage,user.getMembershipType());

            // Each bind replaces the previous listener, so a recycled row opens the home page of
            // the user it now shows.
            binding.borderImage.setOnClickListener(view ->{
                onAvatarClick(user,view);
            });

        }
    }
}
