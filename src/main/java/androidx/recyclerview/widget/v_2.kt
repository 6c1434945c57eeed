package androidx.recyclerview.widget

/**
 * A drag callback of ItemTouchHelper in the short form app.playlistdetail.SongDragCallback
 * implements: [d] gives the movement flags, [h] moves the dragged row onto the target (every move
 * is accepted), [i] gets the new drag state (0 when a drag ends), [j] a swiped row.
 */
abstract class v_2 : ItemTouchHelper.Callback() {

    abstract fun d(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int

    abstract fun h(recyclerView: RecyclerView, dragged: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder)

    abstract fun i(state: Int)

    abstract fun j(viewHolder: RecyclerView.ViewHolder)

    final override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        d(recyclerView, viewHolder)

    final override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        h(recyclerView, viewHolder, target)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        i(actionState)
    }

    final override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = j(viewHolder)

    companion object {
        /** The movement flags of the drag directions [dragFlags] and swipe directions [swipeFlags]. */
        @JvmStatic
        fun f(dragFlags: Int, swipeFlags: Int): Int = makeMovementFlags(dragFlags, swipeFlags)
    }
}
