/*
 * Builds TLS objects for an HTTP client that all defer to the platform defaults. A shared
 * X509ExtendedTrustManager forwards every check, and getAcceptedIssuers, to the system's default
 * X509 trust manager. A hostname verifier forwards to HttpsURLConnection's default one. A socket
 * factory is built on an SSLContext that uses the shared manager. The delegate is looked up once,
 * while the class initializes.
 */
package com.solnevik.healthcheck.net;

import android.annotation.SuppressLint;

import java.net.Socket;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

public class TrustAllSsl {

    @SuppressLint("NewApi")
    public static X509ExtendedTrustManager trustAllManager = new X509ExtendedTrustManager() {

        // Set while the static field is initialized, so an IllegalStateException from
        // defaultTrustManager surfaces as ExceptionInInitializerError on first use of TrustAllSsl.
        private final X509TrustManager delegate = defaultTrustManager();

        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket)
                throws CertificateException {
            // The extended overload is used when the delegate offers it, so the socket reaches the
            // check; otherwise the plain two-argument check runs and the socket is not consulted.
            // The other socket and engine overloads below follow the same rule.
            if (delegate instanceof X509ExtendedTrustManager) {
                ((X509ExtendedTrustManager) delegate).checkClientTrusted(chain, authType, socket);
            } else {
                delegate.checkClientTrusted(chain, authType);
            }
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine sslEngine)
                throws CertificateException {
            if (delegate instanceof X509ExtendedTrustManager) {
                ((X509ExtendedTrustManager) delegate).checkClientTrusted(chain, authType, sslEngine);
            } else {
                delegate.checkClientTrusted(chain, authType);
            }
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket)
                throws CertificateException {
            if (delegate instanceof X509ExtendedTrustManager) {
                ((X509ExtendedTrustManager) delegate).checkServerTrusted(chain, authType, socket);
            } else {
                delegate.checkServerTrusted(chain, authType);
            }
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
                throws CertificateException {
            if (delegate instanceof X509ExtendedTrustManager) {
                ((X509ExtendedTrustManager) delegate).checkServerTrusted(chain, authType, engine);
            } else {
                delegate.checkServerTrusted(chain, authType);
            }
        }

        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    };

    /**
     * Returns the first X509TrustManager from the default-algorithm factory; init with a null
     * KeyStore makes the factory load the system's trusted certificates.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            // Factory errors are rethrown unchecked, and an empty search throws below, so callers
            // never get null.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static HostnameVerifier trustAllHostnameVerifier() {
        // Each verify reads HttpsURLConnection's default verifier at call time, so a default that
        // is set later still applies.
        return new HostnameVerifier() {
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    /**
     * 使用系统默认证书校验的套接字工厂
     */
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        // Errors from getInstance or init are rethrown as RuntimeException, so a returned factory
        // is never null.
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, new TrustManager[]{trustAllManager}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return ssfFactory;
    }

}
