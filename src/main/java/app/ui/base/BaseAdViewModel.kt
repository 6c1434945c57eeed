package app.ui.base

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads4.NativeAdLoader
import app.media.PlayerPrefs
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The connectivity check reads the application context, so holding it does not keep an activity
 * alive.
 */
abstract class BaseAdViewModel(application: Application) : AndroidViewModel(application) {

    val context: Context by lazy {
        application.applicationContext
    }

    /** The application context, for work that needs files or resources. */
    fun appContext(): Context = context

    fun loadDefaultNative() {
        loadNativeAd("ca-app-pub-0000000000000000/0000000000")
    }

    /**
     * Returns true for VIP users and once an ad was shown but none is held, as well as when there
     * is no network; callers use it to skip the ad slot.
     */
    fun isOffline(): Boolean {
        //billing
        if (PlayerPrefs(context).isVip()) return true
        if (adShown && _nativeAd.value == null) return true

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A missing active network counts as offline.
        return activeNetwork?.isConnectedOrConnecting != true
    }

    protected var adShown = false
    private val nativeAdLoader = NativeAdLoader(application)
    private val _nativeAd = MutableLiveData<NativeAd?>()
    val nativeAdState: MutableLiveData<NativeAd?> = _nativeAd
    val adState = MutableLiveData<AdInfo>()
    val adStateReadOnly = adState
    var loadingState = MutableLiveData(false)
    /**
     * Does nothing after an ad has been shown; with no network it posts null so observers can hide
     * the slot instead of waiting.
     */
    fun loadNativeAd(nativeId: String) {
        if (adShown) return
        Log.d("heheh123", "loadNativeAD: ")
        // Kiểm tra kết nối mạng
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected = activeNetwork?.isConnectedOrConnecting == true

        if (!isConnected) {
            // Khi không có mạng, set null
            _nativeAd.postValue(null)
            return
        }

        // Có mạng, load quảng cáo
        nativeAdLoader.loadNativeAd(nativeId) { nativeAd ->
            _nativeAd.postValue(nativeAd)
        }
    }
}
