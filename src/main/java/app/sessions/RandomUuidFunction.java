/*
 * Wraps UUID.randomUUID as a zero-argument Kotlin function reference shared as RANDOM_UUID; each
 * invoke returns a new random UUID.
 */
package app.sessions;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RandomUuidFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * The arguments give arity 0, the owner class, the member name, its JVM signature and flags 0.
     */
    public static final RandomUuidFunction RANDOM_UUID = new RandomUuidFunction(0, UUID.class, "randomUUID", "randomUUID()Ljava/util/UUID;", 0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return UUID.randomUUID();
    }

    public RandomUuidFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
