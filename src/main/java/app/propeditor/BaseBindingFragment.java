/*
 * A no-argument function that returns a ViewModelStoreOwner by calling the wrapped producer and
 * casting its result. Every classId, including ids outside 0 to 10, takes the same branch, so the
 * id only tags the instance and never changes what invoke returns.
 */
package app.propeditor;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
public final class BaseBindingFragment extends Lambda implements Function0 {
    /**
     * Set by the creator. It does not affect the result, because each switch branch makes the same
     * call.
     */
    public final int classId;
    /**
     * Called on every invoke and nothing is cached. A producer that returns something other than a
     * ViewModelStoreOwner fails with ClassCastException at that call.
     */
    public final Function0 ownerProducer;

    public BaseBindingFragment(Function0 ownerProducer, int classId) {
        // super(0) gives the lambda an arity of zero, so it takes no arguments.
        super(0);
        this.classId = classId;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 1:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 2:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 3:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 4:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 5:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 6:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 7:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 8:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 9:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 10:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            default:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
        }
    }
}
