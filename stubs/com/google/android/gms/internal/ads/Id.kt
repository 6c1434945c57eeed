// Stand-in for a Google Mobile Ads internal collector (play-services-ads is not served here): it
// keeps the items reported to it, in order.
package com.google.android.gms.internal.ads

class Id {
    private val items = ArrayList<zzapy>()

    fun b(item: zzapy) {
        synchronized(items) { items.add(item) }
    }

    fun items(): List<zzapy> = synchronized(items) { ArrayList(items) }
}
