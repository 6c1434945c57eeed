/*
 * Lazily builds one shared PackageInfoProvider: getCache locks INSTANCE, creates the provider on
 * the first call and hands the stored one back on later calls.
 */
package app.cache;

import database.PackageInfoProvider;

import android.content.Context;

public final class AppContextHolder {

    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public PackageInfoProvider cache = null;

    public static PackageInfoProvider getCache(Context context) {
        PackageInfoProvider cache;
        AppContextHolder holder = AppContextHolder.INSTANCE;
        synchronized (holder) {
            if (holder.cache == null) {
                // Uses the application context when there is one, else the context passed in.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                holder.cache = new PackageInfoProvider(context);
            }
            cache = holder.cache;
        }
        return cache;
    }
}
