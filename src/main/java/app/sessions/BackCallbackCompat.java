/*
 * Static helpers for the platform back-gesture dispatcher, and for reading a Messenger extra from
 * an intent.
 */
package app.sessions;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.backpress.BackCallbackListener;

public abstract class BackCallbackCompat {
    public static OnBackInvokedCallback toBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // Typed lookup of the "ClientCallbackMessenger" extra; it returns null when the intent has
        // no such extra.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallbackListener backCallbackListener) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is offered the
        // back event ahead of default-priority ones.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallbackListener);
    }
}
