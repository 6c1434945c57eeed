// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform, not
// served here): there is no consent server, so consent is answered "not required" and no form shows.
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean underAge;
    private final ConsentDebugSettings debugSettings;

    ConsentRequestParameters(boolean underAge, ConsentDebugSettings debugSettings) {
        this.underAge = underAge;
        this.debugSettings = debugSettings;
    }

    public boolean isTagForUnderAgeOfConsent() { return underAge; }

    public ConsentDebugSettings getConsentDebugSettings() { return debugSettings; }

    public static class Builder {
        private boolean underAge;
        private ConsentDebugSettings debugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean value) { underAge = value; return this; }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { debugSettings = settings; return this; }

        public Builder setAdMobAppId(String id) { return this; }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(underAge, debugSettings); }
    }
}
