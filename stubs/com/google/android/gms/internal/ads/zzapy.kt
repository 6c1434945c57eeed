// Stand-in for a Google Mobile Ads internal value (play-services-ads is not served here), under the
// short name the app's ad callbacks take: one reported item, a name with its value.
package com.google.android.gms.internal.ads

open class zzapy(val name: String, val value: Any?)
