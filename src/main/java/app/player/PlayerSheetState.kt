package app.player

import androidx.lifecycle.MutableLiveData

/**
 * The state of the main screen's player sheet (BottomSheetBehavior.STATE_*): the sheet's callback
 * posts it, the full player pauses its visualizer while collapsed and handles back by it. There is
 * one player sheet, so one state.
 */
object PlayerSheetState {
    val state = MutableLiveData<Int>()
}
