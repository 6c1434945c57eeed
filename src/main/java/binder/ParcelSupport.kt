package binder

import android.os.Parcelable

/** Flags for writing objects into binder parcels. */
object ParcelSupport {
    /** Written as a return value of a binder call. */
    @JvmField
    val FLAG: Int = Parcelable.PARCELABLE_WRITE_RETURN_VALUE
}
