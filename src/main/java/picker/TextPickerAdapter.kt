package picker

/**
 * The sprite list of the sprite manager sheet (CallbackDispatcher kinds 25 and 28): its rows are
 * sprite names, with a leading null row for "none"; the picked one is `selectedSprite`.
 */
typealias TextPickerAdapter = app.ui.adapter2.SpriteAdapter
