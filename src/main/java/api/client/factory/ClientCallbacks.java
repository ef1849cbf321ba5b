/*
 * Extends Api.Client with a connected notification and a message hook taking SignInCallbacks.
 */
package api.client.factory;

import com.google.android.gms.common.api.Api;

import api.client.impl.SignInCallbacks;

public interface ClientCallbacks extends Api.Client {
    void onConnected();

    void onMessage(SignInCallbacks signInCallbacks);
}
