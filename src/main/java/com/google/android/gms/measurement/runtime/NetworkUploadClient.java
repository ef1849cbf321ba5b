/*
 * HTTP helper for uploads: it checks whether an active network is connected, opens configured HTTP
 * connections, and reads a response body fully into memory. On API levels below 19, HTTPS
 * connections get a custom SSL socket factory; otherwise the platform default is kept.
 */
package com.google.android.gms.measurement.runtime;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class NetworkUploadClient extends NetworkClientBase {
    // Only set on API levels below 19; newer platforms use the default factory.
    private final SSLSocketFactory sslSocketFactory = Build.VERSION.SDK_INT < 19 ? new LegacySslSocketFactory() : null;

    public NetworkUploadClient(ComponentContainer previousNetwork) {
        super(previousNetwork);
    }

    @Override
    protected final boolean shouldRetry() {
        return false;
    }

    public final boolean isNetworkAvailable() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext()
                .getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        try {
            // A SecurityException, such as one raised when the network-state permission is
            // missing, leaves networkInfo null, so the method reports no network.
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {}
        return networkInfo != null && networkInfo.isConnected();
    }

    protected final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection openConnection = url.openConnection();
        if (openConnection instanceof HttpURLConnection) {
            // The custom factory is applied only to HTTPS connections, and only when one was
            // created.
            if (this.sslSocketFactory != null && (openConnection instanceof HttpsURLConnection)) {
                ((HttpsURLConnection) openConnection).setSSLSocketFactory(this.sslSocketFactory);
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            // Caching is disabled, connect and read timeouts are 60 and 61 seconds, and redirects
            // are not followed, so a redirect response reaches the caller as is.
            httpURLConnection.setDefaultUseCaches(false);
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(61000);
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoInput(true);
            return httpURLConnection;
        }
        // Any URL whose connection is not HTTP, such as a file URL, fails here.
        throw new IOException("Failed to obtain HTTP connection");
    }

    static byte[] readResponseBody(HttpURLConnection urlConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = urlConnection.getInputStream();
            // Copies in 1024-byte chunks until read returns zero or -1, then returns everything
            // gathered; the finally block closes the stream on success or error.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read > 0) {
                    byteArrayOutputStream.write(bArr, 0, read);
                } else {
                    byte[] toByteArray = byteArrayOutputStream.toByteArray();
                    return toByteArray;
                }
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
