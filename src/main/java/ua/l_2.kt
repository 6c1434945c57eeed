package ua

/** A one-argument function of any types (Kotlin's Function1), under its short name. */
typealias l_2 = Function1<*, *>
