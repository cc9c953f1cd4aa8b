package com.prinorex.fansjcc.toast;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * The system clipboard: copy ids and order numbers, and read the invite/referral text that a share left there.
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = manager(context);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /** The first item of the primary clip as text; null when the clipboard is empty or unreadable. */
    public static String getClipboardText(Context context) {
        ClipboardManager manager = manager(context);
        if (manager == null || !manager.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    /** Empties the clipboard so the same invite is not read twice. */
    public static void clearClipboard(Context context) {
        ClipboardManager manager = manager(context);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.clearPrimaryClip();
        } else {
            manager.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }

    /** Trimmed, with the zero-width characters that shared text often carries removed. */
    public static String normalizeText(String raw) {
        if (raw == null) {
            return null;
        }
        return raw.replaceAll("[\\u200B-\\u200D\\uFEFF]", "").trim();
    }

    /** Text that carries an activity invite code ("邀请码：..."). */
    public static boolean isInviteText(String text) {
        return !TextUtils.isEmpty(text) && text.contains("邀请码");
    }

    /** Text a referral can be read from: an invite code, or a link with a key parameter. */
    public static boolean isParsableText(String text) {
        return !TextUtils.isEmpty(text) && (text.contains("邀请码") || text.contains("key="));
    }

    private static ClipboardManager manager(Context context) {
        if (context == null) {
            return null;
        }
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
