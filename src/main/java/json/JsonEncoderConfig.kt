package json

/**
 * The encoders a JSON data encoder writes with: [objectEncoders] write a type as a JSON object,
 * [valueEncoders] as a single value, [fallbackEncoder] takes any other type; with [ignoreNulls] null
 * fields are left out.
 */
class JsonEncoderConfig(
    val objectEncoders: Map<Class<*>, ObjectEncoder>,
    val valueEncoders: Map<Class<*>, ObjectEncoder>,
    val fallbackEncoder: ObjectEncoder,
    val ignoreNulls: Boolean
)
