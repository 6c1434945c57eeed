package app.adapter

import app.model2.Album
import app.model2.Folder
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate
import player.callbacks.AlbumListener
import player.callbacks.FolderSelectionListener

/*
 * What a tap on a row of MultiItemAdapter means to the library callbacks.
 */

/** A tap on an album row: the album itself was chosen (its detail opens). */
fun AlbumListener.onClick(album: Album) = onAlbumOptionSelected(album)

/** A tap on a folder's option button: its option sheet opens. */
fun FolderSelectionListener.onClick(folder: Folder) = showFolderOptions(folder)

/** Shows [nativeAd] in the ad row. */
fun NormalNativeTemplate.setNativeAd(nativeAd: NativeAd) = populateAd(nativeAd)
