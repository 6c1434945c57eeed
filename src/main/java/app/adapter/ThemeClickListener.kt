package app.adapter

/** Tap (variant 0) or delete button (variant 1) of a theme picture: ItemClickListener does it. */
typealias ThemeClickListener = ItemClickListener
