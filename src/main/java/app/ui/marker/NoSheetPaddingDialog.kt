package app.ui.marker

/**
 * Marks a bottom-sheet dialog that keeps the sheet's own bottom padding (no extra space for the
 * navigation bar).
 */
interface NoSheetPaddingDialog
