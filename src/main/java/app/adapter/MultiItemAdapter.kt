/*
 * Binds one of five list layouts: theme swatches, 3D effect names, equalizer presets, albums, or
 * folders mixed with native ads. The constructor used fixes the choice for the adapter's lifetime.
 * Each constructor stores a viewType code from 0 to 4 and a listener in callback, and may also
 * seed selection. createBinding inflates the binding for that code, and bind casts the same
 * binding, item and selection back to the matching types, so the two methods must stay in step.
 * Taps go either to a ClickDispatcher built around the adapter or item, or straight to the stored
 * listener cast back to its type.
 */
package app.adapter

import adapter.ClickDispatcher
import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.ads4.NativeAdItem
import app.appearance.AppTheme
import app.artwork.ArtworkLoader
import app.audioeffect.Effect3DListener
import app.core.ThemeManager
import app.library.AlbumListener
import app.library.FolderSelectionListener
import app.media.PlayerPrefs
import app.model.NamedCode
import app.model2.Album
import app.model2.Folder
import app.res.AttrIds
import app.res.DrawableRes
import app.res.StringResources
import app.res.Style
import app.theme.ThemeSettingCallback
import app.ui.base.SongListAdapter
import app.visualizer.actions.DispatchedAction
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAlbumArtistBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAppThemeColorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAudioEffect3dBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAudioEffectEqualizerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemFolderBinding
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultiItemAdapter : SongListAdapter {
    /**
     * Picks both the layout inflated in createBinding and the branch taken in bind: 0 theme, 1 3D
     * effect, 2 equalizer, 3 album, and any other value folder.
     */
    val viewType : Int
    /**
     * Holds the constructor's listener as Any; the album and folder branches cast it back to
     * AlbumListener or FolderSelectionListener.
     */
    val callback : Any
    // Selected theme id, current effect name, artwork loader or search query, depending on viewType
    var selection: Any? = null

    /**
     * Theme swatch list (viewType 0); selection starts null, so no swatch is marked until a theme
     * id is assigned.
     */
    constructor(
        onClickTheme: ThemeSettingCallback
    ) : super(3, null) {
        this.viewType = 0
        this.callback = onClickTheme
    }

    /**
     * 3D effect list (viewType 1); the entry whose name equals effectCurrent is drawn as selected.
     */
    constructor(
        effectCurrent: String,
        onClickEffect3D: Effect3DListener
    ) : super(3, null) {
        this.viewType = 1
        this.callback = onClickEffect3D
        this.selection = effectCurrent
    }

    /**
     * Equalizer preset list (viewType 2), matched by name against effectCurrent in the same way as
     * the 3D list.
     */
    constructor(
        effectCurrent: String,
        onClickEffect: DispatchedAction
    ) : super(3, null) {
        this.viewType = 2
        this.callback = onClickEffect
        this.selection = effectCurrent
    }

    /**
     * Album list (viewType 3); selection holds an ArtworkLoader tied to the given lifecycle, which
     * bind uses for cover art.
     */
    constructor(
        lifecycle: Lifecycle,
        onAlbumListener: AlbumListener
    ) : super(3, null) {
        this.viewType = 3
        this.callback = onAlbumListener
        this.selection = ArtworkLoader(lifecycle)
    }

    /**
     * Folder list (viewType 4); selection stays null until a search query string is set, so names
     * show without a highlight.
     */
    constructor(
        onFolderListener: FolderSelectionListener
    ) : super(3, null) {
        this.viewType = 4
        this.callback = onFolderListener
    }


    /**
     * Branches on viewType and sets every visual state on each call, because recycled rows keep
     * whatever the previous item left on them.
     */
    override fun bind(
        binding: ViewBinding,
        data: Any,
        position: Int,
        context: Context
    ) {
        when(viewType) {
            0 -> {
                val binding = binding as ItemAppThemeColorBinding
                val data = data as AppTheme

                // Resolves the theme's line_selected attribute, whose value.data holds the color
                // used to tint the selection frame.
                val value = TypedValue()
                context.theme.resolveAttribute(AttrIds.line_selected, value, true)
                binding.layoutSelected.backgroundTintList = ColorStateList.valueOf(value.data)
                Glide.with(context)
                    .load(data.thumbnail)
                    .into(binding.imgTheme)

                // A null selection or a different id hides the frame; for example, selection 3
                // marks only the swatch whose id is 3.
                val selectedId = selection as Int?
                if (selectedId != null) {
                    if (data.id == selectedId) {
                        binding.layoutSelected.visible()
                    } else {
                        binding.layoutSelected.gone()
                    }
                } else {
                    binding.layoutSelected.gone()
                }

                // Rebuilt on each bind so the dispatcher carries the current item rather than the
                // one this row showed before.
                binding.root.setOnClickListener(ClickDispatcher(this, 2, data))
            }
            1 -> {
                val binding = binding as ItemAudioEffect3dBinding
                val data = data as NamedCode

                binding.tvName.text = data.name
                // Compares by name, so a null selection matches no entry; the match gets the
                // filled background and button text color, and every other entry gets the outlined
                // background and primary text color.
                if (selection as String? == data.name) {
                    binding.root.setBackgroundResource(DrawableRes.bg_rounder_all_10_bg_primary)
                    binding.tvName.setTextColor(ThemeManager.getButtonTextColor(context))
                } else {
                    binding.root.setBackgroundResource(DrawableRes.bg_rounder_all_10_with_line_text_primary)
                    binding.tvName.setTextColor(ThemeManager.getPrimaryTextColor(context))
                }

                binding.root.setOnClickListener(ClickDispatcher(this, 4, data))
            }
            2 -> {
                val binding = binding as ItemAudioEffectEqualizerBinding
                val data = data as NamedCode

                binding.presetTitle.text = data.name
                // Uses the same name test as the 3D branch, applied to the preset title.
                if (selection as String? == data.name) {
                    binding.root.setBackgroundResource(DrawableRes.bg_rounder_all_10_bg_primary)
                    binding.presetTitle.setTextColor(ThemeManager.getButtonTextColor(context))
                } else {
                    binding.root.setBackgroundResource(DrawableRes.bg_rounder_all_10_with_line_text_primary)
                    binding.presetTitle.setTextColor(ThemeManager.getPrimaryTextColor(context))
                }

                binding.root.setOnClickListener(ClickDispatcher(data, 5, this))
            }
            3 -> {
                val binding = binding as ItemAlbumArtistBinding
                val data = data as Album

                // The badge shows the current theme's icon only for event themes; any exception
                // while reading the saved theme id or looking it up hides the badge instead of
                // failing the bind.
                if (ThemeManager.isEventTheme(context)) {
                    try {
                        binding.layoutEvent.visible()
                        val currentThemeId = PlayerPrefs(context).getSelectedTheme()
                        val theme = ThemeManager.getThemeById(currentThemeId)
                        binding.layoutEvent.setImageResource(theme.iconRes)
                    } catch (e: Exception) {
                        binding.layoutEvent.gone()
                    }
                } else {
                    binding.layoutEvent.gone()
                }

                binding.tvNameAlbum.text = data.name
                binding.tvTotalSong.text = context.getString(
                    StringResources.songs,
                    data.songs.size
                )
                // The album's last song is used for artwork, or null when the album has no songs.
                val song = if (data.songs.isNotEmpty()) data.songs[data.songs.size - 1] else null
                (selection as ArtworkLoader).load(
                    binding.ivAlbum,
                    data,
                    song,
                    400
                )

                // The album goes straight to the AlbumListener through the onAvoidDoubleClick
                // wrapper.
                binding.root.onAvoidDoubleClick {
                    (callback as AlbumListener).onClick(data)
                }
            }
            else -> {
                val binding = binding as ItemFolderBinding

                // Rows are either folders or native ad items, and each branch shows its own layout
                // and hides the other; any other item type leaves both layouts as they were.
                if (data is Folder) {
                    binding.layoutContent.visible()
                    binding.nativeAdLayout.gone()

                    binding.tvTotalSong.text = context.getString(
                        StringResources.songs,
                        data.songs.size
                    )
                    // Text appearances and icon tints are applied again on every bind, so theme
                    // changes also reach recycled rows.
                    binding.tvNameFolder.setTextAppearance(Style.header_14)
                    binding.tvTotalSong.setTextAppearance(Style.description_12)

                    binding.ivOption.tintImage(ThemeManager.getIconTintColor(context))
                    binding.ivFolder.tintImage(ThemeManager.getIconTintColor(context))

                    val query = selection as String?
                    val nameFolder = data.name
                    // A fresh token marks the TextView on each bind; if the row is bound again
                    // before the background highlight finishes, the tag no longer matches and the
                    // outdated text is dropped.
                    val bindToken = Any()
                    binding.tvNameFolder.tag = bindToken
                    // Matching ignores case in the default locale; for example, name "Rock Hits"
                    // with query "hit" gives startSpan 5 and endSpan 8, which colors "Hit".
                    if (query != null && query.isNotEmpty()) {
                        val lowerName = nameFolder.lowercase(Locale.getDefault())
                        val lowerQuery = query.lowercase(Locale.getDefault())
                        val startSpan = lowerName.indexOf(lowerQuery)
                        val endSpan = query.length + startSpan
                        // With no match, indexOf returns -1, so the plain name is shown and no
                        // span is built.
                        if (startSpan != -1) {
                            // Highlight the matched part of the folder name
                            CoroutineScope(Dispatchers.IO).launch {
                                // The span is built on the IO dispatcher and applied on Main,
                                // because views may only be changed from the main thread.
                                val highlighted = SpannableString(nameFolder)
                                highlighted.setSpan(
                                    ForegroundColorSpan(ThemeManager.getPrimaryBgColor(context)),
                                    startSpan,
                                    endSpan,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                withContext(Dispatchers.Main) {
                                    if (binding.tvNameFolder.tag === bindToken) {
                                        binding.tvNameFolder.text = highlighted
                                    }
                                }
                            }
                        } else {
                            binding.tvNameFolder.text = nameFolder
                        }
                    } else {
                        binding.tvNameFolder.text = nameFolder
                    }

                    // A tap on the row goes through ClickDispatcher, while a tap on the option
                    // icon calls the FolderSelectionListener directly.
                    binding.root.setOnClickListener(ClickDispatcher(this, 17, data))
                    binding.ivOption.onAvoidDoubleClick {
                        (callback as FolderSelectionListener).onClick(data)
                    }
                } else if (data is NativeAdItem) {
                    binding.layoutContent.gone()
                    binding.nativeAdLayout.visible()

                    val nativeAd = data.nativeAd
                    // The ad view is filled only when the item already holds a native ad.
                    if (nativeAd != null) {
                        binding.nativeAdLayout.setNativeAd(nativeAd)
                    }
                }
            }
        }
    }

    /**
     * Must return the binding type that bind casts to for the same viewType.
     */
    override fun createBinding(parent: ViewGroup): ViewBinding {
        return when(viewType) {
            0 -> ItemAppThemeColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            1 -> ItemAudioEffect3dBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            2 -> ItemAudioEffectEqualizerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            3 -> ItemAlbumArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> ItemFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }
}
