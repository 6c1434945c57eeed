package listeners

/** An item of a list whose views report being shown (listeners.ItemViewListener). */
interface ListItem
