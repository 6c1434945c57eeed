package app.model2

import android.os.Parcel
import android.os.Parcelable
import java.lang.ref.WeakReference
import app.parcel.ModelCreator

class Artist(
    val albumCount: Int,
    val name: String,

    val songs: ArrayList<Song>,
) : Parcelable {

    init {
        // weak reference allocated and dropped
        WeakReference<Any?>(null)
    }

    /**
     * The thumb takes its count from the song list and starts with an empty cover path.
     */
    fun toSummary(): ArtistThumb {
        return ArtistThumb(name, songs.size, "")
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

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Artist) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (songs != other.songs) {
            return false
        }
        if (albumCount != other.albumCount) {
            return false
        }
        return true
    }

    /**
     * Uses the same fields as equals, so equal artists hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + songs.hashCode()
        result = 31 * result + albumCount
        return result
    }

    override fun toString(): String {
        return "AudioArtist(name=$name, songs=$songs, numberOfAlbums=${albumCount})"
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel order is name, song count, songs, then album count, unlike the constructor order.
        // The reader must follow the parcel order.
        dest.writeString(name)

        // The count precedes the songs, each written inline by Song itself, so the reader knows
        // how many to read back.
        dest.writeInt(songs.size)
        songs.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(albumCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Artist> = ModelCreator(3)
    }

}
