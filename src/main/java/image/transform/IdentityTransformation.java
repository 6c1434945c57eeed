package image.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
   public static final IdentityTransformation instance = new IdentityTransformation();

   /**
    * Contributes no bytes to the disk cache key. transform returns the input resource unchanged.
    */
   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
   }

   @Override
   public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
      return resource;
   }
}
