package core

/** Kotlin's Pair under the package some render-thread tasks import it from. */
typealias Pair<A, B> = kotlin.Pair<A, B>
