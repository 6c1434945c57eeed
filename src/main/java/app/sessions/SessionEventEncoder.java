/*
 * Encodes a SessionEvent for the Firebase encoders library as eventType, sessionData and
 * applicationInfo, in that order. The descriptors and INSTANCE are created once, at class load.
 */
package app.sessions;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder {
    public static final SessionEventEncoder INSTANCE;
    public static final FieldDescriptor EVENT_TYPE_KEY;
    public static final FieldDescriptor SESSION_DATA_KEY;
    public static final FieldDescriptor APPLICATION_INFO_KEY;

    static {
        SessionEventEncoder sessionEventEncoder = new SessionEventEncoder();
        EVENT_TYPE_KEY = FieldDescriptor.of("eventType");
        SESSION_DATA_KEY = FieldDescriptor.of("sessionData");
        APPLICATION_INFO_KEY = FieldDescriptor.of("applicationInfo");
        INSTANCE = sessionEventEncoder;
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The type written is always SESSION_START, which EventType encodes as the number 1,
        // whatever the event's contents.
        objectEncoderContext.add(EVENT_TYPE_KEY, EventType.SESSION_START);
        objectEncoderContext.add(SESSION_DATA_KEY, sessionEvent.sessionData);
        objectEncoderContext.add(APPLICATION_INFO_KEY, sessionEvent.applicationInfo);
    }
}
