/*
 * Describes committed rich content: its URIs, its clip description, a permission request and the
 * underlying platform object.
 */
package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoProvider {
   Uri getContentUri();

   ClipDescription getDescription();

   Uri getLinkUri();

   void requestPermission();

   Object unwrap();
}
