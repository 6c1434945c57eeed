/*
 * Supplies a search tab's parent fragment. Kind 0 returns it as is; any other kind casts it to
 * SearchFragment, which throws when the cast fails.
 */
package app.search2

import androidx.fragment.app.Fragment
import app.search.SearchFragment

class ParentFragmentProvider(
    private val fragment: BaseSearchFragment<*>,
    private val kind: Int,
) : () -> Fragment {
    override fun invoke(): Fragment = when (kind) {
        0 -> fragment.requireParentFragment()
        else -> fragment.requireParentFragment() as SearchFragment
    }
}
