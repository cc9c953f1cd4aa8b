/*
 * Extracts an invite code from clipboard text and wraps it in an ActivityInviteClipboardData.
 * readInviteFromClipboard reads the clipboard text and hands it to parseInviteFromText. That
 * method normalizes the text and requires ClipboardUtils to accept it as invite text. It then
 * takes the code after the first label matched by INVITE_CODE_PATTERN. Any failed step returns
 * null.
 */
package com.prinorex.fansjcc.image;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.data.ActivityInviteClipboardData;
import com.prinorex.fansjcc.toast.ClipboardUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InviteClipboardParser {

    /**
     * Matches the label "邀请码" followed by a full-width or ASCII colon, optional whitespace, then
     * letters, digits, "_", "+", "/" or "="; "邀请码：AB12cd== go" captures "AB12cd==".
     */
    public static final Pattern INVITE_CODE_PATTERN = Pattern.compile("邀请码[：:]\\s*([A-Za-z0-9_+/=]+)");

    @Nullable
    public static ActivityInviteClipboardData readInviteFromClipboard(@Nullable Context ctx) {
        return parseInviteFromText(ctx, ClipboardUtils.getClipboardText(ctx));
    }

    @Nullable
    public static ActivityInviteClipboardData parseInviteFromText(@Nullable Context ctx,
                                                                  @Nullable String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }

        String normalized = ClipboardUtils.normalizeText(raw);
        if (TextUtils.isEmpty(normalized) || !ClipboardUtils.isInviteText(normalized)) {
            return null;
        }

        Matcher matcher = INVITE_CODE_PATTERN.matcher(normalized);

        if (!matcher.find()) {
            return null;
        }

        String code = matcher.group(1);
        if (TextUtils.isEmpty(code)) {
            return null;
        }

        // The target URL is left empty and the popup data null; only the code and the derived key
        // come from the text.
        return new ActivityInviteClipboardData(
                code
                , ""
                , buildClipboardKey(code, normalized)
                , 3
                , null
        );
    }


    @NonNull
    public static String buildClipboardKey(@NonNull String code, @NonNull String content) {
        // Equal codes copied from different texts get different keys. toHexString prints a
        // negative hash unsigned, so a hash of -1 gives "CODE_ffffffff".
        return code + "_" + Integer.toHexString(content.hashCode());
    }

}
