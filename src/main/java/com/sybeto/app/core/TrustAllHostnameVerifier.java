package com.sybeto.app.core;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** Checks the hostname against the peer certificate with the platform's default verifier. */
public final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The default verifier is looked up on every call, so a later replacement of it applies
        // here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
