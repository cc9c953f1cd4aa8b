/*
 * Null-safe read helpers over UserInviteActivityDetailsResp that decide whether an invite popup is
 * shown and which page it opens. shouldShowPopup requires popup data and, when asked, that the
 * details allow binding. resolveTargetUrl returns the first non-empty value of three: the details'
 * popup activity page, the clipboard data's target URL, and the clipboard popup's activity page.
 * When none is set it returns "".
 */
package com.prinorex.fansjcc.image;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.data.ActivityInviteClipboardData;
import com.prinorex.fansjcc.data.response.UserInviteActivityDetailsResp;
import com.prinorex.fansjcc.toast.BooleanUtils;

public final class InviteDetailsHelper {
    public static boolean isBindable(@Nullable UserInviteActivityDetailsResp details) {
        // A null details object, or a canBind value that BooleanUtils.isTrue rejects, counts as
        // not bindable.
        return details != null
                && BooleanUtils.isTrue(details.getCanBind());
    }

    public static boolean hasPopupContribute(@Nullable UserInviteActivityDetailsResp details) {
        return getPopupContribute(details) != null;
    }

    public static boolean shouldShowPopup(@Nullable UserInviteActivityDetailsResp details,
                                          boolean requireBindable) {
        if (!hasPopupContribute(details)) {
            return false;
        }
        // With requireBindable false, canBind is ignored and popup data alone decides.
        if (!requireBindable) {
            return true;
        }

        return isBindable(details);

    }

    @Nullable
    public static UserInviteActivityDetailsResp.PopupContributeDTO getPopupContribute(
            @Nullable UserInviteActivityDetailsResp details) {
        return details == null ? null : details.getPopupContribute();
    }

    @Nullable
    public static String getReason(@Nullable UserInviteActivityDetailsResp details) {
        // An empty reason is turned into null, so callers need to test only for null.
        if (details == null || TextUtils.isEmpty(details.getReason())) {
            return null;
        }
        return details.getReason();
    }

    @Nullable
    public static String getPopupActivityPage(@Nullable UserInviteActivityDetailsResp details) {
        return details == null || details.getPopupContribute() == null
                ? null
                : details.getPopupContribute().getActivityPage();
    }

    public static String resolveTargetUrl(@Nullable UserInviteActivityDetailsResp details,
                                          @Nullable ActivityInviteClipboardData clipboardData) {
        String popupActivityPage = getPopupActivityPage(details);
        // TextUtils.isEmpty treats null and "" alike, so an empty page falls through to the
        // clipboard sources.
        if (!TextUtils.isEmpty(popupActivityPage)) {
            return popupActivityPage;
        }

        if (clipboardData == null) {
            // Returns "" rather than null, unlike the other getters here.
            return "";
        }

        if (!TextUtils.isEmpty(clipboardData.getTargetUrl())) {
            return clipboardData.getTargetUrl();
        }

        UserInviteActivityDetailsResp.PopupContributeDTO clipboardPopup = clipboardData.getPopupContribute();
        return clipboardPopup != null && !TextUtils.isEmpty(clipboardPopup.getActivityPage())
                ? clipboardPopup.getActivityPage()
                : "";
    }
}
