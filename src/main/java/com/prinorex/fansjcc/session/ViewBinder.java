/*
 * Static helpers that bind app data onto views: unread badges, rank numbers, actor level tiers,
 * membership icons, follow-button states and tag text. Each method takes its target views and raw
 * values, picks colors, drawables and strings from resources, and sets visibility, keeping no
 * state between calls. Codes 1/101, 2/201 and 3/301 map to the same three variants in the level
 * and membership methods. Actor levels 1 to 12 fall into three tiers of four, each shown as a tier
 * prefix plus a 1-to-4 step. bindFollowStateWithCount hands off through bindFollowButtonCompat to
 * bindFollowButton, and bindMemberIcon hands off to bindMemberLevelIcon.
 */
package com.prinorex.fansjcc.session;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.ActorShortDramasResponse;
import com.prinorex.fansjcc.data.response.ClubAuthResp;
import com.prinorex.fansjcc.navigation.HomePageUtils;
import com.prinorex.fansjcc.strategy.ActorRankBgStrategy;
import com.prinorex.fansjcc.strategy.DefaultActorRankBgStrategy;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ViewUtils;

import java.util.List;

public class ViewBinder {
    public static void bindUnreadBadge(SDTextView badgeView, boolean hasNewMsg) {
        // The parent is shown or hidden along with the badge so its wrapper leaves no empty space;
        // it is touched only when the parent is a View.
        View container = badgeView.getParent() instanceof View ? (View) badgeView.getParent() : null;
        if (!hasNewMsg) {
            badgeView.setVisibility(View.GONE);
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        badgeView.setVisibility(View.VISIBLE);
        Context context = badgeView.getContext();
        // All styling is reapplied on each visible bind. The text is centered without font
        // padding, and the view's own radius is set to 0 so that the pill-shaped background with
        // 40dp corners supplies the shape.
        badgeView.setText(context.getString(R.string.De));
        badgeView.setTextColor(ContextCompat.getColor(context, R.color.L0));
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setIncludeFontPadding(false);
        badgeView.setRadius(0);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, R.color.q0));
        drawable.setCornerRadius(SDDisplayHelper.dpToPx(40));
        badgeView.setBackground(drawable);
    }

    /**
     * Returns null for anything that should not be shown. Examples: " 5 " gives "5"; "150" gives
     * "99+"; "0", "-3" and "abc" give null; any text containing a plus sign, such as "99+", gives
     * "99+" without being parsed.
     */
    public static String formatBadgeCount(@androidx.annotation.Nullable String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        String trimmed = raw.trim();
        if (trimmed.contains("+")) {
            return "99+";
        }
        int count;
        try {
            count = Integer.parseInt(trimmed);
        } catch (NumberFormatException e) {
            return null;
        }
        if (count <= 0) {
            return null;
        }
        if (count > 99) {
            return "99+";
        }
        return String.valueOf(count);
    }

    /**
     * Every input, null included, yields a new DefaultActorRankBgStrategy.
     */
    public static ActorRankBgStrategy createLevelStyle(Integer actorLevel) {
        if(actorLevel==null){
            return new DefaultActorRankBgStrategy();
        }
        return new DefaultActorRankBgStrategy();
    }

    /**
     * A null level, or showRank false, gives the default drawable, and levels outside the three
     * code pairs fall back to it too. getLevelBackgroundDrawable and getLevelIconRes use the same
     * mapping with their own resources.
     */
    public static int getLevelBadgeDrawable(@androidx.annotation.Nullable Integer level, boolean showRank) {
        if (!showRank || level == null) {
            return R.drawable.X0;
        }
        if (level == 1 || level == 101) {
            return R.drawable.V0;
        }else if (level == 2 || level == 201) {
            return R.drawable.b1;
        }else if (level == 3 || level == 301) {
            return R.drawable.d1;
        }
        return R.drawable.X0;
    }

    public static int getLevelBackgroundDrawable(@androidx.annotation.Nullable Integer level, boolean showRank) {
        if (!showRank || level == null) {
            return R.drawable.Y0;
        }
        if (level == 1 || level == 101) {
            return R.drawable.W0;
        }else if (level == 2 || level == 201) {
            return R.drawable.c1;
        }else if (level == 3 || level == 301) {
            return R.drawable.e1;
        }
        return R.drawable.Y0;
    }

    public static int getLevelIconRes(@androidx.annotation.Nullable Integer level, boolean showRank) {
        if (!showRank || level == null) {
            return R.drawable.f3;
        }
        if (level == 1 || level == 101) {
            return R.drawable.e3;
        }else if (level == 2 || level == 201) {
            return R.drawable.g3;
        }else if (level == 3 || level == 301) {
            return R.drawable.h3;
        }
        return R.drawable.f3;
    }
    /**
     * Example: two roles produce the "主演:" prefix followed by nickname, 饰, role name and a
     * semicolon for each, so a trailing semicolon follows the last role. A null or empty list
     * leaves only the prefix.
     */
    public static void bindActorRoles(TextView view,List<ActorShortDramasResponse.HongguoRoleVoListDTO> actorRoles) {
        StringBuilder sb=new StringBuilder();

        sb.append("主演:");
        if(actorRoles!=null&&!actorRoles.isEmpty()){
            for(int i=0;i<actorRoles.size();i++){
                ActorShortDramasResponse.HongguoRoleVoListDTO actorRole=actorRoles.get(i);
                sb.append(actorRole.getNickName()+"饰"+actorRole.getRoleName()+";");
            }
        }
        view.setText(sb);
    }

    public static void bindClubAuth(ImageView imageView,View redRound, ClubAuthResp auth) {
        Context context = imageView.getContext();
        // The icon depends only on HomePageUtils.isClubStaff. The red dot is shown only when auth
        // exists and its flag is true.
        if (HomePageUtils.isClubStaff(auth)) {
            imageView.setImageDrawable(context.getDrawable(R.drawable.C2));
        } else {
            imageView.setImageDrawable(context.getDrawable(R.drawable.z2));
        }
        // The flag is a nullable Boolean, so it is checked before unboxing; a null auth or a null
        // flag hides the dot.
        if (auth != null && auth.isHasNewMsg() != null) {
            ViewUtils.setGoneWhen(redRound, !auth.isHasNewMsg());
        } else {
            ViewUtils.setGoneWhen(redRound, true);
        }
    }
    /**
     * Ranks "1" to "3" change only the color and keep their text. Other ranks get the fourth color
     * and are capped: with maxValue 99, "150" shows "99+" and "42" shows "42". Text that cannot be
     * parsed is logged and then shown as given.
     */
    public static void bindCountText(TextView view,int maxValue, String rank) {

        Context context = view.getContext();
        if ("1".equals(rank)) {
            view.setTextColor(context.getColor(R.color.i0));
        } else if ("2".equals(rank)) {
            view.setTextColor(context.getColor(R.color.n0));
        } else if ("3".equals(rank)) {
            view.setTextColor(context.getColor(R.color.N));
        } else {
            view.setTextColor(context.getColor(R.color.T));
            try {
                Integer count = Integer.valueOf(rank);
                if (count > maxValue) {
                    view.setText(maxValue + "+");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        view.setText(rank);
    }

    /**
     * A null level hides the rank text and changes nothing else. Level 0 hides the text, and any
     * level outside 1 to 12 (0 included) matches no tier, so the background, colors, text and icon
     * stay as they were last bound.
     */
    public static void bindLevelStyle(LinearLayout view,SDTextView actorRankText, RoundImageView iconView, Integer actorLevel,int rankIconW,int rankIconH,boolean isContainer) {
        if (actorLevel == null) {
            ViewUtils.setGoneWhen(actorRankText, true);
            return;
        } else {
            ViewUtils.setGoneWhen(actorRankText, actorLevel==0);
            int iconRes = -1;
            // First tier: the level is shown as it is, so level 3 gives the prefix plus "3".
            // isContainer chooses between two prefix strings in each tier.
            if (actorLevel >= 1 && actorLevel <= 4) {
                iconRes = R.drawable.G2;
                view.setBackgroundResource(R.drawable.Z);
                actorRankText.setTextColor(actorRankText.getContext().getColor(R.color.N));
                iconView.setBackground(iconView.getContext().getDrawable(R.color.N));
                if(isContainer){
                    actorRankText.setText(actorRankText.getContext().getString(R.string.A5) + actorLevel);
                }else{
                    actorRankText.setText(actorRankText.getContext().getString(R.string.z5) + actorLevel);
                }

            }

            // Second tier subtracts 4, so level 6 is shown as the tier prefix plus "2".
            if (actorLevel >= 5 && actorLevel <= 8) {
                iconRes = R.drawable.F2;
                view.setBackgroundResource(R.drawable.Y);
                actorRankText.setTextColor(actorRankText.getContext().getColor(R.color.j0));
                iconView.setBackground(iconView.getContext().getDrawable(R.color.j0));
                if(isContainer){
                    actorRankText.setText(actorRankText.getContext().getString(R.string.y5) + (actorLevel - 4));
                }else{
                    actorRankText.setText(actorRankText.getContext().getString(R.string.x5) + (actorLevel - 4));
                }
            }

            // Third tier subtracts 8, so level 10 is shown as the tier prefix plus "2".
            if (actorLevel >= 9 && actorLevel <= 12) {
                iconRes = R.drawable.E2;
                view.setBackgroundResource(R.drawable.X);
                actorRankText.setTextColor(actorRankText.getContext().getColor(R.color.Y));
                iconView.setBackground(iconView.getContext().getDrawable(R.color.Y));
                if(isContainer){
                    actorRankText.setText(actorRankText.getContext().getString(R.string.w5) + (actorLevel - 8));
                }else{
                    actorRankText.setText(actorRankText.getContext().getString(R.string.v5) + (actorLevel - 8));
                }
            }



            // The icon is replaced only when a tier matched, with bounds of rankIconW by rankIconH
            // pixels.
            if (iconRes != -1) {
                Drawable drawable = iconView.getContext().getDrawable(iconRes);

                drawable.setBounds(0, 0, rankIconW, rankIconH);
                iconView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * 绑定等级标签（包含图标和背景），图标尺寸为 14dp
     * @param actorRankText SDTextView 用于显示等级文本和图标
     * @param actorLevel 演员等级 (1-4、5-8、9-12 分三档)
     */
    public static void bindLevelBadge(SDTextView actorRankText, Integer actorLevel) {
        // 14dp is converted to pixels for the current display before both dimensions are passed
        // on.
        bindLevelBadgeSized(actorRankText, actorLevel, SDDisplayHelper.dpToPx(14), SDDisplayHelper.dpToPx(14));
    }

    /**
     * Same tiers and level arithmetic as bindLevelStyle, but everything goes on one SDTextView:
     * the tier color becomes its background and the icon becomes its start compound drawable.
     * Levels outside 1 to 12 leave the view's previous styling.
     */
    public static void bindLevelBadgeSized(SDTextView actorRankText, Integer actorLevel, int rankIconW, int rankIconH) {
        if (actorLevel == null) {
            ViewUtils.setGoneWhen(actorRankText, true);
            return;
        } else {
            ViewUtils.setGoneWhen(actorRankText, actorLevel==0);
            int iconRes = -1;
            if (actorLevel >= 1 && actorLevel <= 4) {
                iconRes = R.drawable.G2;
               actorRankText.setBackground(actorRankText.getContext().getDrawable(R.color.N));
               actorRankText.setText(actorRankText.getContext().getString(R.string.z5) + actorLevel);
            }

            if (actorLevel >= 5 && actorLevel <= 8) {
                iconRes = R.drawable.F2;
               actorRankText.setBackground(actorRankText.getContext().getDrawable(R.color.j0));
               actorRankText.setText(actorRankText.getContext().getString(R.string.x5) + (actorLevel-4));
            }

            if (actorLevel >= 9 && actorLevel <= 12) {
                iconRes = R.drawable.E2;
               actorRankText.setBackground(actorRankText.getContext().getDrawable(R.color.Y));
               actorRankText.setText(actorRankText.getContext().getString(R.string.v5) + (actorLevel-8));
            }

            if (iconRes != -1) {
                Drawable drawable = actorRankText.getContext().getDrawable(iconRes);
                // setCompoundDrawables uses the drawable's existing bounds, so without setBounds
                // the icon would have no size and not appear.
                drawable.setBounds(0, 0, rankIconW, rankIconH);
               actorRankText.setCompoundDrawables(drawable,null,null,null);
            }
        }
    }

    /**
     * 绑定等级文本（仅文本）
     * @param actorRankText SDTextView 用于显示等级文本
     * @param actorLevel 等级 (1-4、5-8、9-12 分三档)
     */
    public static void bindLevelText(SDTextView actorRankText, Integer actorLevel) {
        // Inserts "LV" between the tier prefix and the step, so level 7 gives the second-tier
        // prefix plus "LV3". Levels outside 1 to 12 keep the previous text.
        if (actorLevel == null) {
            ViewUtils.setGoneWhen(actorRankText, true);
            return;
        } else {
            ViewUtils.setGoneWhen(actorRankText, actorLevel==0);
            if (actorLevel >= 1 && actorLevel <= 4) {
               actorRankText.setText(actorRankText.getContext().getString(R.string.z5) + "LV" + actorLevel);
            }

            if (actorLevel >= 5 && actorLevel <= 8) {
               actorRankText.setText(actorRankText.getContext().getString(R.string.x5) + "LV" + (actorLevel-4));
            }

            if (actorLevel >= 9 && actorLevel <= 12) {
               actorRankText.setText(actorRankText.getContext().getString(R.string.v5) + "LV" + (actorLevel-8));
            }
        }
    }



    public static void bindFollowState(
            ViewGroup container,
            ImageView iconView,
            SDTextView labelView,
            boolean isFollowed
    ) {
        // The icon is always hidden here, and only two label, color and background combinations
        // exist, chosen by isFollowed.
        iconView.setVisibility(View.GONE);
        if (isFollowed) {
            container.setBackground(
                    ContextCompat.getDrawable(container.getContext(), R.drawable.i));
            labelView.setText(container.getContext().getString(R.string.X6));
            labelView.setTextColor(container.getContext().getColor(
                    R.color.F));
        } else {
            container.setBackground(
                    ContextCompat.getDrawable(container.getContext(), R.drawable.h));
            labelView.setText(container.getContext().getString(R.string.W6));
            labelView.setTextColor(container.getContext().getColor(
                    R.color.L0));
        }
    }

    /**
     * 根据关注状态绑定按钮样式；两个状态都为 true 时展示粉丝数文本，否则交给 bindFollowButtonCompat。
     *
     * @param container 包含背景与内容的根布局。
     * @param iconView 关注状态图标。
     * @param labelView 展示文案。
     * @param isFollowed 当前是否已关注。
     * @param fansCount 展示的粉丝数量，传入 null 时回落到“0”。
     * @param shouldShowWhenUnfollowed 与 isFollowed 同为 true 时展示粉丝数，否则作为 bindFollowButton 的第二个状态。
     */
    public static void bindFollowStateWithCount(
            ViewGroup container,
            ImageView iconView,
            SDTextView labelView,
            boolean isFollowed,
            Integer fansCount,
            boolean shouldShowWhenUnfollowed
    ) {
        iconView.setVisibility(View.GONE);
        // Padding is zeroed on each call, whichever branch runs.
        labelView.setPadding(0, 0, 0, 0);
        // The fan count is shown only when both flags are true; it is formatted into the pg
        // string, and null becomes "0". Every other combination goes to bindFollowButton, with
        // shouldShowWhenUnfollowed as its mutual-follow state.
        if (isFollowed&&shouldShowWhenUnfollowed) {
            container.setBackground(
                    ContextCompat.getDrawable(container.getContext(), R.drawable.i));
            String fansText = fansCount == null ? "0" : String.valueOf(fansCount);
            labelView.setText(String.format(container.getContext().getString(R.string.pg), fansText));
            labelView.setTextColor(container.getContext().getColor(R.color.F));
            return;
        }

        bindFollowButtonCompat(container,iconView,labelView,isFollowed,shouldShowWhenUnfollowed);
    }

    public static void bindFollowButton(
            ViewGroup container,
            ImageView iconView,
            SDTextView labelView,
            boolean followState,
            boolean mutualFollowState

    ) {
        // The three branches cover all four flag combinations. When both flags are true, the icon
        // is shown and tinted. Mutual true with follow false gives the Z0 label. Mutual false
        // gives the W6 label whatever followState is. The icon is set explicitly in each branch,
        // so a reused view never keeps a stale icon.
        if (mutualFollowState&&followState) {
            container.setBackground(
                    ContextCompat.getDrawable(container.getContext(), R.drawable.i));
            labelView.setText(container.getContext().getString(R.string.og));
            labelView.setTextColor(container.getContext().getColor(
                    R.color.W));
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(container.getContext().getDrawable(R.drawable.J2));
            iconView.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(container.getContext(), R.color.W)
            ));
        }
        else  if (mutualFollowState&&!followState) {
            container.setBackground(
                    ContextCompat.getDrawable(container.getContext(), R.drawable.h));
            labelView.setText(container.getContext().getString(R.string.Z0));
            labelView.setTextColor(container.getContext().getColor(
                    R.color.L0));
            iconView.setVisibility(View.GONE);
        }
        //未关注
        else if (!mutualFollowState) {
            container.setBackground(
                    ContextCompat.getDrawable(container.getContext(), R.drawable.h));
            labelView.setText(container.getContext().getString(R.string.W6));
            labelView.setTextColor(container.getContext().getColor(
                    R.color.L0));
            iconView.setVisibility(View.GONE);
        }
    }

    public static void bindFollowButtonCompat(
            ViewGroup container,
            ImageView iconView,
            SDTextView labelView,
            boolean isFollowed,
            boolean mutualFollowState
    ){
        // Passes its arguments through unchanged, with isFollowed as followState.
        bindFollowButton(container,iconView,labelView,isFollowed,mutualFollowState);
    }

    public static void bindMemberIcon(ImageView iconView, @Nullable Integer freeze, @Nullable Integer membershipType) {
        // When freeze is true, its icon is shown whatever the membership type; a null freeze
        // counts as not set and falls through to the membership icon.
        if (BooleanUtils.isTrue(freeze)) {
            iconView.setImageResource(R.drawable.N5);
            ViewUtils.setVisibleWhen(iconView, true);
        } else {
            bindMemberLevelIcon(iconView, membershipType);
        }
    }

    public static void bindTextOrDefault(TextView textView, String text) {
        // Null or empty text shows the W7 fallback string.
        if (TextUtils.isEmpty(text)) {
            textView.setText(textView.getContext().getString(R.string.W7));
        } else {
            textView.setText(text);
        }
    }
    public static void bindMemberLevelIcon(ImageView imageView, Integer membershipType) {
        if (membershipType == null) {
            ViewUtils.setGoneWhen(imageView, true);
            return;
        }

        // The view is made visible before the type is examined; the final branch hides it again
        // for unknown types.
        ViewUtils.setVisibleWhen(imageView, true);

        // 根据会员类型设置不同的图标
        if (membershipType == 1 || membershipType == 101) {
            // 月卡会员
            imageView.setImageDrawable(imageView.getContext().getDrawable(com.dataeye.design.R.drawable.member_level_month));
        } else if (membershipType == 2 || membershipType == 201) {
            // 季卡会员
            imageView.setImageDrawable(imageView.getContext().getDrawable(com.dataeye.design.R.drawable.member_level_quarter));
        } else if (membershipType == 3 || membershipType == 301) {
            // 年卡会员
            imageView.setImageDrawable(imageView.getContext().getDrawable(com.dataeye.design.R.drawable.member_level_year));
        } else {
            // 默认不显示
            imageView.setImageDrawable(null);
            // Unknown types also clear the image, so a hidden view does not keep an earlier member
            // icon.
            ViewUtils.setGoneWhen(imageView, true);
        }
    }
    /**
     * Same type mapping as bindMemberLevelIcon, but with app drawables. For known types it never
     * makes the view visible, so visibility stays whatever it was before the call.
     */
    public static void bindVipIcon(ImageView imageView, Integer membershipType) {
        if (membershipType == null) {
            ViewUtils.setGoneWhen(imageView, true);
            return;
        }

        // 根据会员类型设置不同的图标
        if (membershipType == 1 || membershipType == 101) {
            // 月卡会员
            imageView.setImageDrawable(imageView.getContext().getDrawable(R.drawable.H5));
        } else if (membershipType == 2 || membershipType == 201) {
            // 季卡会员
            imageView.setImageDrawable(imageView.getContext().getDrawable(R.drawable.R5));
        } else if (membershipType == 3 || membershipType == 301) {
            // 年卡会员
            imageView.setImageDrawable(imageView.getContext().getDrawable(R.drawable.S6));
        } else {
            // 默认不显示
            imageView.setImageDrawable(null);
            ViewUtils.setGoneWhen(imageView, true);
        }
    }

    public static void bindRankBadge(ImageView rankIcon, TextView rankNumber,int maxValue, String rank) {

        Context context = rankIcon.getContext();
        rankIcon.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space of both views, so the row layout does not
        // shift between icon ranks and number ranks.
        rankNumber.setVisibility(View.INVISIBLE);

        if ("1".equals(rank)) {
            rankIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.a7));
        } else if ("2".equals(rank)) {
            rankIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.c7));
        } else if ("3".equals(rank)) {
            rankIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.e7));
        } else {
            rankIcon.setVisibility(View.INVISIBLE);
            rankNumber.setVisibility(View.VISIBLE);
            try {
                // Example with maxValue 99: "150" shows "99+". A value at or below the cap, or
                // text that fails to parse after logging, is shown as given.
                Integer count = Integer.valueOf(rank);
                if (count > maxValue) {
                    rankNumber.setText(maxValue + "+");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            rankNumber.setText("" + rank);
        }
    }

    /**
     * 绑定标签（解析JSON数组格式，如：["动作","爱情"]）
     * @param tagsText TextView 用于显示用/分开的标签
     * @param tagsJson 标签JSON字符串
     */
    public static void bindJsonTags(TextView tagsText, String tagsJson) {
        // ["a","b","c"] becomes "a/b/c", and [] becomes "". Null or non-array input is caught,
        // and the text is cleared.
        try {
            org.json.JSONArray jsonArray = new org.json.JSONArray(tagsJson);
            StringBuilder tagsBuilder = new StringBuilder();
            for (int i = 0; i < jsonArray.length(); i++) {
                // getString turns non-string elements into their string form, so [1,2] is shown as
                // "1/2".
                tagsBuilder.append(jsonArray.getString(i));
                // The separator goes only between items, so no slash leads or trails.
                if (i < jsonArray.length() - 1) {
                    tagsBuilder.append("/");
                }
            }
            tagsText.setText(tagsBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            tagsText.setText("");
        }
    }

    /**
     * 绑定标签（列表形式）
     * @param tagsText TextView 用于显示用/分开的标签
     * @param tags 标签列表
     */
    public static void bindTagList(TextView tagsText, List<String> tags) {
        // A null list throws inside the try and is only logged, so the view keeps its previous
        // text, whereas bindJsonTags clears it.
        try {
            StringBuilder tagsBuilder = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                tagsBuilder.append(tags.get(i));
                if (i < tags.size() - 1) {
                    tagsBuilder.append("/");
                }
            }
            tagsText.setText(tagsBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 绑定等级指示器
     * @param levelIndicator TextView 用于显示等级
     * @param level 等级
     */
    public static void bindLevelLabel(TextView levelIndicator, int level) {
        // Levels up to 4 (0 and negatives included) get the first background, 5 to 8 the second,
        // and anything above 8 the third. The text shows the raw level, so level 10 reads "LV10"
        // rather than a tier step.
        if (level <= 4) {
            levelIndicator.setBackground(levelIndicator.getContext().getDrawable(R.drawable.B6));
        } else if (level <= 8) {
            levelIndicator.setBackground(levelIndicator.getContext().getDrawable(R.drawable.A6));
        } else {
            levelIndicator.setBackground(levelIndicator.getContext().getDrawable(R.drawable.z6));
        }
        levelIndicator.setText("LV" + level);
    }

}
