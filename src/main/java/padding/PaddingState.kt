package padding

/** Material's start/top/end/bottom padding record that inset listeners add the window insets to. */
typealias PaddingState = com.google.android.material.internal.ViewUtils.RelativePadding
