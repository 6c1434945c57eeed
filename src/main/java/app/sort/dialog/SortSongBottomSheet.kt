/*
 * Lets the user choose a sort field and direction, starting from a SortOption passed in the
 * arguments. setupViews reads that option, hides the field radios that don't apply to its type,
 * checks the radio for its sortBy code and sets the direction labels to match. setupListeners
 * gives each radio and button a SortOptionClickListener by index; that listener relabels the
 * direction radios when a field is picked and, on apply, writes the choice back into sortType and
 * passes it to confirmListener, which onAttach takes from the parent fragment. applyTheme switches
 * between an event image layout and the normal layout.
 */
package app.sort.dialog

import app.ui.base.BindingBottomSheetFragment as BaseDialogFragment
import android.content.Context
import android.os.Bundle
import app.model2.SortOption
import app.res.StringResources
import app.theme.AppTheme
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogSortSongBinding

class SortSongBottomSheet : BaseDialogFragment<BottomSheetDialogSortSongBinding>() {

    /**
     * Set in onAttach from the parent fragment; stays null when that fails, and apply then only
     * closes the sheet.
     */
    var confirmListener: ConfirmSortListener? = null
    /**
     * Assigned in setupViews; the apply click writes sortBy and ascending into this object before
     * handing it to confirmListener.
     */
    lateinit var sortType: SortOption


    override fun setupViews(savedInstanceState: Bundle?) {

        // When arguments are set they must hold a SortOption under "value_sort", because the cast
        // is to a non-null type; a missing key throws here.
        sortType = if (arguments == null) SortOption() else arguments?.getSerializable("value_sort") as SortOption

        // Types 0, 1 and 4 hide radios for fields that do not apply, and any other type keeps the
        // layout's visibility; for example, type 1 hides only radAlbumNumber.
        when (sortType.type) {
            0 -> {
                binding.radAlbumNumber.gone()
                binding.radSongNumber.gone()
            }

            1 -> {
                binding.radAlbumNumber.gone()
            }

            4 -> {
                binding.radFavoriteTime.visible()
                binding.radAlbumNumber.gone()
                binding.radSongNumber.gone()
            }

        }

        // Checks the radio for the stored code and sets the same direction labels
        // SortOptionClickListener sets for that field; an unknown code leaves the layout's default
        // checks and labels.
        when (sortType.sortBy) {
            101 -> {
                binding.radAlpha.isChecked = true
                binding.radTimeAdd.isChecked = false
                binding.radAlbumNumber.isChecked = false
                binding.radSongNumber.isChecked = false
                binding.radDuration.isChecked = false
                binding.radAsc.text = getString(StringResources.sort_from_start_to_end)
                binding.radDesc.text = getString(StringResources.sort_end_to_start)
            }

            102 -> {
                binding.radAlpha.isChecked = false
                binding.radTimeAdd.isChecked = true
                binding.radAlbumNumber.isChecked = false
                binding.radSongNumber.isChecked = false
                binding.radDuration.isChecked = false
                binding.radAsc.text = getString(StringResources.sort_new_to_old)
                binding.radDesc.text = getString(StringResources.sort_old_to_new)
            }

            103 -> {
                binding.radAlpha.isChecked = false
                binding.radTimeAdd.isChecked = false
                binding.radAlbumNumber.isChecked = true
                binding.radSongNumber.isChecked = false
                binding.radDuration.isChecked = false
                binding.radAsc.text = getString(StringResources.sort_less_to_more)
                binding.radDesc.text = getString(StringResources.sort_more_to_less)
            }

            104 -> {
                binding.radAlpha.isChecked = false
                binding.radTimeAdd.isChecked = false
                binding.radAlbumNumber.isChecked = false
                binding.radSongNumber.isChecked = true
                binding.radDuration.isChecked = false
                binding.radAsc.text = getString(StringResources.sort_less_to_more)
                binding.radDesc.text = getString(StringResources.sort_more_to_less)
            }

            105 -> {
                binding.radAlpha.isChecked = false
                binding.radTimeAdd.isChecked = false
                binding.radAlbumNumber.isChecked = false
                binding.radSongNumber.isChecked = false
                binding.radDuration.isChecked = true
                binding.radAsc.text = getString(StringResources.sort_from_short_to_long)
                binding.radDesc.text = getString(StringResources.sort_from_long_to_short)
            }

            106 -> {
                binding.radFavoriteTime.isChecked = true
                binding.radAlpha.isChecked = false
                binding.radTimeAdd.isChecked = false
                binding.radAlbumNumber.isChecked = false
                binding.radSongNumber.isChecked = false
                binding.radDuration.isChecked = false
                binding.radAsc.text = getString(StringResources.sort_new_to_old)
                binding.radDesc.text = getString(StringResources.sort_old_to_new)
            }

        }
        // Runs after the labels are set, whatever the code; exactly one direction radio ends up
        // checked, e.g. ascending false checks radDesc.
        binding.radAsc.isChecked = sortType.ascending
        binding.radDesc.isChecked = sortType.ascending.not()

    }

    /**
     * Each index selects a branch in SortOptionClickListener, so reordering these calls changes
     * which labels a radio sets and which button cancels or applies.
     */
    override fun setupListeners() {
        binding.radAlpha.setOnClickListener(SortOptionClickListener(this, 0))
        binding.radTimeAdd.setOnClickListener(SortOptionClickListener(this, 1))
        binding.radAlbumNumber.setOnClickListener(SortOptionClickListener(this, 2))
        binding.radSongNumber.setOnClickListener(SortOptionClickListener(this, 3))
        binding.radDuration.setOnClickListener(SortOptionClickListener(this, 4))
        binding.radFavoriteTime.setOnClickListener(SortOptionClickListener(this, 5))
        binding.tvCancel.setOnClickListener(SortOptionClickListener(this, 6))
        binding.tvApply.setOnClickListener(SortOptionClickListener(this, 7))
    }

    override fun onSetup() {
    }

    override fun createBinding(): BottomSheetDialogSortSongBinding {
        return BottomSheetDialogSortSongBinding.inflate(layoutInflater)
    }

    /**
     * Event themes show eventIcon in layoutEvent and hide layoutNormal; if setting the image
     * throws, the error is printed and the normal layout is shown instead, as for non-event
     * themes.
     */
    override fun applyTheme(appThem: AppTheme) {
        super.applyTheme(appThem)
        if (appThem.isEvent) {
            try {
                binding.layoutEvent.setImageResource(appThem.eventIcon)
                binding.layoutEvent.visible()
                binding.layoutNormal.gone()
            } catch (e: Exception) {
                e.printStackTrace()
                binding.layoutEvent.gone()
                binding.layoutNormal.visible()
            }
        } else {
            binding.layoutEvent.gone()
            binding.layoutNormal.visible()
        }
    }

    /**
     * requireParentFragment throws when the sheet has no parent fragment, and the cast throws when
     * the parent does not implement ConfirmSortListener; both are printed and leave
     * confirmListener null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            confirmListener = requireParentFragment() as ConfirmSortListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
