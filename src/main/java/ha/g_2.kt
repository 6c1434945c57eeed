package ha

/** A pair of values (kotlin.Pair) under the short name the editor handlers cast their data to. */
typealias g_2 = Pair<*, *>
