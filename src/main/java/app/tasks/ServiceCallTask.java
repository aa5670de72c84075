/*
 * Wraps one request to a bound service as a Callable: the constructor captures the client and
 * request arguments, and call sends them along with the client's package name.
 */
package app.tasks;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {

    public final ServiceClient client;
    public final int apiVersion;
    public final String productId;
    public final String token;
    public final Bundle extras;

    public ServiceCallTask(ServiceClient client, int apiVersion, String productId, String token, RequestCallback callback, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.token = token;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        ServiceClient client = this.client;
        int apiVersion = this.apiVersion;
        String productId = this.productId;
        String token = this.token;
        Bundle extras = this.extras;
        // The fifth argument is always null, and the result of sendRequest is returned unchanged.
        return client.service.sendRequest(apiVersion, client.context.getPackageName(), productId, token, null, extras);
    }
}
