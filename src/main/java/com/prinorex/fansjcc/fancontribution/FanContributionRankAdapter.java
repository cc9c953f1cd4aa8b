/*
 * Turns a list of fan contribution rank entries into RecyclerView rows, and also provides a header
 * holder for a celebrity's monthly rank. The adapter inflates the fan-row layout for every
 * position and binds each entry through FanRankViewHolder.bind, passing the celebrity id, icon and
 * rank type fixed at construction. bind first decides whether the row collapses, then splits the
 * user's decorations into avatar borders and medals, sizes the avatar, and fills name, rank badge,
 * value text, member and level badges and an optional box icon. Click listeners open a home page,
 * a medal dialog, a box detail dialog, the payment screen or the fans level web page.
 * ActorRankViewHolder separately shows the top three ranks as images and other ranks as text.
 */
package com.prinorex.fansjcc.fancontribution;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.CommonWebViewActivity;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.request.StarLightBabyBoxDetailReq;
import com.prinorex.fansjcc.data.response.GetFanContributionRankResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.UserDecorItem;
import com.prinorex.fansjcc.databinding.ItemStarLightFanContributionActorBinding;
import com.prinorex.fansjcc.databinding.ItemStarLightFanContributionFanBinding;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.dialog4.StarLightDialogs;
import com.prinorex.fansjcc.dialog4.StarlightBabyBoxDetailDialogFragment;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.MedalDialogKt;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.image.TextGradientKt;
import androidx.core.content.ContextCompat;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.toast.UrlConfig;
import com.prinorex.fansjcc.vip.PaymentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter reads rankList directly for the count and each row, so whoever owns the list must
 * notify the adapter after changing it.
 */
public class FanContributionRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the list object passed in, stored without a copy, and rows follow its order.
     */
    public final List<GetFanContributionRankResponse.RankData> rankList;
    public boolean selfMode;
    public int viewMode;
    public int columnCount;
    /**
     * This id is handed to each row and ends up in the box detail request. It may be null.
     */
    @Nullable
    public final String celebrityId;
    /**
     * This icon is shown on every row, and a value of 0 hides the icon view instead.
     */
    @DrawableRes
    public final int defaultIconRes;
    /**
     * The rank type chooses the value text format and the hide rule. For example, 3 also keeps
     * rows with a high box score and shows the box contribution text.
     */
    public final int rankType;

    public FanContributionRankAdapter(
            List<GetFanContributionRankResponse.RankData> rankList,
            boolean selfMode,
            int viewMode,
            int columnCount,
            @Nullable String celebrityId,
            @DrawableRes int defaultIconRes,
            int rankType
    ) {
        this.rankList = rankList;
        this.selfMode = selfMode;
        this.viewMode = viewMode;
        this.columnCount = columnCount;
        this.celebrityId = celebrityId;
        this.defaultIconRes = defaultIconRes;
        this.rankType = rankType;
    }

    @Override
    public int getItemCount() {
        return rankList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // isCenter is always false here, so avatars load resized and decorations come from the
        // entry itself rather than from the signed-in user.
        GetFanContributionRankResponse.RankData rankData = rankList.get(position);
        ((FanRankViewHolder) holder).bind(rankData, false, celebrityId, defaultIconRes, rankType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored. attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_star_light_fan_contribution_fan, parent, false);
        return new FanRankViewHolder(itemView);
    }

    /**
     * Header row for one celebrity. bindRank is the normal entry point and always passes emptyMode
     * false.
     */
    public static class ActorRankViewHolder extends RecyclerView.ViewHolder {
        public ItemStarLightFanContributionActorBinding binding;

        public ActorRankViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStarLightFanContributionActorBinding.bind(itemView);
        }

        public void bindRank(
                int rank,
                GetFanContributionRankResponse.ActorInfo actorInfo,
                boolean showMore,
                int viewMode,
                int columnCount,
                boolean isCenter
        ) {
            bindActorDetail(rank, actorInfo, showMore, viewMode, columnCount, isCenter, false);
        }

        /**
         * In empty mode the rank image, rank text and frame are hidden and the content gets a 15dp
         * start margin. Otherwise the margin is 21dp and the rank is shown as an image for "1" to
         * "3", as text for other values, and as empty text when it is null.
         */
        public void bindActorDetail(
                int rank,
                GetFanContributionRankResponse.ActorInfo actorInfo,
                boolean showMore,
                int viewMode,
                int columnCount,
                boolean isCenter,
                boolean emptyMode
        ) {

            Context context = binding.rankImage.getContext();
            // Both layout params are edited in place and only take effect once they are passed
            // back through setLayoutParams.
            ViewGroup.MarginLayoutParams paramsRank = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
            ViewGroup.MarginLayoutParams paramsCrown = (ViewGroup.MarginLayoutParams) binding.avatarImage.getLayoutParams();

            if (emptyMode) {
                binding.rankImage.setVisibility(View.GONE);
                binding.rankText.setVisibility(View.GONE);

                paramsRank.setMarginStart(SDDisplayHelper.dpToPx(15));
                binding.contentLayout.setLayoutParams(paramsRank);

                paramsCrown.setMargins(0, 0, 0, 0);
                binding.avatarImage.setLayoutParams(paramsCrown);

                binding.rankFrameImage.setVisibility(View.GONE);

            } else {
                // Every visibility is reset on each bind because holders are recycled. A holder
                // last bound to rank "7" would otherwise keep its images hidden when rebound to
                // rank "1".
                binding.rankFrameImage.setVisibility(View.VISIBLE);
                paramsRank.setMarginStart(SDDisplayHelper.dpToPx(21));
                binding.contentLayout.setLayoutParams(paramsRank);

                paramsCrown.setMargins(0, 0, 0, 0);
                binding.avatarImage.setLayoutParams(paramsCrown);
                binding.rankImage.setVisibility(View.VISIBLE);
                binding.starlightIcon.setVisibility(View.VISIBLE);
                binding.starlightText.setVisibility(View.VISIBLE);
                binding.rankText.setVisibility(View.INVISIBLE);
                // A null rank hides both images and shows blank text in place of a number.
                if (actorInfo.getRankNum() == null) {
                    binding.rankImage.setVisibility(View.INVISIBLE);
                    binding.rankText.setVisibility(View.VISIBLE);
                    binding.rankFrameImage.setVisibility(View.INVISIBLE);
                    binding.rankText.setText("");
                } else if ("1".equals(actorInfo.getRankNum())) {
                    binding.rankImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_actor_rank_1));
                    binding.rankFrameImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_actor_rank_1_frame));
                } else if ("2".equals(actorInfo.getRankNum())) {
                    binding.rankImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_actor_rank_2));
                    binding.rankFrameImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_actor_rank_2_frame));
                } else if ("3".equals(actorInfo.getRankNum())) {
                    binding.rankImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_actor_rank_3));
                    binding.rankFrameImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_actor_rank_3_frame));
                } else {
                    // For example, rank "7" hides the image and frame and shows the text "7".
                    binding.rankImage.setVisibility(View.INVISIBLE);
                    binding.rankText.setVisibility(View.VISIBLE);
                    binding.rankFrameImage.setVisibility(View.INVISIBLE);
                    binding.rankText.setText("" + actorInfo.getRankNum());
                }
            }

            // The non-empty branch already made these views visible, so this only matters for
            // empty mode.
            if (emptyMode) {
                binding.starlightIcon.setVisibility(View.VISIBLE);
                binding.starlightText.setVisibility(View.VISIBLE);
            }

            // The centre header loads the avatar as is, while other headers request a 50x50 dp
            // resize.
            if (isCenter) {
                ImageLoader.loadAvatar(binding.avatarImage, actorInfo.getCelebrityAvatar());
            } else {
                ImageLoader.loadImageResized(binding.avatarImage, actorInfo.getCelebrityAvatar(),
                        SDDisplayHelper.dpToPx(50),
                        SDDisplayHelper.dpToPx(50));
            }

            binding.nicknameText.setText(actorInfo.getCelebrityNickname());

            // The string resource is filled with the total starlights, and the line below fills
            // the year and the month name.
            binding.starlightText.setText(String.format(context.getString(R.string.actor_total_starlights), actorInfo.getTotalStarlights()));

            binding.dateText.setText(String.format(context.getString(R.string.actor_rank_year_month), actorInfo.getYear(), actorInfo.getMonthCn()));

            if (showMore) {
                binding.monthRankButton.setVisibility(View.VISIBLE);
                binding.shareButton.setVisibility(View.VISIBLE);
            } else {
                binding.monthRankButton.setVisibility(View.GONE);
                binding.shareButton.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind so that they capture the current actorInfo and
            // not one from an earlier bind.
            binding.monthRankButton.setOnClickListener(v -> openMonthRank(actorInfo, v));
            binding.shareButton.setOnClickListener(v -> openShareDialog(v));
            binding.avatarImage.setOnClickListener(v -> {
                Navigator.openHomePageByIds(SDActivityUtils.getActivity(v), null, actorInfo.getCelebrityId());
            });
        }

        /**
         * Builds a response object holding only the celebrity id and nickname, which is what the
         * month-rank dialog receives here.
         */
        public final void openMonthRank(GetFanContributionRankResponse.ActorInfo actorInfo, View anchorView) {
            GetMonthRankListResponse wrapper = new GetMonthRankListResponse();
            wrapper.setCelebrityId(actorInfo.getCelebrityId());
            wrapper.setCelebrityNickname(actorInfo.getCelebrityNickname());
            StarLightDialogs.showMonthRankDialog(SDActivityUtils.getActivity(binding.getRoot()), anchorView, wrapper);
        }

        /**
         * The host activity is cast to AppCompatActivity. Any exception, including a failed cast
         * or a null activity, is caught and printed, so the click just does nothing.
         */
        public static void openShareDialog(View v) {
            try {
                FragmentActivity activity = (AppCompatActivity) SDActivityUtils.getActivity(v);
                ShareDialog.showShareDialog(activity.getSupportFragmentManager(), ShareUtils.buildDefaultShareContent(activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The row the adapter actually creates. It shows one fan entry.
     */
    public static class FanRankViewHolder extends RecyclerView.ViewHolder {
        public ItemStarLightFanContributionFanBinding binding;

        public FanRankViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStarLightFanContributionFanBinding.bind(itemView);
        }

        /**
         * Returns early for hidden rows, so nothing after the visibility check runs for them.
         * Every other view state is set again on each call because holders are reused.
         */
        public void bind(GetFanContributionRankResponse.RankData rankData, boolean isCenter,
                         @androidx.annotation.Nullable String celebrityId, @DrawableRes int iconRes, int rankType) {

            // dkp may be null. Display treats it as 0 further down.
            Long dkp = rankData.getTotalDkpCount();
            boolean shouldHide = shouldHide(rankData, dkp, rankType);

            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Besides GONE, the height is set to 0 so that the row takes no space in the list.
            if (shouldHide) {
                itemView.setVisibility(View.GONE);
                if (params != null) {
                    params.height = 0;
                    itemView.setLayoutParams(params);
                }
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            // A recycled holder that was collapsed keeps height 0. This restores WRAP_CONTENT, but
            // only when the height is exactly 0, so other fixed heights are left alone.
            if (params != null && params.height == 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(params);
            }

            if (iconRes == 0) {
                binding.iconImage.setVisibility(View.GONE);
            } else {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.iconImage.setImageResource(iconRes);
            }

            List<UserDecorItem> usingDecorationList;
            // The centre row shows the signed-in user's own decorations from UserInfoHolder. With
            // no user info, it shows none.
            if (!isCenter) {
                usingDecorationList = rankData.getUsingDecorationList();
            } else {
                usingDecorationList = null;
                if (UserInfoHolder.getInstance().getUserInfo() != null) {
                    usingDecorationList = UserInfoHolder.getInstance().getUserInfo().getUsingDecorationList();
                }
            }

            List<UserDecorItem> avatarBorderList = new ArrayList<>();
            List<UserDecorItem> medalList = new ArrayList<>();

            // Type 1 goes to borders and type 2 to medals, and any other type is dropped. Only the
            // first item of each list is used below.
            if (usingDecorationList != null) {
                for (int i = 0; i < usingDecorationList.size(); i++) {
                    // decoration type 1 is an avatar border, type 2 a medal
                    if (usingDecorationList.get(i).getDecorationType() == 1) {
                        avatarBorderList.add(usingDecorationList.get(i));
                    }

                    if (usingDecorationList.get(i).getDecorationType() == 2) {
                        medalList.add(usingDecorationList.get(i));
                    }
                }
            }

            boolean hasAvatarBorder = !avatarBorderList.isEmpty();
            if (hasAvatarBorder) {
                binding.avatarFrameImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(binding.avatarFrameImage, avatarBorderList.get(0).getDecorationImageUrl());
            } else {
                binding.avatarFrameImage.setVisibility(View.GONE);
            }

            // The avatar shrinks to 40dp when a border frame is shown and is 48dp otherwise. The
            // resized image load below uses the same numbers.
            resizeAvatar(hasAvatarBorder);

            if (medalList.isEmpty()) {
                binding.medalLayout.setVisibility(View.GONE);
            } else {
                binding.medalLayout.setVisibility(View.VISIBLE);
                binding.medalNameText.setText(medalList.get(0).getDecorationAlias());

                ImageLoader.loadImage(binding.medalImage, medalList.get(0).getDecorationImageUrl());

                int tagColor;
                // Any parse failure, such as a null or malformed color string, falls back to a
                // fixed color instead of failing the bind.
                try {
                    tagColor = Color.parseColor(medalList.get(0).getDecorationColor());
                } catch (Exception e) {
                    tagColor = Color.parseColor("#D14DED");
                }

                // This draws an outlined tag with 4dp corners and a 1dp stroke in the medal color,
                // and the name text uses the same color.
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(SDDisplayHelper.dpToPx(4));
                background.setStroke(SDDisplayHelper.dpToPx(1), tagColor);

                binding.medalNameText.setBackground(background);
                binding.medalNameText.setTextColor(tagColor);

                // The listener refers to the medalList built in this bind, so it opens the first
                // medal of the current entry.
                binding.medalLayout.setOnClickListener(v -> {
                    MedalDialogKt.fetchAndShowMedal(medalList.get(0).getDecorationId(), medalList.get(0).getCelebrityId(), true);
                });
            }

            Context context = binding.itemLayout.getContext();

            ViewBinder.bindRankBadge(binding.rankIconImage, binding.rankNumberText, 999, rankData.getRankNum());

            if (isCenter) {
                ImageLoader.loadAvatar(binding.avatarImage, rankData.getAvatar());
            } else {
                int avatarSize = SDDisplayHelper.dpToPx(hasAvatarBorder ? 40 : 48);
                ImageLoader.loadImageResized(binding.avatarImage, rankData.getAvatar(), avatarSize, avatarSize);
            }

            // The gradient is cleared first because a recycled row that last showed a member's
            // gradient would otherwise keep it under the plain color.
            TextGradientKt.clearGradient(binding.usernameText);
            binding.usernameText.setText(rankData.getUsername());

            Integer memberType = rankData.getMembershipType();
            // Membership types 3 and 301 get a two-color horizontal gradient, and a null or any
            // other type gets the plain resource color.
            if (memberType != null && (memberType == 3 || memberType == 301)) {
                TextGradientKt.applyHorizontalGradientColors(binding.usernameText,
                        Color.parseColor("#FFBD08"), Color.parseColor("#A4740C"));
            } else {
                binding.usernameText.setTextColor(context.getColor(R.color.fan_rank_username));
            }

            binding.valueLayout.setVisibility(View.VISIBLE);
            // A null count only gets this far when rankType is 3 and the box score is at least 20,
            // and in that case it shows as 0.
            long dkpValue = dkp != null ? dkp : 0L;
            String rawValue = String.valueOf(dkpValue);
            // This formatted value is used only for rank types without their own string, for
            // example the 0 that bindDefault passes.
            String minutes = NumberFormatter.formatLongWithUnit(dkpValue, 100, "", false);

            // Type 4 shows the bare number, types 1, 2, 3, 5, 6, 7 and 8 each wrap the raw count
            // in their own string resource, and all other types use the formatted value.
            if (rankType == 4) {
                binding.valueText.setText(rawValue);
            } else if (rankType == 8) {
                binding.valueText.setText(context.getString(R.string.fan_rank_value_type_8, rawValue));
            } else if (rankType == 1) {
                binding.valueText.setText(context.getString(R.string.fan_rank_value_type_1, rawValue));
            } else if (rankType == 2 || rankType == 3) {
                if (rankType == 2) {
                    binding.valueText.setText(context.getString(R.string.fan_rank_value_type_2, rawValue));
                } else {
                    binding.valueText.setText(context.getString(R.string.fan_rank_value_type_3, rawValue));
                }
            } else if (rankType == 5) {
                binding.valueText.setText(context.getString(R.string.fan_rank_value_type_5, rawValue));
            } else if (rankType == 6) {
                binding.valueText.setText(context.getString(R.string.fan_rank_value_type_6, rawValue));
            } else if (rankType == 7) {
                binding.valueText.setText(context.getString(R.string.fan_rank_value_type_7, rawValue));
            } else {
                binding.valueText.setText(minutes);
            }

            ViewBinder.bindMemberLevelIcon(binding.memberIcon, rankData.getMembershipType());
            // Inside this class the call resolves to FanRankViewHolder.openShareDialog, which
            // opens the payment screen through PaymentManager.
            binding.memberIcon.setOnClickListener(v -> openShareDialog(v));

            ViewBinder.bindLevelBadge(binding.levelBadge, rankData.getLevel());

            Long boxId = rankData.getBoxId();
            Long boxRuleId = rankData.getBoxRuleId();
            // The box icon appears only when both the box id and the rule id are present. Levels 1
            // to 5 get their own icon and anything else gets the default.
            boolean hasBoxData = boxId != null && boxRuleId != null;
            // This view is hidden first and then shown only for type 3 rows that have a box
            // contribution value.
            binding.boxContributeText.setVisibility(View.GONE);
            if (hasBoxData) {
                binding.boxImage.setVisibility(View.VISIBLE);
                int boxIconRes = getBoxIconRes(rankData.getBoxLevel());
                if (boxIconRes != 0) {
                    binding.boxImage.setImageResource(boxIconRes);
                } else {
                    binding.boxImage.setImageResource(R.drawable.ic_baby_box_default);
                }

                binding.boxImage.setOnClickListener(v -> openBabyBoxDetail(rankData, celebrityId, boxId, boxRuleId, v));
                if (rankType == 3 && rankData.getBoxContribute() != null) {
                    binding.boxContributeText.setVisibility(View.VISIBLE);
                    binding.boxContributeText.setText(context.getString(R.string.fan_rank_box_contribute, String.valueOf(rankData.getBoxContribute())));
                } else {
                    binding.boxContributeText.setVisibility(View.GONE);
                }
            } else {
                binding.boxImage.setVisibility(View.GONE);
                // The listener is removed so that a recycled row without a box does not open the
                // box of an earlier entry.
                binding.boxImage.setOnClickListener(null);
                binding.boxContributeText.setVisibility(View.GONE);
            }

            binding.avatarImage.setOnClickListener(v -> {
                // Passes the user id as text and null for the celebrity id, which is the reverse
                // of the actor header's call.
                Navigator.openHomePageByIds(SDActivityUtils.getActivity(v), "" + rankData.getUserId(), null);
            });

            binding.levelBadge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a web page using the fans level title and the URL from UrlConfig.
                    CommonWebViewActivity.start(SDActivityUtils.getActivity(v), context.getString(R.string.fans_level_title), UrlConfig.fansLevelSystemUrl);
                }
            });

        }

        /**
         * Uses the default item icon and rank type 0. The value therefore shows the formatted
         * number, and the type 3 box exception never applies.
         */
        public void bindDefault(GetFanContributionRankResponse.RankData rankData, boolean isCenter, @androidx.annotation.Nullable String celebrityId) {
            bind(rankData, isCenter, celebrityId, R.drawable.ic_fan_rank_item_default, 0);
        }

        /**
         * Edits the avatar's existing layout params in place, so the avatar must already have
         * params when this is called.
         */
        public final void resizeAvatar(boolean hasAvatarBorder) {
            int sizeDp = hasAvatarBorder ? 40 : 48;
            int sizePx = SDDisplayHelper.dpToPx(sizeDp);
            ViewGroup.LayoutParams params = binding.avatarImage.getLayoutParams();
            params.width = sizePx;
            params.height = sizePx;
            binding.avatarImage.setLayoutParams(params);
        }

        /**
         * Returns 0 for a null level or any level outside 1 to 5, and the caller then swaps in the
         * default box icon.
         */
        public final int getBoxIconRes(Integer boxLevel) {
            if (boxLevel == null) {
                return 0;
            }
            switch (boxLevel) {
                case 1:
                    return R.drawable.ic_baby_box_level_1;
                case 2:
                    return R.drawable.ic_baby_box_level_2;
                case 3:
                    return R.drawable.ic_baby_box_level_3;
                case 4:
                    return R.drawable.ic_baby_box_level_4;
                case 5:
                    return R.drawable.ic_baby_box_level_5;
                default:
                    return 0;
            }
        }

        public static void openBabyBoxDetail(
                GetFanContributionRankResponse.RankData rankData,
                String celebrityId,
                Long boxId,
                Long boxRuleId,
                View anchorView
        ) {
            // With no activity found the method returns quietly. A non-AppCompat activity would
            // fail the cast.
            AppCompatActivity activity = (AppCompatActivity) SDActivityUtils.getActivity(anchorView);
            if (activity == null) {
                return;
            }
            // The request always carries type 3, together with the row's user id, the adapter's
            // celebrity id and both box ids.
            StarLightBabyBoxDetailReq request = new StarLightBabyBoxDetailReq();
            request.setUserId(rankData.getUserId());
            request.setType(3);
            request.setCelebrityId(celebrityId);
            request.setBoxId(boxId);
            request.setBoxRuleId(boxRuleId);
            StarlightBabyBoxDetailDialogFragment.requestAndShow(activity, request, null);
        }

        // Entries without a count are hidden, except box-contribution entries (type 3) with at least 20
        public static boolean shouldHide(GetFanContributionRankResponse.RankData rankData, @androidx.annotation.Nullable Long dkp, int rankType) {
            // Examples: type 3 with a box score of 20 and a null count is shown, type 3 with a
            // score of 19 and a count of 0 is hidden, and type 1 with a score of 50 and a count of
            // 0 is hidden, because the score is only checked for type 3.
            if (rankType == 3) {
                Integer boxScore = rankData.getBoxContribute();
                if (boxScore != null && boxScore >= 20) {
                    return false;
                }
            }
            return dkp == null || dkp == 0;
        }

        public static void openShareDialog(View v) {
            // Opens PaymentManager with a null second argument and does nothing when no activity
            // is found.
            AppCompatActivity activity = (AppCompatActivity) SDActivityUtils.getActivity(v);
            if (activity != null) {
                PaymentManager.getInstance().open(activity, null);
            }
        }
    }
}
