// Stand-in for an internal class of the AppsFlyer attribution SDK, which is not on the class path:
// the app sends no attribution data, so the task handed to d() is not run (no SDK to run it).
package com.appsflyer.internal;

public final class AFa1eSDK {
    private AFa1eSDK() {
    }

    /** Would run the SDK's queued task; without the SDK there is nothing to do. */
    public static void d(AFc1xSDK task) {
    }
}
