/*
 * Callback interface that receives the loaded qb object once an ad load completes.
 */
package ads.config;

import com.google.android.gms.internal.ads.qb;

public interface AdLoadListener {
   void onAdLoaded(qb interstitialAd);
}
