/*
 * Base for SafeParcelable types, which always reports `describeContents` as 0, declaring no file
 * descriptors in the parcel.
 */
package parcel;

public abstract class AbstractSafeParcel implements SafeParcelable {
    public AbstractSafeParcel() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public AbstractSafeParcel(int i) {
    }
}
