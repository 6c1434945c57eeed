package app.crashreport

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

// The WindowInsetsCompat and Insets members that CrashReportAdapter's insets case calls by their short
// names: insets.a.f(types) = the insets of those types; Insets a, b, c = left, top, right.

internal val WindowInsetsCompat.a: WindowInsetsCompat
    get() = this

internal fun WindowInsetsCompat.f(typeMask: Int): Insets = getInsets(typeMask)

internal val Insets.a: Int
    get() = left

internal val Insets.b: Int
    get() = top

internal val Insets.c: Int
    get() = right
