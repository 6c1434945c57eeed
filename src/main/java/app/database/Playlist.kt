package app.database

import android.os.Parcel
import android.os.Parcelable
import app.model2.ArtworkSource

/**
 * One row of the `Playlist` table of wavez_media.db (columns as created in
 * database/SchemaOpenDelegate.kt, bound by EntityInsertAdapter kind 5, read by
 * PlaylistQueryCallable). Ids 1 to 5 are the default playlists: favourites, recently played,
 * recently added, most played and the play queue.
 *
 * The callers name some columns under more than one name; those names are read-through views of
 * the same column (for example [id] is [playlistId] and [isPinned] is [isPin]).
 */
data class Playlist(
    var playlistId: Long = 0L,
    var name: String? = null,
    var imageUrl: String? = null,
    var countSongs: Int? = null,
    var dateCreate: String? = null,
    var isPin: Boolean? = null,
    var datePin: String? = null,
    var isFavorite: Boolean? = null,
    var isDefault: Boolean? = null,
    var isSelected: Boolean? = null,
    var isQueue: Boolean? = null,
    var sumDuration: String? = null,
) : Parcelable, ArtworkSource {

    /**
     * The short form the default playlists are created with (HomeRefresher): id, name, creation
     * date, then the default, favourite, selected and queue flags.
     */
    constructor(
        playlistId: Long,
        name: String?,
        dateCreate: String?,
        isDefault: Boolean?,
        isFavorite: Boolean?,
        isSelected: Boolean?,
        isQueue: Boolean?
    ) : this(
        playlistId = playlistId,
        name = name,
        imageUrl = null,
        countSongs = null,
        dateCreate = dateCreate,
        isPin = null,
        datePin = null,
        isFavorite = isFavorite,
        isDefault = isDefault,
        isSelected = isSelected,
        isQueue = isQueue,
        sumDuration = null
    )

    /** Custom cover chosen by the user (playList_thumbnail.custom_path); kept in memory only. */
    var coverPath: String? = null

    var id: Long
        get() = playlistId
        set(value) {
            playlistId = value
        }

    var isPinned: Boolean?
        get() = isPin
        set(value) {
            isPin = value
        }

    @set:JvmName("assignSelected")
    var selected: Boolean?
        get() = isSelected
        set(value) {
            isSelected = value
        }

    /** Creation time in milliseconds, as text. */
    val timestamp: String? get() = dateCreate
    val dateString: String? get() = dateCreate

    /** Pin time: pinned playlists sort by it. */
    val sortKey: String? get() = datePin
    val position: String? get() = datePin

    val duration: String? get() = sumDuration
    val url: String? get() = imageUrl

    /** The default playlists (ids 1 to 4) can be neither renamed, deleted nor pinned. */
    val isSmart: Boolean? get() = isDefault
    val isLocked: Boolean? get() = isDefault
    val isProtected: Boolean? get() = isDefault
    val isDeletable: Boolean? get() = isDefault

    /** Of the default playlists only favourites takes songs added by hand. */
    val isSystem: Boolean? get() = isFavorite
    val canAddSong: Boolean? get() = isFavorite
    val canAddSongs: Boolean? get() = isFavorite
    val isEditable: Boolean? get() = isFavorite

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(playlistId)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeValue(countSongs)
        parcel.writeString(dateCreate)
        parcel.writeValue(isPin)
        parcel.writeString(datePin)
        parcel.writeValue(isFavorite)
        parcel.writeValue(isDefault)
        parcel.writeValue(isSelected)
        parcel.writeValue(isQueue)
        parcel.writeString(sumDuration)
        parcel.writeString(coverPath)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Playlist> = object : Parcelable.Creator<Playlist> {
            override fun createFromParcel(parcel: Parcel): Playlist {
                val loader = Playlist::class.java.classLoader
                val playlist = Playlist(
                    playlistId = parcel.readLong(),
                    name = parcel.readString(),
                    imageUrl = parcel.readString(),
                    countSongs = parcel.readValue(loader) as Int?,
                    dateCreate = parcel.readString(),
                    isPin = parcel.readValue(loader) as Boolean?,
                    datePin = parcel.readString(),
                    isFavorite = parcel.readValue(loader) as Boolean?,
                    isDefault = parcel.readValue(loader) as Boolean?,
                    isSelected = parcel.readValue(loader) as Boolean?,
                    isQueue = parcel.readValue(loader) as Boolean?,
                    sumDuration = parcel.readString()
                )
                playlist.coverPath = parcel.readString()
                return playlist
            }

            override fun newArray(size: Int): Array<Playlist?> = arrayOfNulls(size)
        }
    }
}
