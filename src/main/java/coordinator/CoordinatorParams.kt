package coordinator

/** CoordinatorLayout's layout params under the name the editor sheet callback reads. */
typealias CoordinatorParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
