/*
 * No-op image transformation used through the shared instance: transform returns the given
 * resource whatever size is requested, and nothing is added to the disk cache key digest.
 */
package image.transform;

import android.content.Context;

import imageload.ImageTransformation;

import imageengine.ImageResource;

import java.security.MessageDigest;

public final class IdentityTransformation implements ImageTransformation {
   public static final IdentityTransformation instance = new IdentityTransformation();

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
   }

   @Override
   public ImageResource transform(Context context, ImageResource resource, int outWidth, int outHeight) {
      return resource;
   }
}
