package db

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/** Reaches an object handed over as an InvocationHandler through one of its boundary interfaces. */
object ActivityIntents {
    /** [handler] seen as [type]; null for a null handler. */
    @JvmStatic
    fun <T> castTo(type: Class<T>, handler: InvocationHandler?): Any? {
        if (handler == null) return null
        return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf<Class<*>>(type), handler))
    }
}
