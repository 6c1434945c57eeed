package model

/** Commands for the main screen's player sheet, sent over EventBus. */
enum class BottomSheetState {
    OPEN_SHEET_MUSIC_INFORMATION,
    HIDE_SHEET_MUSIC_INFORMATION,
    DISABLE_BOTTOM_SHEET,
    ENABLE_BOTTOM_SHEET
}
