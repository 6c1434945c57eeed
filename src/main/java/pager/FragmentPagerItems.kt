package pager

import android.content.Context

/**
 * The pages of a fragment pager, in order, with the context their fragments are made in.
 */
class FragmentPagerItems(val context: Context) : ArrayList<FragmentPagerItem>()
