/*
 * Zero-argument Kotlin function that, on each call, resolves a lazily supplied ViewModelStoreOwner
 * and returns either its ViewModelStore or its default CreationExtras. The kind fixed at
 * construction decides which of the two it returns. The owner is not touched until the first
 * invoke.
 */
package app.ui.hilt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Read through getValue on every invoke; a Kotlin Lazy computes its value once and returns
     * that same value afterwards.
     */
    public final kotlin.Lazy lazyOwner;

    /**
     * Even values from 0 to 28 return the store; every other value returns the extras.
     */
    public final int kind;

    public ViewModelStoreSupplier(kotlin.Lazy lazyValue, int i) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = i;
        this.lazyOwner = lazyValue;
    }

    // Even kinds return the owner's ViewModelStore, odd kinds its default creation extras.
    @Override
    public final Object invoke() {
        // Kinds outside 0 to 28, such as 29, 30 or -1, match no case and reach the fallback, so an
        // even kind above 28 still returns creation extras.
        switch (kind) {
            case 0:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 1:
                return creationExtras();
            case 2:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 3:
                return creationExtras();
            case 4:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 5:
                return creationExtras();
            case 6:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 7:
                return creationExtras();
            case 8:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 9:
                return creationExtras();
            case 10:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 11:
                return creationExtras();
            case 12:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 13:
                return creationExtras();
            case 14:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 15:
                return creationExtras();
            case 16:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 17:
                return creationExtras();
            case 18:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 19:
                return creationExtras();
            case 20:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 21:
                return creationExtras();
            case 22:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 23:
                return creationExtras();
            case 24:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 25:
                return creationExtras();
            case 26:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 27:
                return creationExtras();
            case 28:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
        }

        return creationExtras();
    }

    /**
     * An owner that implements HasDefaultViewModelProviderFactory supplies its own default extras;
     * any other owner gets CreationExtras.Empty.
     */
    private Object creationExtras() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        if (factoryOwner != null) return factoryOwner.getDefaultViewModelCreationExtras();
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
