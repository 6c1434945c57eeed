package Ma

/*
 * The two ends of app.ui2.AvoidDoubleClickListener kind 3 (a click that hands a value read at click
 * time to a receiver). They are obfuscated types of the original build that could not be matched
 * to a served library class; no class here implements them and no caller builds kind 3.
 */

/** Holds the value a kind-3 click hands on. */
interface c_2 {
    val x: Any?
}

/** Receives the value of a kind-3 click. */
interface d_2 {
    fun e(value: Any?)
}
