package recycler

/**
 * The shape list adapter under the name ClickDispatcher (kind 1) imports it by; a tapped row
 * becomes the selected position (adapter.onItemSelected).
 */
typealias SelectableAdapter = app.list.click.SelectableAdapter
