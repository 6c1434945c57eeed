// Stand-in for the values of the Firebase measurement script sandbox (play-services-measurement is
// not served here), under the short names the app's copy of its evaluator set-up uses.
package com.google.android.gms.internal.measurement

/** A value of the script sandbox. */
abstract class o_2 {
    /** The value as a number (NaN when it has none). */
    open fun toNumber(): Double = Double.NaN

    /** Whether the value counts as true in a condition. */
    open fun isTruthy(): Boolean = true

    /** The name typeof gives. */
    open val typeName: String = "object"

    companion object {
        /** undefined: the result of nothing. */
        @JvmField
        val r: o_2 = object : o_2() {
            override fun isTruthy() = false
            override val typeName = "undefined"
            override fun toString() = "undefined"
        }

        /** null. */
        @JvmField
        val NULL: o_2 = object : o_2() {
            override fun toNumber() = 0.0
            override fun isTruthy() = false
            override fun toString() = "null"
        }
    }
}

/** A number. */
class h_2(val value: Double) : o_2() {
    override fun toNumber() = value
    override fun isTruthy() = value != 0.0 && !value.isNaN()
    override val typeName = "number"
    override fun equals(other: Any?) = other is h_2 && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString() else value.toString()
}

/** A string. */
class StringValue(val value: String) : o_2() {
    override fun toNumber() = value.trim().toDoubleOrNull() ?: if (value.isBlank()) 0.0 else Double.NaN
    override fun isTruthy() = value.isNotEmpty()
    override val typeName = "string"
    override fun equals(other: Any?) = other is StringValue && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = value
}

/** true or false. */
class BooleanValue private constructor(val value: Boolean) : o_2() {
    override fun toNumber() = if (value) 1.0 else 0.0
    override fun isTruthy() = value
    override val typeName = "boolean"
    override fun toString() = value.toString()

    companion object {
        @JvmField
        val TRUE = BooleanValue(true)

        @JvmField
        val FALSE = BooleanValue(false)

        fun of(value: Boolean) = if (value) TRUE else FALSE
    }
}

/** An array. */
class ArrayValue(val items: MutableList<o_2>) : o_2() {
    override fun toString() = items.joinToString(",")
}

/** An object: named properties. */
class ObjectValue(val properties: MutableMap<String, o_2> = LinkedHashMap()) : o_2() {
    override fun toString() = "[object Object]"
}

/** A call of the command [name] on the not yet evaluated [args]. */
class r_2(val name: String, val args: List<o_2>) : o_2() {
    override fun toString() = "$name(${args.joinToString(", ")})"
}

/** A reference to the variable [name]; evaluating it reads the variable. */
class p_2(val name: String) : o_2() {
    override fun toString() = name
}

/** The modules a script can require, by name. */
class A2_2 {
    @JvmField
    var a: MutableMap<Any?, Any?> = HashMap()
}

/** The require function of a script: hands out the module registered under a name. */
class C4_2(private val registry: A2_2) : o_2() {
    override val typeName = "function"

    fun call(name: String): o_2 =
        registry.a[name] as? o_2 ?: throw IllegalArgumentException("Cannot find module $name")
}

/** The internal.platform module: what the script may ask of the platform it runs on. */
class n0_2 : o_2() {
    /** The version of the sandbox runtime. */
    val version: o_2 = h_2(1.0)

    override fun toString() = "internal.platform"
}
