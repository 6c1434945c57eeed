package functions;

/**
 * A one-argument function (Kotlin's Function1 with untyped argument and result), under the name
 * the app's Java lambdas and coroutine steps implement.
 */
public interface Callback extends kotlin.jvm.functions.Function1<Object, Object> {
}
