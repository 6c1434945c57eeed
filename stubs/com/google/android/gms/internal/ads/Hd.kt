// Stand-in for a Google Mobile Ads internal factory (play-services-ads is not served here): it hands
// out the result handle of a binding. No ad request runs, so the handle never gets a result.
package com.google.android.gms.internal.ads

import app.binding.OwnerBinding
import app.result.ResultHandle

class Hd private constructor() {
    fun a(binding: OwnerBinding?): ResultHandle = ResultHandle(binding)

    companion object {
        @JvmField
        val a: Hd = Hd()
    }
}
