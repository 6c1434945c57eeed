package q4

/** A navigation bar item view under the short name ClickRouter kind 11 casts to. */
typealias d_2 = com.google.android.material.navigation.NavigationBarItemView
