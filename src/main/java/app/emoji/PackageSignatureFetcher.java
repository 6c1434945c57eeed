/*
 * Reads the signatures of a named package from its PackageInfo.
 */
package app.emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import config.SignatureReader;

public final class PackageSignatureFetcher extends SignatureReader {
   public PackageSignatureFetcher(int sdkInt) {
      super(sdkInt);
   }

   @Override
   public final Signature[] getSignatures(PackageManager packageManager, String providerPackage) throws PackageManager.NameNotFoundException {
      // Flag 64 is PackageManager.GET_SIGNATURES, needed for the signatures array to be filled. An
      // unknown package throws NameNotFoundException.
      return packageManager.getPackageInfo(providerPackage, 64).signatures;
   }
}
