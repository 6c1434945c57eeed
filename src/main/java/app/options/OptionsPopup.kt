package app.options

/** The entries (icon and title) of a small popup menu ([N3.PopupWindowHolder]). */
typealias OptionsPopup = app.popup.PopupSelectorAdapter
