/*
 * Keeps a synchronized count of slots in use and clears the state of each freed slot.
 */
package flow.slot

import flow.FlowSlot
import flow.SharedFlowImpl

abstract class SlotPool {
    @JvmField
    var slots: Array<FlowSlot?>? = null

    @JvmField
    var slotCount = 0

    @JvmField
    var nextIndex = 0

    fun freeSlot(slot: FlowSlot?) {
        synchronized(this) {
            // Resets nextIndex once the last slot in use is freed.
            if (--slotCount == 0) {
                nextIndex = 0
            }
            slot as FlowSlot
            // Fails if this pool is not a SharedFlowImpl
            this as SharedFlowImpl<*>
            slot.state.set(null)
        }
    }
}
