package ads.config;

import com.google.android.gms.ads.nativead.NativeAd;

public interface AdLoadListener {
   /**
    * The only callback in this interface. No failure method is declared.
    */
   void onAdLoaded(NativeAd interstitialAd);
}
