package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a view model, under the short name the app's compiled code uses. */
object b0_2 {
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
