// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();

    double asDouble();

    String asString();

    boolean asBoolean();

    int getSource();
}
