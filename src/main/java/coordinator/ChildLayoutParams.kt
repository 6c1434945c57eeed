package coordinator

/** CoordinatorLayout's child layout params (with their behavior) under the name PresetListener reads. */
typealias ChildLayoutParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
