/*
 * Adapts the platform InputContentInfo to InputContentInfoProvider by forwarding each getter and
 * the permission request to the wrapped object.
 */
package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements InputContentInfoProvider {
   public final InputContentInfo info;

   /**
    * The parameter is cast, so anything other than an InputContentInfo throws ClassCastException
    * here.
    */
   public InputContentInfoImpl(Object info) {
      this.info = (InputContentInfo)info;
   }

   public InputContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.info = new InputContentInfo(contentUri, description, linkUri);
   }

   @Override
   public final ClipDescription getDescription() {
      return this.info.getDescription();
   }

   @Override
   public final Uri getContentUri() {
      return this.info.getContentUri();
   }

   @Override
   public final Uri getLinkUri() {
      return this.info.getLinkUri();
   }

   @Override
   public final void requestPermission() {
      this.info.requestPermission();
   }

   /**
    * Returns the same platform object, for callers that need the framework type.
    */
   @Override
   public final Object unwrap() {
      return this.info;
   }
}
