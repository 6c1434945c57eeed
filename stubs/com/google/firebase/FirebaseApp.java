// Stand-in for FirebaseApp (com.google.firebase:firebase-common, not served here): initializeApp keeps
// the app's context and hands it to the remote config stand-in, which reads its XML defaults with it.
package com.google.firebase;

import android.content.Context;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) { this.context = context; }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp(context.getApplicationContext());
        FirebaseRemoteConfig.initialize(instance.context);
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("FirebaseApp is not initialized");
        return instance;
    }

    public Context getApplicationContext() { return context; }
}
