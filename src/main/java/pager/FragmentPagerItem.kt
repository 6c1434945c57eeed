package pager

import android.os.Bundle

/**
 * One page of a fragment pager: its title, the class name of its fragment and the arguments the
 * fragment is made with.
 */
class FragmentPagerItem(
    val title: CharSequence,
    val clazz: String,
    val args: Bundle = Bundle()
)
