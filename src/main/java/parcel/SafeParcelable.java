/*
 * Parcelable base type that exposes the sentinel string constant `NULL` to every implementer.
 */
package parcel;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface SafeParcelable extends Parcelable {
    @NonNull
    String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
