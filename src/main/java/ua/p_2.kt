package ua

/** A two-argument function of any types (Kotlin's Function2), under its short name. */
typealias p_2 = Function2<*, *, *>
