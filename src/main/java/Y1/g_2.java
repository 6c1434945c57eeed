package Y1;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Small static helpers under the short name their callers use: j = Kotlin's Result.throwOnFailure
 * (each coroutine step hands its resume value here first), i = the option list of escaped JSON
 * names (ViewHolderWrapper.escapeStrings).
 */
public final class g_2 {
    private g_2() {
    }

    /** Throws the exception of a failed Kotlin Result; any other value passes. */
    public static void j(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /**
     * The escaped names as a fixed list, in the order given: the position of the name that a
     * reader matches is the option it selects.
     */
    public static List<app.timeout.g_2> i(app.timeout.g_2... byteStrings) {
        return Collections.unmodifiableList(Arrays.asList(byteStrings.clone()));
    }
}
