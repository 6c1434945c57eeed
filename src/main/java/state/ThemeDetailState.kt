package state

import result.ThemeDetailResult

/** The state of the online theme-detail request (EvmeRexViewModel.themeDetail). */
sealed class ThemeDetailState {
    object Loading : ThemeDetailState()

    object Error : ThemeDetailState()

    class Success(val result: ThemeDetailResult) : ThemeDetailState()
}
