package json

/** Writes one value of the type it is registered for into a JSON writer context. */
fun interface ObjectEncoder {
    fun encode(value: Any, context: JsonWriterContext)
}
