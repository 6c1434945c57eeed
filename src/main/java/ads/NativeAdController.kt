package ads

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.ads.qb

/**
 * The state of one native ad request: [adData] gets the loaded ad (null when none came), and
 * [finished] is set once the request is over for good (no retry is due).
 */
class NativeAdController(val context: Context) {
    @Volatile
    var finished: Boolean = false

    val adData: MutableLiveData<qb?> = MutableLiveData()
}
