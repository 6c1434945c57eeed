package functions;

/** A no-argument function (Kotlin's Function0 with an untyped result), as the app's Java lambdas implement it. */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
