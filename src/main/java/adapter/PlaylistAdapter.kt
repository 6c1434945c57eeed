/*
 * Binds playlist rows in one of two layouts chosen by kind: 0 gives the compact playlist row, and
 * any other value gives the full row, whose list may also hold native ad items. It passes viewType
 * 0 to ReactiveListAdapter, so a playlist refresh redraws the matching row by name. The owner sets
 * listener; kind 0 routes row clicks through ClickDispatcher, and other kinds call the listener
 * directly for both the row and its option button. Item ids and view types both equal the row
 * position.
 */
package adapter

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.setNativeAd
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.*
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemMyPlaylistBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPlaylistBinding
import app.ads4.NativeAdItem
import app.database.PlaylistEntry
import app.core.ThemeManager
import listener.PlaylistListener
import app.model2.Song

/**
 * The super viewType is always 0, whatever the value of kind.
 */
class PlaylistAdapter(lifecycleOwner: Lifecycle, val kind: Int) : ReactiveListAdapter(lifecycleOwner,0) {
    /**
     * A null listener makes a kind 0 click throw through ClickDispatcher, while other kinds skip
     * the call because of the ?. operator.
     */
    var listener: PlaylistListener? = null
    /**
     * Kind 0 inflates ItemMyPlaylistBinding; every other kind inflates ItemPlaylistBinding,
     * matching the casts in bind.
     */
    override fun createBinding(parent: ViewGroup): ViewBinding {
        return when (kind) {
            0 -> {
                ItemMyPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            }
            else -> {
                ItemPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun bind(binding: ViewBinding, data: Any, index: Int, context: Context) {
        when(kind) {
            0 ->{
                val binding = binding as ItemMyPlaylistBinding
                val item = data as PlaylistEntry
                    binding.apply {
                        tvNamePlaylist.text = item.playlist.name
                        tvTotalSong.text = context.getString(R.string.songs, item.songs.size)
                        tvNamePlaylist.setTextAppearance(R.style.header_14)
                        tvTotalSong.setTextAppearance(R.style.description_12)
                        if (item.playlist.isPinned == true){
                            ivPin.visibility = View.VISIBLE
                        }else {
                            ivPin.visibility = View.GONE
                        }
                        // The cover uses the playlist's last song, or null when it has no songs,
                        // at size 400; a loading failure is printed and the rest of the row still
                        // binds.
                        try {
                            val song = if(item.songs.isNotEmpty()){
                                item.songs[item.songs.size - 1] as Song?
                            }else null
                            imageLoader.loadPlaylistCover(ivMyPlaylist, item.playlist, song, 400)
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                        // An event theme draws theme resources behind the cover and shows both
                        // event layers; any exception there falls back to the plain icon
                        // background with the layers hidden.
                        if (ThemeManager.isEventTheme(context)){
                            try {
                                ivMyPlaylist.setBackgroundResource(ThemeManager.getThemeBarColor(context))
                                layoutEvent1.visible()
                                layoutEvent2.visible()
                                layoutEvent1.setImageResource(ThemeManager.getThemeAccentColor(context))
                                layoutEvent2.setImageResource(ThemeManager.getThemeIconColor(context))
                            }catch (e: Exception){
                                e.printStackTrace()
                                ivMyPlaylist.setBackgroundColor(ThemeManager.getIconBgColor(context))
                                layoutEvent1.gone()
                                layoutEvent2.gone()
                                ivMyPlaylist.setBackgroundColor(ThemeManager.getIconBgColor(context))
                            }
                        } else {
                            ivMyPlaylist.setBackgroundColor(ThemeManager.getIconBgColor(context))
                            layoutEvent1.gone()
                            layoutEvent2.gone()
                        }

                        // A fresh ClickDispatcher is attached on every bind, so the click always
                        // carries the item currently bound.
                        root.setOnClickListener(ClickDispatcher(this@PlaylistAdapter, 0, item))
                    }
            }
            else ->{
                val binding = binding as ItemPlaylistBinding
                if (data is PlaylistEntry){
                    val item = data
                    binding.apply {
                        // Rows are recycled between ads and playlists, so both visibilities are
                        // reset on every bind.
                        nativeAdLayout.gone()
                        layoutContent.visible()
                        tvNamePlaylist.text = item.playlist.name
                        tvTotalSong.text = context.getString(R.string.songs, item.songs.size)
                        val song = if(item.songs.isNotEmpty()){
                            item.songs[item.songs.size - 1] as Song?
                        }else null
                        // Default playlists with ids 1 to 4 get fixed colors and icons. Ids 2 and
                        // 3 cap the shown count at 200 and id 4 at 100, so 350 songs in playlist 2
                        // show as 200. A default playlist with any other id keeps the views as
                        // recycled.
                        if (item.playlist.isDefault == true){
                            layoutEvent1.gone()
                            layoutEvent2.gone()
                            if(item.playlist.id == 1L ){
                                ivPlaylist.setBackgroundColor(context.getColor(R.color.bg_playlist_fav_large))
                                ivPlaylist.setImageResource(R.drawable.ic_playlist_favorite_large)
                            }else if(item.playlist.id == 2L){
                                ivPlaylist.setBackgroundColor(context.getColor(R.color.bg_playlist_recent_played_large))
                                ivPlaylist.setImageResource(R.drawable.ic_playlist_recent_play_large)

                                if(item.songs.size >= 200){
                                    tvTotalSong.text = context.getString(R.string.songs, 200)
                                }
                            }else if(item.playlist.id == 3L){
                                ivPlaylist.setBackgroundColor(context.getColor(R.color.bg_playlist_recent_add_large))
                                ivPlaylist.setImageResource(R.drawable.ic_playlist_recent_add_large)
                                if(item.songs.size >= 200){
                                    tvTotalSong.text = context.getString(R.string.songs, 200)
                                }
                            }else if(item.playlist.id == 4L){
                                ivPlaylist.setBackgroundColor(context.getColor(R.color.bg_playlist_most_listen_large))
                                ivPlaylist.setImageResource(R.drawable.ic_playlist_most_listen_large)
                                if(item.songs.size >= 100){
                                    tvTotalSong.text = context.getString(R.string.songs, 100)
                                }
                            }
                        }else {
                            if(ThemeManager.isEventTheme(context)){
                                try {
                                    layoutEvent1.setImageResource(ThemeManager.getThemeAccentColor(context))
                                    layoutEvent2.setImageResource(ThemeManager.getThemeIconColor(context))
                                    ivPlaylist.setBackgroundResource(ThemeManager.getThemeBarColor(context))
                                    layoutEvent1.visible()
                                    layoutEvent2.visible()
                                }catch (e: Exception){
                                    layoutEvent1.gone()
                                    layoutEvent2.gone()
                                    ivPlaylist.setBackgroundColor(ThemeManager.getIconBgColor(context))
                                }
                            } else {
                                layoutEvent1.gone()
                                layoutEvent2.gone()
                                ivPlaylist.setBackgroundColor(ThemeManager.getIconBgColor(context))
                            }
                            // The placeholder icon is set first, then loadPlaylistCover may
                            // replace it at size 500.
                            ivPlaylist.setImageResource(R.drawable.ic_main_playlist)
                            imageLoader.loadPlaylistCover(ivPlaylist, item.playlist, song, 500)

                        }
                        if (item.playlist.isPinned == true){
                            ivPin.visibility = View.VISIBLE
                        }else {
                            ivPin.visibility = View.GONE
                        }
                        binding.apply {
                            // The listener is read at click time, so it can be set after binding.
                            root.onAvoidDoubleClick { listener?.onClickPlaylist(item) }
                            ivOption.onAvoidDoubleClick { listener?.onClickOption(item) }
                        }
                    }
                }else{
                    val item = data
                    binding.apply {
                        // Among non-playlist data, only a NativeAdItem changes the views, and its
                        // ad is bound only when nativeAd is not null.
                        if (item is NativeAdItem){
                            nativeAdLayout.visible()
                            layoutContent.gone()
                            val ads = item.nativeAd
                            if(ads != null){
                                nativeAdLayout.setNativeAd(ads)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Both branches return the position, so an item's id changes whenever it moves.
     */
    override fun getItemId(pos: Int): Long {
        return when(kind){
            0 ->{
                (pos).toLong()
            }
            else ->{
                (pos).toLong()
            }
        }
    }
    /**
     * Returning the position makes every position its own view type, so holders are never reused
     * across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return when(kind){
            0 -> position
            else ->position
        }
    }
}
