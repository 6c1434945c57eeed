package k0

/** A DrawerLayout child's layout params (gravity, peeking, open state). */
typealias d_2 = androidx.drawerlayout.widget.DrawerLayout.LayoutParams
