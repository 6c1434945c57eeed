package X

/** androidx.core's WindowInsetsCompat under the short name some callers use. */
typealias o0_2 = androidx.core.view.WindowInsetsCompat
