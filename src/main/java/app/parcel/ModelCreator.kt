/*
 * createFromParcel and newArray switch on the same kind, so a kind outside 1 to 5 throws from
 * either; nested song lists go through readSongs, which calls readSong once per counted entry,
 * sharing the parcel's read position.
 */
package app.parcel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.model2.Album
import app.model2.Artist
import app.model2.ArtistThumb
import app.model2.Folder
import app.model2.Song

/**
 * The Parcelable.Creator of the library models; [kind] picks the model: 1 ArtistThumb, 2 Album,
 * 3 Artist, 4 Folder, 5 Song. Each reads the fields in the order that model's writeToParcel
 * writes them; songs inside albums, artists and folders are written inline (count, then each
 * song), so they are read back the same way.
 */
class ModelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T {
        val model: Any = when (kind) {
            // Arguments are evaluated left to right, so string, int, string here is the read
            // order; a null string becomes empty.
            1 -> ArtistThumb(source.readString() ?: "", source.readInt(), source.readString() ?: "")
            2 -> {
                val albumName = source.readString() ?: ""
                val singerName = source.readString() ?: ""
                val songs = readSongs(source)
                // The cover string comes after the whole song list in the parcel, so it must stay
                // the last value read here.
                Album(albumName, singerName, songs, source.readString() ?: "")
            }
            3 -> {
                val name = source.readString() ?: ""
                val songs = readSongs(source)
                // The int is read last though it is the constructor's first argument, which is why
                // name and songs are held in locals before it.
                Artist(source.readInt(), name, songs)
            }
            4 -> {
                val name = source.readString() ?: ""
                Folder(name, readSongs(source))
            }
            5 -> readSong(source)
            else -> throw IllegalArgumentException("Unknown model kind $kind")
        }
        return model as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> {
        // Typed arrays keep the runtime element class right; the unchecked casts only hold while
        // kind matches T.
        val array: Array<Any?> = when (kind) {
            1 -> arrayOfNulls<ArtistThumb>(size)
            2 -> arrayOfNulls<Album>(size)
            3 -> arrayOfNulls<Artist>(size)
            4 -> arrayOfNulls<Folder>(size)
            5 -> arrayOfNulls<Song>(size)
            else -> throw IllegalArgumentException("Unknown model kind $kind")
        } as Array<Any?>
        return array as Array<T>
    }

    private fun readSongs(source: Parcel): ArrayList<Song> {
        // A negative count makes the ArrayList constructor throw; zero gives an empty list and
        // reads nothing more.
        val count = source.readInt()
        val songs = ArrayList<Song>(count)
        repeat(count) { songs.add(readSong(source)) }
        return songs
    }

    /** Reads the fields in the order of Song.writeToParcel; booleans travel as 1 or 0. */
    private fun readSong(source: Parcel): Song {
        // Named arguments still evaluate in the order written, so each field's position in this
        // list is its place in the parcel.
        return Song(
            songId = source.readLong(),
            url = source.readString(),
            title = source.readString(),
            uri = source.readString(),
            duration = source.readInt(),
            artist = source.readString(),
            artistId = source.readLong(),
            albumArt = source.readString(),
            album = source.readString() ?: "",
            name = source.readString() ?: "",
            albumId = source.readLong(),
            trackNumber = source.readInt(),
            dateAdded = source.readLong(),
            isFavorite = source.readInt() != 0,
            countListen = source.readInt(),
            artistArt = source.readString(),
            thumbUrlRandom = source.readString() ?: "",
            thumbUrlCustom = source.readString() ?: "",
            uniqueId = source.readInt(),
            isSelected = source.readInt() != 0,
            isPlayed = source.readInt() != 0,
            thumbUriAndroidQ = source.readParcelable(Uri::class.java.classLoader),
            thumbUrlAndroidLowQ = source.readString()
        )
    }
}
