package app.main2

import ads.BaseBannerView
import com.android.volley.RequestCompletion
import com.google.android.gms.ads.AdRequest
import requestqueue.Request
import requestqueue.Response

/** Loads a banner for [request] (Mobile Ads' loadAd). */
fun BaseBannerView.load(request: AdRequest) = loadAd(request)

/** The key under which Volley caches this request and parks the duplicates. */
fun Request.cacheKey(): String = getCacheKey()

/** Reports the end of this request's network round back to [waiting], which releases the waiters. */
fun Request.setCompleteListener(waiting: BannerAdHelper) {
    RequestCompletion.setListener(this, object : RequestCompletion.Callback {
        override fun onResponseReceived(request: Request, response: Response) {
            waiting.deliverResponse(request, response)
        }

        override fun onNoUsableResponseReceived(request: Request) {
            waiting.onRequestFinished(request)
        }
    })
}
