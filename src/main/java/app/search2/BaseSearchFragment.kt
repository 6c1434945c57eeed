package app.search2

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.search3.SearchViewModel
import app.ui.base.BaseDetailFragment

abstract class BaseSearchFragment<T : ViewBinding> : BaseDetailFragment<T>() {

    /**
     * Scoped to the parent fragment, so every search detail fragment under one parent shares this
     * view model.
     */
    val viewModel: SearchViewModel by viewModels(
        ownerProducer = ParentFragmentProvider(this, 0)
    )

    // Resolves to the enclosing SearchFragment
    val parentFragmentLazy: Lazy<Fragment> = lazy(ParentFragmentProvider(this, 1))

    /**
     * Ads read from and record into the shared search view model.
     */
    final override val adViewModel get() = viewModel

    final override fun onAdShown() {
        // Marked on the shared view model, so sibling fragments see the ad as shown.
        viewModel.adShown = true
    }
}
