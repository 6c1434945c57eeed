/*
 * Handles each click in SortSongBottomSheet, one instance per view, with the branch chosen by
 * index. Picking a sort field only relabels the ascending and descending radios. Apply reads the
 * checked radios into the sheet's sortType, notifies confirmListener and closes the sheet.
 */
package app.sort.dialog

import android.view.View
import app.res.StringResources

// index 0-5: sort field radios, 6: cancel, anything else: apply
class SortOptionClickListener(val sheet : SortSongBottomSheet, val index : Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Labels for each field must match the ones setupViews sets for the matching sortBy code,
        // or reopening the sheet shows different wording.
        when (index) {
            0 -> {
                sheet.binding.radAsc.text = sheet.getString(StringResources.sort_from_start_to_end)
                sheet.binding.radDesc.text = sheet.getString(StringResources.sort_end_to_start)
            }
            1 -> {
                sheet.binding.radAsc.text = sheet.getString(StringResources.sort_new_to_old)
                sheet.binding.radDesc.text = sheet.getString(StringResources.sort_old_to_new)
            }
            2 -> {
                sheet.binding.radAsc.text = sheet.getString(StringResources.sort_less_to_more)
                sheet.binding.radDesc.text = sheet.getString(StringResources.sort_more_to_less)
            }
            // Indexes 2 and 3 share wording, as do 1 and 5.
            3 -> {
                sheet.binding.radAsc.text = sheet.getString(StringResources.sort_less_to_more)
                sheet.binding.radDesc.text = sheet.getString(StringResources.sort_more_to_less)
            }
            4 -> {
                sheet.binding.radAsc.text = sheet.getString(StringResources.sort_from_short_to_long)
                sheet.binding.radDesc.text = sheet.getString(StringResources.sort_from_long_to_short)
            }
            5 -> {
                sheet.binding.radAsc.text = sheet.getString(StringResources.sort_new_to_old)
                sheet.binding.radDesc.text = sheet.getString(StringResources.sort_old_to_new)
            }
            6 -> sheet.dismiss()
            else -> {
                // Codes 101 to 106 are the values setupViews switches on; if no field radio is
                // checked, sortBy keeps its previous value.
                if (sheet.binding.radAlpha.isChecked) sheet.sortType.sortBy = 101
                else if (sheet.binding.radTimeAdd.isChecked) sheet.sortType.sortBy = 102
                else if (sheet.binding.radAlbumNumber.isChecked) sheet.sortType.sortBy = 103
                else if (sheet.binding.radSongNumber.isChecked) sheet.sortType.sortBy = 104
                else if (sheet.binding.radDuration.isChecked) sheet.sortType.sortBy = 105
                else if (sheet.binding.radFavoriteTime.isChecked) sheet.sortType.sortBy = 106
                // Descending is stored as false, so an unchecked ascending radio means descending.
                sheet.sortType.ascending = sheet.binding.radAsc.isChecked
                // With no listener from onAttach this call is skipped and apply only dismisses.
                sheet.confirmListener?.onSortConfirmed(sheet.sortType)
                sheet.dismiss()
            }
        }
    }
}
