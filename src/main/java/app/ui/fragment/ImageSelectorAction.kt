package app.ui.fragment

/**
 * The image picker's toolbar-item check under the name the selection handler uses: kind 1 enables
 * the item once a row is selected, kind 2 once the selected path is not empty.
 */
typealias ImageSelectorAction = ImageSelectorCallback
