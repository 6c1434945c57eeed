/*
 * Lock-free queue front end that keeps its current Core in one volatile field and changes it only
 * through the shared field updater. close, removeFirst and addLast each read the current Core and
 * try the call on it; when the Core cannot serve the call, they swap the field to current.next()
 * by compare-and-set and loop to retry on whatever Core is current then. size reads the Core's
 * packed state word without moving on.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ConcurrentQueue {
    public static final AtomicReferenceFieldUpdater updater;
    private volatile Object _cur$volatile;

    public ConcurrentQueue() {
        this._cur$volatile = new Core(8, false);
    }

    public final void close() {
        while (true) {
            AtomicReferenceFieldUpdater ATOMIC_HELPER = updater;
            Core current = (Core) ATOMIC_HELPER.get(this);
            if (current.close()) {
                return;
            }
            Core next = current.next();
            // The swap repeats until it succeeds or another thread has already replaced current;
            // either way the outer loop then rereads the field.
            while (!ATOMIC_HELPER.compareAndSet(this, current, next) && ATOMIC_HELPER.get(this) == current) {
            }
        }
    }

    public final int size() {
        Core current = (Core) updater.get(this);
        current.getClass();
        long state = Core.stateUpdater.get(current);
        // difference of the two 30-bit indexes packed into the state word
        return ((int) ((state & 1152921503533105152L) >> 30)) - ((int) (state & 1073741823)) & 1073741823;
    }

    public final Object removeFirst() {
        while (true) {
            AtomicReferenceFieldUpdater ATOMIC_HELPER = updater;
            Core current = (Core) ATOMIC_HELPER.get(this);
            Object element = current.removeFirstOrNull();
            if (element != Core.EMPTY) {
                return element;
            }
            Core next = current.next();
            while (!ATOMIC_HELPER.compareAndSet(this, current, next) && ATOMIC_HELPER.get(this) == current) {
            }
        }
    }

    public final boolean addLast(Object obj) {
        while (true) {
            AtomicReferenceFieldUpdater ATOMIC_HELPER = updater;
            Core current = (Core) ATOMIC_HELPER.get(this);
            // Result 0 returns true, 2 returns false and 1 moves to the next Core; any other code
            // loops and retries on the same Core.
            int result = current.addLast(obj);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result == 2) {
                    return false;
                }
            } else {
                Core next = current.next();
                while (!ATOMIC_HELPER.compareAndSet(this, current, next) && ATOMIC_HELPER.get(this) == current) {
                }
            }
        }
    }

    static {
        updater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentQueue.class, Object.class, "_cur$volatile");
    }
}
