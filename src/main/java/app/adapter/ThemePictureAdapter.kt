/*
 * Shows the themes from ThemeManager.selectableThemes as picture tiles, each with a selection
 * frame and a VIP badge. An edit mode reveals delete buttons on picture themes. bind first picks
 * each theme's image source, then applies either the edit-mode look or the selection look, based
 * on selectedId and editMode. Changing either field only shows after the rows are bound again, as
 * toggleEditMode does with notifyDataSetChanged. Taps and long presses go to ThemeClickListener
 * and ThemeLongClickListener, which are built fresh for each bound theme.
 */
package app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.appearance.AppTheme
import app.core.ThemeManager
import app.res.AttrIds
import app.res.DrawableRes
import app.theme.ThemeSettingCallback
import app.ui.base.SongListAdapter
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.dpToPx
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAppThemePictureBinding
import flow.slot.MultiActionFunction
import ua.p_2

class ThemePictureAdapter(
    onClickTheme: ThemeSettingCallback,
    onClickDelete: MultiActionFunction,
) : SongListAdapter(2, ThemeManager.selectableThemes) {
    /**
     * Id of the theme drawn as selected; null marks none.
     */
    var selectedId: Int? = null
    /**
     * Read by bind; while true, picture themes show a delete button instead of the selection frame
     * and blur.
     */
    @JvmField var editMode = false
    val onClickTheme: ua.l_2 = onClickTheme
    val onClickDelete: p_2 = onClickDelete

    /** Called with the tapped theme (ItemClickListener variant 0). */
    @JvmField
    val onThemeClick: ThemeSettingCallback = onClickTheme

    /** Called with the theme and its position when its delete button is tapped (variant 1). */
    @JvmField
    val onDeleteClick: MultiActionFunction = onClickDelete

    /** True while the delete buttons are shown (a long press on a custom theme turns it on). */
    val isEditMode: Boolean
        get() = editMode

    override fun bind(
        binding: ViewBinding,
        data: Any,
        position: Int,
        context: Context
    ) {
        binding as ItemAppThemePictureBinding
        data as AppTheme

        val value = TypedValue()
        context.theme.resolveAttribute(AttrIds.line_selected, value, true)
        binding.layoutSelected.backgroundTintList = ColorStateList.valueOf(value.data)
        binding.layoutNew.background = context.getDrawable(DrawableRes.bg_rounder_all_10_with_line)
        binding.imgCheck.tintImage(ThemeManager.getPrimaryBgColor(context))

        val hasUserImage = data.hasUserImage
        val isPicture = data.isPicture
        val path = data.imagePath

        if (hasUserImage) {
            if (path != "") {
                Glide.with(context).load(path).b().into(binding.imgTheme)
                binding.layoutTheme.visible()
                binding.layoutNew.gone()
            } else {
                Glide.with(context).load(DrawableRes.ic_main_add_large).fitCenter().into(binding.imgThemeNew)
                binding.layoutTheme.gone()
                binding.layoutNew.visible()
            }
        } else if (isPicture) {
            Glide.with(context).load(path).b().into(binding.imgTheme)
            binding.layoutTheme.visible()
            binding.layoutNew.gone()
        } else {
            val assetUri = Uri.parse("file:///android_asset/${data.assetPath}")
            Glide.with(context).load(assetUri).b().into(binding.imgTheme)
            binding.layoutTheme.visible()
            binding.layoutNew.gone()
        }

        // Edit mode applies only to picture themes: it shows delete, hides the selection overlays
        // and moves both guidelines 12dp in. The else branch resets the guidelines to 0 because a
        // recycled tile may still carry the offsets.
        if (isPicture && editMode) {
            binding.btnDelete.visible()
            binding.layoutSelected.gone()
            binding.layoutBlur.gone()
            binding.row.setGuidelineBegin(
                context.dpToPx(12f)
            )
            binding.column.setGuidelineBegin(
                context.dpToPx(12f)
            )
        } else {
            binding.btnDelete.gone()
            binding.row.setGuidelineBegin(0)
            binding.column.setGuidelineBegin(0)
            // Outside edit mode, the frame and blur show only when selectedId equals this theme's
            // id.
            if (selectedId != null) {
                if (data.id == selectedId) {
                    binding.layoutSelected.visible()
                    binding.layoutBlur.visible()
                } else {
                    binding.layoutSelected.gone()
                    binding.layoutBlur.gone()
                }
            } else {
                binding.layoutSelected.gone()
                binding.layoutBlur.gone()
            }
        }

        if (data.isVip) {
            binding.imgVip.visible()
        } else {
            binding.imgVip.gone()
        }

        // Listeners are rebuilt on each bind so they hold the current theme; the root tap and the
        // delete button share ThemeClickListener with variants 0 and 1.
        binding.root.setOnClickListener(ThemeClickListener(this, data, 0))
        binding.root.setOnLongClickListener(ThemeLongClickListener(data, this, context))
        binding.btnDelete.setOnClickListener(ThemeClickListener(this, data, 1))
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemAppThemePictureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Only switches edit mode off: when it is already off, the call returns without redrawing;
     * otherwise it clears the flag and binds every row again so the delete buttons disappear.
     */
    fun toggleEditMode() {
        if (!editMode) return

        editMode = !editMode

        notifyDataSetChanged()
    }
}
