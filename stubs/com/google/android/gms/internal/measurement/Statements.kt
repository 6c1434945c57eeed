// Stand-in for the statements of the Firebase measurement script sandbox (play-services-measurement
// is not served here), as the app's copy of its evaluator hands them over: a statement is a number,
// a string, a variable reference or a command call with statements as arguments.
package com.google.android.gms.internal.measurement

/** A statement as a script holds it. */
class D1_2 private constructor(
    val type: Int,
    val number: Double,
    val text: String?,
    val args: List<D1_2>
) {
    companion object {
        const val NUMBER = 1
        const val STRING = 2
        const val REFERENCE = 3
        const val CALL = 4

        fun number(value: Double) = D1_2(NUMBER, value, null, emptyList())

        fun string(value: String) = D1_2(STRING, 0.0, value, emptyList())

        fun reference(name: String) = D1_2(REFERENCE, 0.0, name, emptyList())

        fun call(command: String, vararg args: D1_2) = D1_2(CALL, 0.0, command, args.toList())
    }
}

/** Turns a statement into the sandbox value that evaluates it. */
object H1_2 {
    fun f(statement: D1_2): o_2 = when (statement.type) {
        D1_2.NUMBER -> h_2(statement.number)
        D1_2.STRING -> StringValue(statement.text!!)
        D1_2.REFERENCE -> p_2(statement.text!!)
        D1_2.CALL -> r_2(statement.text!!, statement.args.map { f(it) })
        else -> throw IllegalArgumentException("Unknown statement type ${statement.type}")
    }
}

/** The instruction budget of a script run, counted in the root scope's runtime.counter. */
object U_2 {
    private const val MAX_INSTRUCTIONS = 1_000_000.0

    fun g(root: Scope) {
        val count = root.get("runtime.counter").toNumber() + 1.0
        check(count < MAX_INSTRUCTIONS) { "Instructions allowed exceeded" }
        root.assign("runtime.counter", h_2(count))
    }
}

/** The variables of a script, each scope seeing those of its parents. */
class Scope(val parent: Scope?, val evaluator: com.google.android.gms.internal.ads.Lu) {
    private val values = HashMap<String, o_2>()
    private val constants = HashSet<String>()

    fun newChild(): Scope = Scope(this, evaluator)

    /** Declares [name] in this scope. */
    fun define(name: String, value: o_2) {
        values[name] = value
        constants.remove(name)
    }

    fun defineConstant(name: String, value: o_2) {
        values[name] = value
        constants.add(name)
    }

    fun has(name: String): Boolean = values.containsKey(name) || parent?.has(name) == true

    /** The value of [name], undefined when no scope declares it. */
    fun get(name: String): o_2 = values[name] ?: parent?.get(name) ?: o_2.r

    /** Sets [name] where it is declared (here when nowhere). */
    fun assign(name: String, value: o_2) {
        when {
            values.containsKey(name) -> {
                check(name !in constants) { "Assignment to constant $name" }
                values[name] = value
            }
            parent?.has(name) == true -> parent.assign(name, value)
            else -> values[name] = value
        }
    }
}
