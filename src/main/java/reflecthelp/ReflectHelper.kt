package reflecthelp

import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Constructor

/** Reflection helpers for messages about constructors, done by Gson's ReflectionHelper. */
object ReflectHelper {
    /** Whether this runtime has records (java.lang.Record). */
    @JvmField
    val RECORDS: Boolean = try {
        Class.forName("java.lang.Record")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    /** The constructor as "Type(ParamType, ...)". */
    @JvmStatic
    fun describeConstructor(constructor: Constructor<*>): String = ReflectionHelper.constructorToString(constructor)
}
