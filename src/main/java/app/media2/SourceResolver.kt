/*
 * Stores a chosen image file path as the custom cover of an artist, album, playlist or song.
 * resolve picks one handler per kind by the source's runtime type. Each handler looks up an
 * existing cover row by the item's key, inserts a new row or updates the existing one, writes the
 * path onto the in-memory model, and passes a ResolveStep with a kind-specific code to run. An
 * exception from the lookup or write is caught and reported through a failure code instead of
 * propagating.
 */
package app.media2

import app.billing.consume.ExecutionContext
import app.database.Playlist
import app.database.PlaylistSongDao
import app.model2.Album
import app.model2.ArtistThumb
import app.model2.ArtworkSource
import app.model2.Song
import app.config.AppConfig

// ResolveStep codes are even after a successful save and odd after a failure.
class SourceResolver(
    val source: ArtworkSource,
    val repository: PlaylistSongDao,
    val filePath: String,
    val scope: ExecutionContext
) {
    /**
     * A source that matches none of the four branches causes nothing to be written or reported.
     */
    suspend fun resolve() {
        when (source){
             is ArtistThumb -> resolveArtist(source)
             is Album -> resolveAlbum(source)
             is Playlist -> resolvePlaylist(source)
             is Song -> resolveSong(source)
        }
    }
    private suspend fun resolveArtist(artist: ArtistThumb){
        try {
            // Artists are keyed by name for lookup, insert and update, so two artists with the
            // same name share one cover row.
            val result = repository.findArtistCover(artist.name)

            if (result == null) {
                repository.updateOrInsert(
                    ArtistCover(
                        artistName = artist.name,
                        customPath = filePath,
                        thumbnailPath = ""
                    )
                )
            }else{
                repository.updateArtistCoverByName(filePath,artist.name)
            }

            // The model is changed only after the database write has returned, so a failed write
            // leaves coverPath as it was.
            artist.coverPath=filePath
            val intent = ResolveStep(scope,artist,0)
            run(intent)
        }catch (e: Exception){
            // Code 1 is sent for any exception, whether it came from the lookup, the insert or the
            // update.
            val intent = ResolveStep(scope,artist,1)
            run(intent)
            e.printStackTrace()
        }

    }

    private suspend fun resolveAlbum(album: Album){
        try {
            val result = repository.findAlbumCover(album.albumName)

            if (result == null) {
                repository.updateOrInsert(
                    AlbumCover(
                        albumName = album.albumName,
                        customPath = filePath,
                        thumbnailPath = ""
                    )
                )
            }else{
                repository.updateAlbumCoverByName(filePath,album.albumName)
            }

            album.coverPath=filePath
            val intent = ResolveStep(scope,album,2)
            run(intent)
        }catch (e: Exception){
            val intent = ResolveStep(scope,album,3)
            run(intent)
            e.printStackTrace()
        }

    }

    private suspend fun resolvePlaylist(playlist: Playlist){
        try {
            // The id is turned into a string the same way for lookup, insert and update, so all
            // three address the same row.
            val result = repository.findPlaylistCover(playlist.id.toString())

            if (result == null) {
                repository.updateOrInsert(
                    PlaylistCover(
                        playlistId = playlist.id.toString(),
                        customPath = filePath,
                        thumbnailPath = ""
                    )
                )
            }else{
                repository.updatePlaylistCoverById(filePath,playlist.id.toString())
            }

            playlist.coverPath=filePath
            val intent = ResolveStep(scope,playlist,4)
            run(intent)
        }catch (e: Exception){
            val intent = ResolveStep(scope,playlist,5)
            run(intent)
            e.printStackTrace()
        }

    }

    private suspend fun resolveSong(song: Song){
        try {
            // Only the insert branch picks a fallback thumbnail, chosen at random from
            // AppConfig.defaultThumbnails. ThumbnailLoader2 later opens this thumbnailPath as an
            // asset when neither the custom file nor the song URI yields a bitmap.
            val result = repository.findSongCover(song.songId)

            if (result == null) {
                repository.updateOrInsert(
                    SongCover(
                        songId = song.songId,
                        customPath = filePath,
                        thumbnailPath = AppConfig.defaultThumbnails.random()
                    )
                )
            }else{
                repository.updateSongCoverById(filePath,song.songId)
            }

            // Songs update thumbUrlCustom, not coverPath.
            song.thumbUrlCustom=filePath
            // Example: a song with no cover row gets a new SongCover holding filePath and a random
            // default thumbnail, thumbUrlCustom becomes filePath and code 6 is reported. If the
            // insert throws, code 7 is reported instead and thumbUrlCustom is left unchanged.
            val intent = ResolveStep(scope,song,6)
            run(intent)
        }catch (e: Exception){
            val intent = ResolveStep(scope,song,7)
            run(intent)
            e.printStackTrace()
        }

    }
}
