/*
 * Drives six different list row kinds from one RecyclerView adapter class. The constructor picks a
 * fixed viewType code, and both createBinding and bindItem switch on it, so every row of one
 * instance uses the same layout and the same cast of its data item. Row data arrive untyped and
 * are cast in bindItem to the kind that code expects. The callback object given to a constructor
 * is kept in listener, and each click helper is handed the adapter itself plus a code or item, so
 * it reaches the callback through this adapter.
 */
package app.ui3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ads4.NativeAdItem
import app.core.ThemeManager
import app.model2.FolderItem
import app.model2.NavItem
import app.model2.OptionItem
import app.model2.SearchHistoryItem
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.Style
import app.songlist.CoverChangeListener
import app.songlist.OnOptionItemListener
import app.songlist.ThumbClickListener
import app.sort.dialog.ChangeCoverDialogFragment
import app.ui.base.SongListAdapter
import app.ui2.AvoidDoubleClickListener
import app.ui.artist2.setNativeAd
import app.ui4.SelectImageDialog
import adapter.ClickDispatcher
import app.navigation.OnItemNavListener
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemFolderChangeCoverBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemImageChangeCoverBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemImageThemeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemNavBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemOptionBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSearchHistoryBinding

class ItemAdapter : SongListAdapter {
    /**
     * Fixed for the adapter's lifetime; 0 to 4 select a specific layout, and any other value falls
     * through to the option row in both switches.
     */
    val viewType: Int
    /**
     * Typed Any so one field can hold the different callback types; every constructor except the
     * list one sets it, and readers cast it back to the type they expect.
     */
    var listener: Any? = null

    /**
     * Only constructor that passes a data list through; it always uses viewType 0, the search
     * history rows.
     */
    constructor(songListType: Int, dataList: ArrayList<Any?>?) : super(
        songListType, dataList
    ) {
        viewType = 0
    }

    /**
     * This and the constructors below pass 3 and a null list to the superclass and differ only in
     * the viewType they fix and the callback they store.
     */
    constructor(onImageSelectedListener: SelectImageDialog) : super(
        3,
        null
    ) {
        viewType = 1
        listener = onImageSelectedListener
    }

    constructor(onItemNavListener: OnItemNavListener) : super(
        3,
        null
    ) {
        viewType = 2
        listener = onItemNavListener
    }

    constructor(onSelectFolderListener: CoverChangeListener) : super(
        3,
        null
    ) {
        viewType = 3
        listener = onSelectFolderListener
    }

    constructor(onImageSelectedListener: ChangeCoverDialogFragment) : super(
        3,
        null
    ) {
        viewType = 4
        listener = onImageSelectedListener
    }

    constructor(onOptionItemListener: OnOptionItemListener) : super(
        3,
        null
    ) {
        viewType = 5
        listener = onOptionItemListener
    }

    /**
     * Inflated with attachToParent false so the parent only supplies layout parameters; the
     * RecyclerView attaches the row view itself.
     */
    override fun createBinding(parent: ViewGroup): ViewBinding {
        return when (viewType) {
            0 -> {
                ItemSearchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            1 -> {
                ItemImageThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            2 -> {
                ItemNavBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            3 -> {
                ItemFolderChangeCoverBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            4 -> {
                ItemImageChangeCoverBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            else -> {
                ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }

    /**
     * Each branch casts both binding and dataItem outright, so an item of the wrong class for this
     * viewType throws ClassCastException.
     */
    override fun bindItem(binding: ViewBinding, dataItem: Any, position: Int, context: Context) {
        when (viewType) {
            0 -> {
                binding as ItemSearchHistoryBinding
                val item = dataItem as SearchHistoryItem

                binding.tvKeySearch.text = item.note
                // The whole row gets code 0 and the delete icon code 1; SearchItemClickListener
                // runs the saved query for 0 and removes the entry for any other code.
                binding.root.setOnClickListener(
                    SearchItemClickListener(
                        this,
                        item,
                        0
                    )
                )
                binding.ivDeleteKeySearch.setOnClickListener(
                    SearchItemClickListener(
                        this,
                        item,
                        1
                    )
                )
            }

            1 -> {
                binding as ItemImageThemeBinding
                // This list mixes ad entries and image URL strings; both branches set the
                // visibility of both layouts because a recycled row may still show the other
                // state, and an item of any other class leaves the row as it was.
                if (dataItem is NativeAdItem) {
                    binding.layoutContent.gone()
                    binding.nativeAdLayout.visible()
                    dataItem.nativeAd?.let {
                        binding.nativeAdLayout.setNativeAd(it)
                    }
                } else if (dataItem is String) {
                    binding.nativeAdLayout.gone()
                    binding.layoutContent.visible()
                    // Loads the image at 400 by 400 pixels and shows the default card drawable
                    // until it arrives.
                    Glide.with(context)
                        .load(dataItem as String)
                        .override(
                            400,
                            400
                        )
                        .placeholder(DrawableRes.ic_card_music_default)
                        .into(binding.ivChangeCover)
                    binding.ivChangeCover.setOnClickListener(
                        ClickDispatcher(
                            this,
                            3,
                            dataItem
                        )
                    )
                }
            }

            2 -> {
                binding as ItemNavBinding

                val item = dataItem as NavItem

                binding.tvNameTab.text = item.label
                binding.tvNameTab.setTextAppearance(Style.header_14)
                // The stored value is converted with toInt() to use as a drawable resource id;
                // when it is null no image is set on this bind.
                val icon = item.firstValue
                if (icon != null) {
                    binding.ivTabNav.setImageResource(icon.toInt())
                }

                // Only the premium icon gets a transparent tint; a null value or any other icon
                // gets the theme's icon tint colour.
                if (icon == null || icon != DrawableRes.ic_menu_premium) {
                    binding.ivTabNav.tintImage(
                        ThemeManager.getIconTintColor(context)
                    )
                } else {
                    binding.ivTabNav.tintImage(context.getColor(ResourceIds.transparent))
                }
                binding.root.onAvoidDoubleClick(onClick = AvoidDoubleClickListener(this, 11, item))
            }

            3 -> {
                binding as ItemFolderChangeCoverBinding

                val item = dataItem as FolderItem

                binding.tvTab.text = item.name
                binding.root.onAvoidDoubleClick(onClick = AvoidDoubleClickListener(this, 15, item))
            }

            4 -> {
                binding as ItemImageChangeCoverBinding
                val url = dataItem as String
                Glide.with(context)
                    .load(url)
                    .override(
                        400,
                        400
                    )
                    .placeholder(DrawableRes.ic_card_music_default)
                    .into(binding.ivChangeCover)
                // The listener captures the position at bind time rather than the URL.
                binding.ivChangeCover.setOnClickListener(
                    ThumbClickListener(
                        this,
                        position
                    )
                )
            }

            else -> {
                binding as ItemOptionBinding
                val item = dataItem as OptionItem
                // The item's id is used directly as the drawable resource for the option icon.
                binding.ivOption.setImageResource(item.id)
                binding.tvNameOption.text = item.name
                binding.root.onAvoidDoubleClick(onClick = AvoidDoubleClickListener(this, 16, item))
            }
        }
    }

    override fun getItemCount(): Int {
        return if (viewType == 0) {
            // Search history shows at most five entries.
            val list = items
            // With 8 saved queries the list shows 5 rows; with 3 it shows 3.
            if (list.size < 5) list.size else 5
        } else {
            // Every other row kind shows the full count the superclass reports.
            super.getItemCount()
        }
    }
}
