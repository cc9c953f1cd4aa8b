/*
 * Loads a BKS key store from a stream with its password, builds the platform's default trust
 * manager factory over it, and keeps the first X509TrustManager the factory yields. All three
 * trust methods then pass straight to that delegate, so chains are checked against the store's
 * certificates. Any GeneralSecurityException or missing manager while building surfaces from the
 * constructor as an IOException.
 */
package com.prinorex.fansjcc.tls;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the certificates of a BKS key store read from a stream (the stream is read, not closed).
 */
public class BksKeyStore implements X509TrustManager {

    private final X509TrustManager delegate;

    public BksKeyStore(InputStream in, String password) throws IOException {
        try {
            KeyStore keyStore = KeyStore.getInstance("BKS");
            // A null password throws NullPointerException here, and that exception is not wrapped.
            keyStore.load(in, password.toCharArray());
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            X509TrustManager found = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            // The first X509 manager wins; a factory that yields none ends construction with an
            // IOException.
            if (found == null) {
                throw new IOException("no X509TrustManager for the key store");
            }
            delegate = found;
        } catch (GeneralSecurityException e) {
            // Store type, algorithm and certificate errors are all GeneralSecurityExceptions and
            // leave as an IOException that keeps the cause.
            throw new IOException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
