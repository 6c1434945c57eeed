package json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Converts objects to JSON and back with Gson (fields named by app.meta.JsonKey, that is Gson's
 * SerializedName). A malformed text throws Gson's JsonSyntaxException; an empty text gives null.
 */
class JsonConverter {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(type: Class<T>, json: String?): T? = gson.fromJson(json, type)

    fun fromJsonType(json: String?, type: Type): Any? = gson.fromJson<Any?>(json, type)
}
