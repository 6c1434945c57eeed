package chips

import com.google.android.material.chip.ChipGroup

/**
 * Told when the checked chips of a group change, with their ids in a list; set it on a group
 * through ChipGroup.setOnCheckedStateChangeListener.
 */
interface CheckedChangeListener : ChipGroup.OnCheckedStateChangeListener {
    fun onCheckedChanged(group: ChipGroup, checkedIds: ArrayList<*>)

    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        val ids: ArrayList<*> = ArrayList(checkedIds)
        onCheckedChanged(group, ids)
    }
}
