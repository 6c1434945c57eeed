package app.adapter

/** Long press on a theme picture: ItemLongClickListener does it. */
typealias ThemeLongClickListener = ItemLongClickListener
