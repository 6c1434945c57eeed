package app.ui.base

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import androidx.lifecycle.L_2
import androidx.lifecycle.h0_2
import app.ads4.NativeAdLoader
import app.media.PlayerPrefs
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The connectivity check reads the application context, so holding it does not keep an activity
 * alive.
 */
abstract class BaseAdViewModel(application: Application) : h0_2() {

    private val context by lazy {
        application.applicationContext
    }

    companion object {
        fun BaseAdViewModel.loadDefaultNative() {
            loadNativeAd("ca-app-pub-0000000000000000/0000000000")
        }
    }

    /**
     * Returns true for VIP users and once an ad was shown but none is held, as well as when there
     * is no network; callers use it to skip the ad slot.
     */
    fun isOffline(): Boolean {
        //billing
        if (PlayerPrefs(context).isVip()) return true
        if (adShown && _nativeAd.d() == null) return true

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A missing active network counts as offline.
        return activeNetwork?.isConnectedOrConnecting != true
    }

    protected var adShown = false
    private val nativeAdLoader = NativeAdLoader(application)
    private val _nativeAd = L_2<NativeAd?>()
    val nativeAdState: L_2<NativeAd?> = _nativeAd
    val adState = L_2<AdInfo>()
    val adStateReadOnly = adState
    var loadingState = L_2(false)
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
            _nativeAd.j(null)
            return
        }

        // Có mạng, load quảng cáo
        nativeAdLoader.loadNativeAd(nativeId) { nativeAd ->
            _nativeAd.j(nativeAd)
        }
    }
}
