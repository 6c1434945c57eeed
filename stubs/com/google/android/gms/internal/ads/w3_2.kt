// Stand-in for a Google Mobile Ads internal callback (play-services-ads is not served here): told each
// reported item.
package com.google.android.gms.internal.ads

interface w3_2 {
    fun h(item: zzapy)
}
