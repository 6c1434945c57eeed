package jobs

import toolbar.ToolBarMenuItem

/**
 * An update of a tool bar item, handed to ToolBar.updateItemAt(index, IndexedAction(kind)).
 * Kind 9: an image was picked, so the item (the confirm button) is turned on.
 */
class IndexedAction(val kind: Int) : (ToolBarMenuItem?) -> Any? {
    override fun invoke(item: ToolBarMenuItem?): Any? = when (kind) {
        9 -> item?.enabled = true
        else -> throw IllegalArgumentException("No tool bar update of kind $kind")
    }
}
