/*
 * Encodes a SessionSettings object for the Firebase encoders library as three named fields. The
 * field descriptors and the shared INSTANCE are built once, in the static initializer. encode adds
 * performance, crashlytics and sessionSamplingRate to the context in that order. The nested values
 * are left to whatever encoders the context has registered for their types.
 */
package app.sessions;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class CrashlyticsSettingsEncoder implements ObjectEncoder {
    public static final CrashlyticsSettingsEncoder INSTANCE;
    public static final FieldDescriptor PERFORMANCE_KEY;
    public static final FieldDescriptor CRASHLYTICS_KEY;
    public static final FieldDescriptor SAMPLING_RATE_KEY;

    static {
        CrashlyticsSettingsEncoder crashlyticsSettingsEncoder = new CrashlyticsSettingsEncoder();
        PERFORMANCE_KEY = FieldDescriptor.of("performance");
        CRASHLYTICS_KEY = FieldDescriptor.of("crashlytics");
        SAMPLING_RATE_KEY = FieldDescriptor.of("sessionSamplingRate");
        INSTANCE = crashlyticsSettingsEncoder;
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast, so anything other than a SessionSettings and an
        // ObjectEncoderContext throws ClassCastException before anything is written.
        SessionSettings sessionSettings = (SessionSettings) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        CrashlyticsSettings crashlyticsSettings = sessionSettings.performance;
        objectEncoderContext.add(PERFORMANCE_KEY, crashlyticsSettings);
        objectEncoderContext.add(CRASHLYTICS_KEY, sessionSettings.crashlytics);
        objectEncoderContext.add(SAMPLING_RATE_KEY, sessionSettings.sessionSamplingRate);
    }
}
