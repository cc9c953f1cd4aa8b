/*
 * Supplies the TLS pieces for network calls: one shared hostname verifier, and a socket factory
 * built from a keystore asset whose path is the GrsApp brand prefix followed by grs_sp.bks. The
 * verifier is created once when the class loads and returned unchanged on every call, while a new
 * socket factory is built on each call.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;
import android.content.res.AssetManager;

import com.huawei.hms.framework.network.grs.GrsApp;
import com.prinorex.fansjcc.tls.BksKeyStore;
import com.prinorex.fansjcc.tls.KeyStoreSocketFactory;
import com.prinorex.fansjcc.verifier.DefaultHostnameVerifier;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a {
    private static final HostnameVerifier a = new DefaultHostnameVerifier();

    public static HostnameVerifier a() {
        return a;
    }

    public static SSLSocketFactory a(Context context) {
        InputStream in = null;
        try {
            // Brand-specific BKS store shipped in the assets
            StringBuilder assetPath = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            assetPath.append(GrsApp.getInstance().getBrand("/")).append("grs_sp.bks");
            in = assetManager.open(assetPath.toString());
            BksKeyStore keyStore = new BksKeyStore(in, "");
            return new KeyStoreSocketFactory(keyStore);

        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Any failure to read the asset or to set up TLS becomes an AssertionError that wraps
            // the cause, so a caller never gets a null factory back.
            throw new AssertionError(e);
        } finally {
            // The stream is closed whether or not the factory was built, and it stays null if the
            // open itself failed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing more to do if the asset stream cannot be closed
                }
            }
        }
    }

}
