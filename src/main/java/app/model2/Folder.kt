package app.model2

import android.os.Parcel
import android.os.Parcelable
import java.lang.ref.WeakReference
import app.parcel.ModelCreator

class Folder(val name: String, val songs: ArrayList<Song>) : Parcelable {

    init {
        // weak reference allocated and dropped
        WeakReference<Any?>(null)
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality needs the same name and the same songs in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Folder) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (songs != other.songs) {
            return false
        }
        return true
    }

    /**
     * Built from the same fields as equals so equal folders hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + songs.hashCode()
        return result
    }

    override fun toString(): String {
        return "AudioFolder(name=$name, songs=$songs)"
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The count precedes the songs so the reader knows how many to read. Each song writes its
        // own fields inline, with no class name.
        dest.writeInt(songs.size)
        songs.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Folder> = ModelCreator(4)
    }
}
