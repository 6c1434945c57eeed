/*
 * Event kinds whose getNumber values, 0 and 1, are what the JSON encoder writes in place of the
 * constant names.
 */
package app.sessions;

import com.google.firebase.encoders.json.NumberedEnum;

public enum EventType implements NumberedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int value;

    EventType(int i) {
        this.value = i;
    }

    @Override // com.google.firebase.encoders.json.NumberedEnum
    public final int getNumber() {
        return this.value;
    }
}
