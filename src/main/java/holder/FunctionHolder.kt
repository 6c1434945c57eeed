package holder

/** Computes its [value] with [function] on first use and keeps it. */
class FunctionHolder(function: () -> Any?) {

    val value: Any? by lazy(function)
}
