/*
 * A client builder that can never build: asking it for a client throws NoSuchMethodError. That is
 * an Error rather than an Exception, so ordinary catch (Exception) handlers do not stop it.
 */
package api.client.factory;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class UnsupportedClientFactory extends Api.AbstractClientBuilder {
    UnsupportedClientFactory() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        throw new NoSuchMethodError();
    }
}
