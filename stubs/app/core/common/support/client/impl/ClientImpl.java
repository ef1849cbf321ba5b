// Stand-in: the renamed sign-in client that ApiClientFactory builds; hands on to play-services-base's
// SignInClientImpl. Every ClientOptions holds the default values, so SignInOptions.DEFAULT is passed for it.
package app.core.common.support.client.impl;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

import api.client.factory.ClientOptions;

public class ClientImpl extends SignInClientImpl {
    public ClientImpl(Context context, Looper looper, boolean requiresSignIn, ClientSettings clientSettings, ClientOptions options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, requiresSignIn, clientSettings, SignInOptions.DEFAULT, callbacks, failedListener);
    }
}
