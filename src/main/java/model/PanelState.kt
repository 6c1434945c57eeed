package model

/**
 * States of the player's detail panel under the names the panel posts them by over EventBus: the
 * main screen's sheet commands ([BottomSheetState]), which MainActivity takes.
 */
object PanelState {
    val EXPANDED = BottomSheetState.OPEN_SHEET_MUSIC_INFORMATION
    val COLLAPSED = BottomSheetState.HIDE_SHEET_MUSIC_INFORMATION
}
