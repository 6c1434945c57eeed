/*
 * Runs one request against the billing service that `client` currently holds and returns the reply
 * as a bundle. `call()` reads the service under the client's lock, calls `T4` with the stored
 * arguments plus the app's package name, and turns every failure into an error bundle instead of
 * throwing. With no service, or on any exception, the result comes from `p0_2.h` with a response
 * code from `BillingResponses`.
 */
package app.billing.consume;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.p0_2;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    public final BillingClient client;
    public final int apiVersion;
    public final String skuType;
    public final String sku;
    public final Bundle extras;

    public BundleCallable(BillingClient client, int apiVersion, String skuType,
                          String sku, ResultCallback callback, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.skuType = skuType;
        this.sku = sku;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        BillingClient client = this.client;
        int apiVersion = this.apiVersion;
        String skuType = this.skuType;
        String sku = this.sku;
        Bundle extras = this.extras;
        // Dereferences `client` up front, so a null client throws NullPointerException before the
        // lock is taken.
        client.getClass();
        BaseBundle result;
        try {
            com.google.android.gms.internal.play_billing.d_2 service;
            // The service reference is copied while holding `client.lock`, the same lock other
            // code uses for that field, and the call is then made outside the lock.
            synchronized (client.lock) {
                service = client.service;
            }
            if (service == null) {
                result = p0_2.h(BillingResponses.serviceDisconnected, 119);
            } else {
                String packageName = client.context.getPackageName();
                result = ((com.google.android.gms.internal.play_billing.b_2)
                        service).T4(apiVersion, packageName, skuType, sku, extras);
            }
        } catch (DeadObjectException e) {
            // `DeadObjectException` is a subclass of Exception, so its handler must come before
            // the generic one or Java rejects the later catch as unreachable.
            BillingResponseCode errorCode = BillingResponses.serviceDisconnected;
            String details = ExceptionLogs.toLogString(e);
            result = p0_2.h(errorCode, 5);
            // The log detail is attached only when `toLogString` returns non-null, so the error
            // bundle may carry just the response code.
            if (details != null) {
                result.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        } catch (Exception e) {
            BillingResponseCode errorCode = BillingResponses.genericError;
            String details = ExceptionLogs.toLogString(e);
            result = p0_2.h(errorCode, 5);
            if (details != null) {
                result.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        }
        return result;
    }
}
