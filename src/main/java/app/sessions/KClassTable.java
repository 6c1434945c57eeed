/*
 * Holds a one-element array of Kotlin class references, built once at class load, whose entry
 * refers to KClassTable itself.
 */
package app.sessions;

import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;

public final class KClassTable {
    public static final KClass[] CLASSES;

    static {
        ClassReference classReference = new ClassReference(KClassTable.class);
        CLASSES = new KClass[]{classReference};
    }
}
