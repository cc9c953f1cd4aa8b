package com.prinorex.fansjcc.drm;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.decoder.CryptoConfig;

import java.util.UUID;

/** {@link CryptoConfig} holding a protection scheme UUID, key data and a secure decoder flag. */
@UnstableApi
public final class DrmCryptoConfig implements CryptoConfig {

    // True on Amazon devices whose model is AFTM or AFTB.
    public static final boolean isAmazonFireTvStick;

    /** The UUID of the protection scheme. */
    public final UUID uuid;
    /**
     * Stored as given and not copied, so later writes to the caller's array show through here.
     */
    public final byte[] keyData;
    /** Whether a secure decoder is required. */
    public final boolean secureDecoder;

    static {
        boolean isAmazonAndAft;
        // Requires an exact, case-sensitive match on both manufacturer and model. The check runs
        // once, when the class is initialised.
        if (!"Amazon".equals(androidx.media3.common.util.Util.MANUFACTURER) || !("AFTM".equals(androidx.media3.common.util.Util.MODEL) || "AFTB".equals(androidx.media3.common.util.Util.MODEL))) {
            isAmazonAndAft = false;
        } else {
            isAmazonAndAft = true;
        }
        isAmazonFireTvStick = isAmazonAndAft;
    }

    public DrmCryptoConfig(UUID uuid, byte[] keyData, boolean secureDecoder) {
        this.uuid = uuid;
        this.keyData = keyData;
        this.secureDecoder = secureDecoder;
    }
}
