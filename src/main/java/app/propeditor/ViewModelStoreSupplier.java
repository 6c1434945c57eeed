/*
 * Supplies, for a lazily resolved ViewModelStoreOwner, either that owner's ViewModelStore or its
 * default CreationExtras, chosen by a classId fixed at construction. The Lazy is read inside
 * invoke, not in the constructor, so the owner is resolved at the first invoke and later calls get
 * the value the Lazy already holds. The caller must cast the returned Object to the kind its id
 * selects.
 */
package app.propeditor;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
/**
 * A Kotlin Lambda of arity 0, so it can be passed wherever a Function0 is expected. The switch
 * makes one instance class serve as either kind of supplier.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    /**
     * Ids 0 to 18 alternate between store and extras. Ids 19 and above, and every negative id,
     * fall to the default branch, which returns extras.
     */
    public final int classId;
    /**
     * Only stored by the constructor. Each invoke calls getValue on it, and the first such call
     * triggers the Lazy's initializer.
     */
    public final Lazy recorderViewModelDelegate;

    public ViewModelStoreSupplier(Lazy lazyValue, int classId) {
        // Arity 0 marks this lambda as taking no arguments.
        super(0);
        this.classId = classId;
        this.recorderViewModelDelegate = lazyValue;
    }

    // Even ids supply the owner's view model store, odd ids its default creation extras.
    @Override
    public final Object invoke() {
        // Example: classId 6 returns the owner's store and classId 7 its extras. classId 19 or -2
        // reach the default branch and also return extras, so the even-means-store rule holds only
        // from 0 to 18.
        switch (this.classId) {
            case 0:
                // The cast throws ClassCastException if the Lazy yields something that is not a
                // ViewModelStoreOwner. The store is fetched from the owner on every call and not
                // kept here.
                return ((ViewModelStoreOwner) this.recorderViewModelDelegate.getValue()).getViewModelStore();
            case 1: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.recorderViewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                // instanceof is also false for null, so a null owner gets the empty extras here,
                // while the store branches would throw NullPointerException on it.
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) value;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                // Owners without a default factory give CreationExtras.EMPTY, never null, so
                // callers always receive an extras object.
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Same store lookup as id 0. The even ids from 2 to 18 differ only in the tag, so for
            // one Lazy they all return the same store.
            case 2:
                return ((ViewModelStoreOwner) this.recorderViewModelDelegate.getValue()).getViewModelStore();
            // Same extras logic as id 1: the owner's default extras when it offers a default
            // factory, otherwise the empty extras.
            case 3: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.recorderViewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) value;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4:
                return ((ViewModelStoreOwner) this.recorderViewModelDelegate.getValue()).getViewModelStore();
            case 5: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.recorderViewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) value;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6:
                return ((ViewModelStoreOwner) this.recorderViewModelDelegate.getValue()).getViewModelStore();
            case 7: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.recorderViewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) value;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 8:
                return ((ViewModelStoreOwner) this.recorderViewModelDelegate.getValue()).getViewModelStore();
            case 9: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.recorderViewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) value;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 10:
                return ((ViewModelStoreOwner) this.recorderViewModelDelegate.getValue()).getViewModelStore();
            case 11: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.recorderViewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) value;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 12:
                return ((ViewModelStoreOwner) this.recorderViewModelDelegate.getValue()).getViewModelStore();
            case 13: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.recorderViewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) value;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 14:
                return ((ViewModelStoreOwner) this.recorderViewModelDelegate.getValue()).getViewModelStore();
            case 15: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.recorderViewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) value;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 16:
                return ((ViewModelStoreOwner) this.recorderViewModelDelegate.getValue()).getViewModelStore();
            case 17: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.recorderViewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) value;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Id 18 is the last store branch. Id 20, or any other even id above 18, is not routed
            // to the store.
            case 18:
                return ((ViewModelStoreOwner) this.recorderViewModelDelegate.getValue()).getViewModelStore();
            // Handles every unlisted id, odd or even, and returns extras. A store supplier must
            // therefore be built with an even id from 0 to 18.
            default: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.recorderViewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) value;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
