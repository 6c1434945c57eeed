package app.main

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseDetailFragment
import app.ui2.FunctionObserver
import app.database.CallbackDispatcher

abstract class BaseViewBindingFragment<T: ViewBinding> : BaseDetailFragment<T>() {
    val bindingHolder by lazy { ViewIdsHolder(22, this) }

    /** This tab's list, scrolled back to the top each time its tab is selected or tapped again. */
    val listScroller: androidx.recyclerview.widget.RecyclerView?
        get() = bindingHolder.recyclerView

    /**
     * Final and empty, so subclasses cannot run ad setup through this hook.
     */
    final override fun setupAds() {

    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Tied to the fragment's own lifecycle, not its view lifecycle.
        viewModel.uiEvent.observe(this@BaseViewBindingFragment, FunctionObserver(21, CallbackDispatcher(21,this)))
    }
}
