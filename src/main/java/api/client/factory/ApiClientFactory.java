/*
 * Builds the client for a Google Play services Api. It casts the extras passed through
 * GoogleApiClient to ClientOptions, falls back to ClientOptions.DEFAULT when none were given, and
 * hands everything to ClientImpl.
 */
package api.client.factory;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import app.core.common.support.client.impl.ClientImpl;

final class ApiClientFactory extends Api.AbstractClientBuilder {
    ApiClientFactory() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object extras, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // A non-null extras of any other type makes this cast throw ClassCastException.
        ClientOptions options = (ClientOptions) extras;
        if (options == null)
            options = ClientOptions.DEFAULT;
        return new ClientImpl(context, looper, true, clientSettings, options, callbacks, failedListener);
    }
}
