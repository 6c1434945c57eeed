/*
 * Encodes a ProcessInfo for the Firebase encoders library as the fields processName, pid,
 * importance and defaultProcess. The descriptors and the shared INSTANCE are created once, when
 * the class loads. encode casts its arguments and adds the four values to the context in that
 * order.
 */
package app.sessions;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProcessDetailsEncoder implements ObjectEncoder {
    public static final ProcessDetailsEncoder INSTANCE;
    public static final FieldDescriptor PROCESS_NAME_KEY;
    public static final FieldDescriptor PID_KEY;
    public static final FieldDescriptor IMPORTANCE_KEY;
    public static final FieldDescriptor DEFAULT_PROCESS_KEY;

    static {
        ProcessDetailsEncoder processDetailsEncoder = new ProcessDetailsEncoder();
        PROCESS_NAME_KEY = FieldDescriptor.of("processName");
        PID_KEY = FieldDescriptor.of("pid");
        IMPORTANCE_KEY = FieldDescriptor.of("importance");
        DEFAULT_PROCESS_KEY = FieldDescriptor.of("defaultProcess");
        INSTANCE = processDetailsEncoder;
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting either argument to the wrong type throws ClassCastException before anything is
        // written to the context.
        ProcessInfo processInfo = (ProcessInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        String str = processInfo.processName;
        objectEncoderContext.add(PROCESS_NAME_KEY, str);
        objectEncoderContext.add(PID_KEY, processInfo.pid);
        objectEncoderContext.add(IMPORTANCE_KEY, processInfo.importance);
        objectEncoderContext.add(DEFAULT_PROCESS_KEY, processInfo.defaultProcess);
    }
}
