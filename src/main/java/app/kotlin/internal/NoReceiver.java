/*
 * Serializable singleton marker whose shared INSTANCE holds no state.
 */
package app.kotlin.internal;

import java.io.Serializable;

public final class NoReceiver implements Serializable {
    public static final NoReceiver INSTANCE = new NoReceiver();
}
