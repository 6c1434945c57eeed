package sheet

/** Material's bottom-sheet callback under the name the editor sheet callback extends. */
typealias BottomSheetCallback = com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
