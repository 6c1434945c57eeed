// Stand-in for an internal task type of the AppsFlyer attribution SDK, which is not on the class
// path: the app sends no attribution data. app.task.TaskRunnable (kind 11) hands such a task to
// AFa1eSDK.d, which has nothing to send it to.
package com.appsflyer.internal;

public class AFc1xSDK {
}
