package e

/** The androidx activity with a back dispatcher, under the short name some files cast to. */
typealias j_2 = androidx.activity.ComponentActivity
