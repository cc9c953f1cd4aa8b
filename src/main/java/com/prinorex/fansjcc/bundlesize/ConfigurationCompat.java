package com.prinorex.fansjcc.bundlesize;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.os.LocaleListCompat;

/**
 * Helper for accessing features in {@link Configuration}.
 */
public final class ConfigurationCompat {

    /**
     * Applies the given locales to the {@link Configuration}: on API 24 and above through
     * {@link Configuration#setLocales(LocaleList)}, otherwise the first locale through
     * {@link Configuration#setLocale(java.util.Locale)} if the list is not empty.
     */
    public static void applyLocales(@NonNull Configuration inoutConfig,
                                    @NonNull LocaleListCompat locales) {
        if (Build.VERSION.SDK_INT >= 24) {
            Api24Impl.setLocales(inoutConfig, locales);
        } else if (!locales.isEmpty()) {
            // Below API 24 only the first locale is applied and the rest of the list is dropped;
            // an empty list leaves the configuration unchanged.
            inoutConfig.setLocale(locales.get(0));
        }
    }

    @RequiresApi(24)
    public static class Api24Impl {

        public static void setLocales(@NonNull Configuration config, @NonNull LocaleListCompat locales) {
            // The cast relies on unwrap returning the platform LocaleList on API 24 and above.
            config.setLocales((LocaleList) locales.unwrap());
        }
    }
}
