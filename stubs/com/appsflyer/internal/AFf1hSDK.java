// Stand-in for an internal task of the AppsFlyer attribution SDK, which is not on the class path:
// the app sends no attribution data, so a() (run by app.task.TaskRunnable kind 12) sends nothing.
package com.appsflyer.internal;

public class AFf1hSDK {
    /** Would run the SDK task; without the SDK there is nothing to send. */
    public static void a(AFf1hSDK task) {
    }
}
