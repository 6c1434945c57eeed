package ua

/** A function without arguments (Kotlin's () -> R), under the name the action runners implement. */
typealias Function0<R> = () -> R
