package app.model3

/** A store tag (TagCatalog's entries), under the name the theme detail screen uses. */
typealias TagItem = Badge
