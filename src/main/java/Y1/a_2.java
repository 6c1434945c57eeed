package Y1;

import dagger.hilt.internal.Preconditions;

/** The state checks of the Hilt bases: a false condition throws IllegalStateException(message). */
public final class a_2 {
    private a_2() {
    }

    public static void a(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }
}
