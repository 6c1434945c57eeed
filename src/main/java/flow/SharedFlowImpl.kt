package flow

import flow.slot.SlotPool

/**
 * A shared flow's pool of collector slots: [allocateSlot] hands a collector a free slot (the
 * array grows when all are taken) and SlotPool.freeSlot gives it back.
 */
open class SharedFlowImpl<T> : SlotPool() {

    fun allocateSlot(): FlowSlot = synchronized(this) {
        val current = slots
        val array = when {
            current == null -> arrayOfNulls<FlowSlot>(2).also { slots = it }
            slotCount >= current.size -> current.copyOf(current.size * 2).also { slots = it }
            else -> current
        }
        var index = nextIndex
        var slot: FlowSlot
        while (true) {
            slot = array[index] ?: FlowSlot().also { array[index] = it }
            index++
            if (index >= array.size) index = 0
            if (slot.state.get() == null) break
        }
        slot.state.set(Unit)
        nextIndex = index
        slotCount++
        slot
    }
}
