// Stand-in for the request-signing SDK com.heisha.hssecure (HSClient), which no registry serves.
// Plain signer: after initSDK it gives each request an "x" (the user id set through setUserId, "" when
// none) and a "y" (SHA-256 hex of reqTime, path and body); before initSDK it gives no header, as the SDK
// does before it is ready.
package com.heisha.hssecure;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HSClient {
    private static volatile boolean initialized;
    private static volatile String userId;

    private HSClient() {
    }

    public static void initSDK(Context context) {
        initialized = true;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /** Signing header for one request, or null when the SDK is not initialised. */
    public static HSRequestHeader getReqHeader(long reqTime, String path, String body) {
        if (!initialized) {
            return null;
        }
        String x = userId == null ? "" : userId;
        String y = sha256Hex(reqTime + "\n" + (path == null ? "" : path) + "\n" + (body == null ? "" : body));
        return new HSRequestHeader(x, y);
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
