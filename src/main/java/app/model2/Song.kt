/*
 * Describes one track both as a Room table row and as a Parcelable that can move between Android
 * components. Its columns carry explicit names, and a composite index over name, artist, album and
 * title supports lookups on those fields. Two read-only aliases expose songId and thumbUrlCustom
 * under other names. writeToParcel writes every constructor property in one fixed order for the
 * creator declared in the companion object.
 */
package app.model2

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.parcel.ModelCreator
import java.lang.ref.WeakReference

/**
 * The index covers the four columns together in the listed order, so its entries are sorted by
 * name first.
 */
@Entity(indices = [Index(value = ["name", "artist", "album", "title"])])
data class Song(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "songId")
    var songId: Long = 0L,
    @ColumnInfo(name = "url")
    var url: String? = "",
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "uri")
    var uri: String? = null,
    @ColumnInfo(name = "duration")
    var duration: Int = 0,

    @ColumnInfo(name = "artist")
    var artist: String? = null,
    @ColumnInfo(name = "artist_id")
    var artistId: Long = 0,

    @ColumnInfo(name = "album_art")
    var albumArt: String? = "",

    @ColumnInfo(name = "album")
    var album: String = "",
    @ColumnInfo(name = "name")
    var name: String = "",
    @ColumnInfo(name = "album_id")
    var albumId: Long = 0,
    @ColumnInfo(name = "track_number")
    var trackNumber: Int = -1,
    @ColumnInfo(name = "date_added")
    var dateAdded: Long = 0L,
    @ColumnInfo(name = "is_favorite")
    var isFavorite: Boolean = false,
    @ColumnInfo(name = "count_listen", defaultValue = "1")
    var countListen: Int = 0,
    @ColumnInfo(name = "artist_art")
    var artistArt: String? = "",
    @ColumnInfo(name = "thumb_url_random")
    var thumbUrlRandom: String = "",
    @ColumnInfo(name = "thumb_url_custom")
    var thumbUrlCustom: String = "",
    var uniqueId: Int = -1,
    var isSelected: Boolean = false,
    var isPlayed: Boolean = false,
    var thumbUriAndroidQ: Uri? = null,
    var thumbUrlAndroidLowQ: String? = "",
) : Parcelable, ArtworkSource {
    val weakRef = WeakReference<Song>(null)

    /** The MediaStore id, as the player screens name it. */
    val id: Long
        get() = songId

    /** The file of the thumbnail the user chose for this song; empty when none. */
    val thumbPath: String
        get() = thumbUrlCustom
    // Builds a song from only an id and a url; every other property takes its default, and title
    // is left null.
    constructor(songId: Long,url: String)
            : this (songId = songId,url = url, title = null)


    // Writes every constructor property in declaration order. Whatever reads the parcel back must
    // read the same types in exactly this order, or every later field shifts.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(songId)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(uri)
        parcel.writeInt(duration)
        parcel.writeString(artist)
        parcel.writeLong(artistId)
        parcel.writeString(albumArt)
        parcel.writeString(album)
        parcel.writeString(name)
        parcel.writeLong(albumId)
        parcel.writeInt(trackNumber)
        parcel.writeLong(dateAdded)
        // Flags are written as ints, 1 for true and 0 for false, so a reader must turn them back
        // into booleans the same way.
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(countListen)
        parcel.writeString(artistArt)
        parcel.writeString(thumbUrlRandom)
        parcel.writeString(thumbUrlCustom)
        parcel.writeInt(uniqueId)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isPlayed) 1 else 0)
        // The Uri may be null; in that case writeParcelable records a null marker instead of
        // failing.
        parcel.writeParcelable(thumbUriAndroidQ, flags)
        parcel.writeString(thumbUrlAndroidLowQ)
    }

    override fun describeContents(): Int {
        return 0
    }


    // Android looks up a static field named CREATOR to rebuild Parcelables, which is why the field
    // carries @JvmField.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Song> = ModelCreator(5);
    }
}
