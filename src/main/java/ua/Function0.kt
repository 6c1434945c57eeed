package ua

/** A function without arguments (Kotlin's Function0), under the name the action runners implement. */
typealias Function0<R> = kotlin.jvm.functions.Function0<R>
