// Stand-in for the Play Billing library's internal immutable list (its billing internals are not
// served here), under the short name the app's code casts to: a read-only list.
package com.google.android.gms.internal.play_billing

typealias C_2 = List<*>
