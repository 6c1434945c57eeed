package app.model2

import android.os.Parcel
import android.os.Parcelable
import java.lang.ref.WeakReference
import app.parcel.ModelCreator

class Album(val albumName: String, val singerName: String, val songs: ArrayList<Song>, var coverPath: String = "") :
    ArtworkSource {

    /** The album's title and artist, under the names the library screens read. */
    val name: String
        get() = albumName
    val artistName: String
        get() = singerName
    val artist: String
        get() = singerName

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
     * Equality covers all four fields, including the mutable coverPath. Songs compare element by
     * element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Album) {
            return false
        }
        if (albumName != other.albumName) {
            return false
        }
        if (singerName != other.singerName) {
            return false
        }
        if (songs != other.songs) {
            return false
        }
        if (coverPath != other.coverPath) {
            return false
        }
        return true
    }

    /**
     * Uses the same fields as equals so equal albums hash alike. Changing coverPath can change the
     * hash.
     */
    override fun hashCode(): Int {
        var result = albumName.hashCode()
        result = 31 * result + singerName.hashCode()
        result = 31 * result + songs.hashCode()
        result = 31 * result + coverPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "AudioAlbum(albumName=$albumName, singerName=$singerName, songs=$songs, coverPath=$coverPath)"
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(albumName)
        dest.writeString(singerName)
        // The count comes before the songs so the reader knows how many to read. Each song writes
        // its own fields inline, with no class name, so the reader must rebuild Song directly.
        dest.writeInt(songs.size)

        songs.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeString(coverPath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Album> = ModelCreator(2)
    }

}
