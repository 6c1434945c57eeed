package ua

/** A function of no arguments (Kotlin's Function0), under its short name. */
typealias a_2<R> = Function0<R>
