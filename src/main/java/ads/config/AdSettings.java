/*
 * Mutable holder for ad request settings, with an empty constructor and a copy constructor. The
 * copy is shallow: requestInfo is the same object in both instances, so changing it through one is
 * visible through the other.
 */
package ads.config;

import adrequest.RequestInfo;

public final class AdSettings {
   public boolean enabled;
   public int mode;
   public boolean verbose;
   public int timeoutMillis;
   public RequestInfo requestInfo;
   public boolean testMode;
   public boolean consentRequired;
   public int retryCount;
   public int maxAdsPerSession;

   public AdSettings(AdSettings source) {
      this.enabled = source.enabled;
      this.mode = source.mode;
      this.verbose = source.verbose;
      this.timeoutMillis = source.timeoutMillis;
      this.requestInfo = source.requestInfo;
      this.testMode = source.testMode;
      this.consentRequired = source.consentRequired;
      this.retryCount = source.retryCount;
      this.maxAdsPerSession = source.maxAdsPerSession;
   }

   public AdSettings() {
   }
}
