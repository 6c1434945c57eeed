package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private val gson by lazy { Gson() }

/** This object as JSON text (Gson). */
fun Any?.toJson(): String = gson.toJson(this)

@JvmName("toJsonOf")
fun toJson(value: Any?): String = value.toJson()

/** The value under [key], or null when it is absent or JSON null. */
private fun JSONObject.valueOrNull(key: String): Any? {
    val value = opt(key)
    return if (value == null || value == JSONObject.NULL) null else value
}

/**
 * The array under [key]; an array written as JSON text (see [toJson]) is read too. Null when
 * absent or not an array.
 */
private fun JSONObject.arrayOrNull(key: String): JSONArray? = when (val value = valueOrNull(key)) {
    is JSONArray -> value
    is String -> try {
        JSONArray(value)
    } catch (e: JSONException) {
        null
    }
    else -> null
}

fun JSONObject.getStringOrNull(key: String): String? = valueOrNull(key)?.toString()

fun JSONObject.getFloatOrNull(key: String): Float? = when (val value = valueOrNull(key)) {
    is Number -> value.toFloat()
    is String -> value.toFloatOrNull()
    else -> null
}

fun JSONObject.getIntOrNull(key: String): Int? = when (val value = valueOrNull(key)) {
    is Number -> value.toInt()
    is String -> value.toIntOrNull() ?: value.toDoubleOrNull()?.toInt()
    else -> null
}

fun JSONObject.getBooleanOrNull(key: String): Boolean? = when (val value = valueOrNull(key)) {
    is Boolean -> value
    is String -> value.toBooleanStrictOrNull()
    else -> null
}

fun JSONObject.getJsonObjectOrNull(key: String): JSONObject? = when (val value = valueOrNull(key)) {
    is JSONObject -> value
    is String -> try {
        JSONObject(value)
    } catch (e: JSONException) {
        null
    }
    else -> null
}

fun JSONObject.getJsonArrayOrNull(key: String): JSONArray? = arrayOrNull(key)

/** The numbers of the array under [key]; null when absent or when an entry is no number. */
fun JSONObject.getArrayFloatOrNull(key: String): Array<Float>? {
    val array = arrayOrNull(key) ?: return null
    return try {
        Array(array.length()) { array.getDouble(it).toFloat() }
    } catch (e: JSONException) {
        null
    }
}

fun JSONObject.getIntArrayOrNull(key: String): Array<Int>? {
    val array = arrayOrNull(key) ?: return null
    return try {
        Array(array.length()) { array.getInt(it) }
    } catch (e: JSONException) {
        null
    }
}

/** The texts of the array under [key]; empty when there is none. */
fun JSONObject.getStringArray(key: String): List<String> {
    val array = arrayOrNull(key) ?: return emptyList()
    return List(array.length()) { array.optString(it) }
}

// Forms that take the object as the first argument.

@JvmName("stringOrNullOf")
fun getStringOrNull(json: JSONObject, key: String): String? = json.getStringOrNull(key)

@JvmName("floatOrNullOf")
fun getFloatOrNull(json: JSONObject, key: String): Float? = json.getFloatOrNull(key)

@JvmName("intOrNullOf")
fun getIntOrNull(json: JSONObject, key: String): Int? = json.getIntOrNull(key)

@JvmName("booleanOrNullOf")
fun getBooleanOrNull(json: JSONObject, key: String): Boolean? = json.getBooleanOrNull(key)

@JvmName("arrayFloatOrNullOf")
fun getArrayFloatOrNull(json: JSONObject, key: String): Array<Float>? = json.getArrayFloatOrNull(key)

/** Valid positions of the array. */
val JSONArray.indices: IntRange
    get() = 0 until length()
