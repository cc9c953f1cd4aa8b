/*
 * Converts the V2 invite-details response, whose popup data arrives as a JSON string, into
 * UserInviteActivityDetailsResp. convertInviteDetails copies canBind and reason, then passes the
 * string to parsePopupContribute. That method parses it with the shared Gson into
 * PopupContributeJson, and toPopupContributeDto copies it field by field. The inviteCodeColors and
 * btnColors lists then overwrite the single start and end colors through distributeColors.
 */
package com.prinorex.fansjcc.image;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.prinorex.fansjcc.data.response.UserInviteActivityDetailsResp;
import com.prinorex.fansjcc.data.response.UserInviteActivityDetailsV2Resp;

import java.util.List;

public final class InviteDetailsMapper {
    public static final Gson gson = new Gson();


    /**
     * Lets method references such as popup::setTextStartColor be passed as setter targets.
     */
    public interface StringConsumer {
        void accept(String value);
    }

    public static void distributeColors(@Nullable List<String> colors, StringConsumer p2Setter,
                                        StringConsumer p3Setter, StringConsumer p4Setter) {
        // A null or empty list calls no setter, so colors copied earlier stay in place.
        if (colors == null || colors.isEmpty()) {
            return;
        }

        // One color sets start and end to that color and leaves mid untouched; two set start and
        // end; three or more set start, mid and end from the first three, and extra entries are
        // ignored. A blank entry is passed as null: ["#111", " "] gives start "#111" and end null.
        p2Setter.accept(getListItemOrNull(colors, 0));

        if (colors.size() == 1) {
            p4Setter.accept(getListItemOrNull(colors, 0));
            return;
        }

        if (colors.size() == 2) {
            p4Setter.accept(getListItemOrNull(colors, 1));
            return;
        }

        p3Setter.accept(getListItemOrNull(colors, 1));
        p4Setter.accept(getListItemOrNull(colors, 2));
    }

    @Nullable
    public static String getListItemOrNull(List<String> list, int index) {
        // An out-of-range index gives null instead of throwing.
        if (index < 0 || index >= list.size()) {
            return null;
        }

        String value = list.get(index);
        return isBlank(value) ? null : value;
    }

    public static boolean isBlank(@Nullable String value) {
        return value == null || value.trim().isEmpty();
    }

    @Nullable
    public static UserInviteActivityDetailsResp convertInviteDetails(@Nullable UserInviteActivityDetailsV2Resp resp) {
        if (resp == null) {
            return null;
        }
        UserInviteActivityDetailsResp result = new UserInviteActivityDetailsResp();
        result.setCanBind(resp.getCanBind());
        result.setReason(resp.getReason());
        result.setPopupContribute(parsePopupContribute(resp.getPopupContribute()));
        return result;
    }

    @Nullable
    public static UserInviteActivityDetailsResp.PopupContributeDTO parsePopupContribute(@Nullable String raw) {
        // Blank input returns null without calling Gson.
        if (isBlank(raw)) {
            return null;
        }

        try {
            UserInviteActivityDetailsV2Resp.PopupContributeJson parsed =
                    gson.fromJson(raw, UserInviteActivityDetailsV2Resp.PopupContributeJson.class);

            // fromJson can return null, for example for the JSON literal null.
            if (parsed == null) {
                return null;
            }

            return toPopupContributeDto(parsed);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static UserInviteActivityDetailsResp.PopupContributeDTO toPopupContributeDto(UserInviteActivityDetailsV2Resp.PopupContributeJson parsed) {
        UserInviteActivityDetailsResp.PopupContributeDTO popup = new UserInviteActivityDetailsResp.PopupContributeDTO();
        popup.setActivityName(parsed.getActivityName());
        popup.setImg(parsed.getImg());
        popup.setImgHead(parsed.getImgHead());
        popup.setActivityPage(parsed.getActivityPage());
        popup.setTitle(parsed.getTitle());
        popup.setTips(parsed.getTips());
        popup.setTextColor(parsed.getTextColor());
        popup.setBtnTextColor(parsed.getBtnTextColor());
        popup.setTextStartColor(parsed.getTextStartColor());
        popup.setTextEndColor(parsed.getTextEndColor());
        popup.setBtnStartColor(parsed.getBtnStartColor());
        popup.setBtnEndColor(parsed.getBtnEndColor());
        // A non-blank bodyColor wins over bgColor.
        popup.setBgColor(!isBlank(parsed.getBodyColor()) ? parsed.getBodyColor() : parsed.getBgColor());

        // These calls run after the single colors are copied, so a non-empty list overrides
        // textStartColor and textEndColor; mid colors come only from the lists.
        distributeColors(parsed.getInviteCodeColors(), popup::setTextStartColor, popup::setTextMidColor, popup::setTextEndColor);
        distributeColors(parsed.getBtnColors(), popup::setBtnStartColor, popup::setBtnMidColor, popup::setBtnEndColor);
        return popup;
    }
}
