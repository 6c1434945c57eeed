package callback

/**
 * A callback that belongs to an owner object and hands its calls on to it: MenuDispatcher kind 0
 * reads the owner (the Toolbar) of the item-click callback that the Toolbar gives its ActionMenuView.
 */
interface CallbackHolder {
    val owner: Any
}
