package functions;

/** A two-argument function (Kotlin's Function2, untyped), as the app's Java lambdas implement it. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
