// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform, not
// served here): there is no consent server, so consent is answered "not required" and no form shows.
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    public @interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    private final int debugGeography;

    ConsentDebugSettings(int geography) { this.debugGeography = geography; }

    public int getDebugGeography() { return debugGeography; }

    public static class Builder {
        private int geography;
        private final List<String> ids = new ArrayList<>();

        public Builder(Context context) {}

        public Builder setDebugGeography(int geography) { this.geography = geography; return this; }

        public Builder addTestDeviceHashedId(String id) { ids.add(id); return this; }

        public ConsentDebugSettings build() { return new ConsentDebugSettings(geography); }
    }
}
