package flow

import java.util.concurrent.atomic.AtomicReference

/**
 * One collector's place in a shared flow's slot pool (flow.slot.SlotPool). [state] holds what the
 * collector waits on while the slot is taken, and null once it is freed.
 */
class FlowSlot {
    @JvmField
    val state = AtomicReference<Any?>(null)
}
