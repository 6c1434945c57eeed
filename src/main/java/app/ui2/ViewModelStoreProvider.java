/*
 * Function0 that reads a lazily held ViewModelStoreOwner on each call and returns, chosen by kind,
 * either its ViewModelStore or its default CreationExtras. Even kinds 0 to 28 return the store;
 * odd kinds 1 to 27 and every kind without a case, such as 29 or a negative value, return the
 * extras. Extras come from the owner only when it also implements
 * HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty is returned.
 */
package app.ui2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  /**
   * Lazy so the owner is created or looked up only when a kind first runs; later calls get the
   * value already produced.
   */
  public final kotlin.Lazy lazyOwner;
  /**
   * Set once at construction and used only to pick the branch in invoke.
   */
  public final int kind;

  public ViewModelStoreProvider(kotlin.Lazy lazy, int kind) {
    super(0);
    this.kind = kind;
    this.lazyOwner = lazy;
  }

  @Override
  public final Object invoke() {
    // Cases are listed out of numeric order, 4 to 9, then 0 to 3, then 10 to 28, which has no
    // effect on the branch taken.
    switch (kind) {
      case 4: {
        // Casting the lazy value throws ClassCastException if it is not a ViewModelStoreOwner,
        // before any kind-specific work.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        // A null lazy value passes the cast but throws NullPointerException here, unlike the
        // extras kinds.
        return owner.getViewModelStore();
      }
      case 5: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        // instanceof is false for null, so a null owner gets Empty here instead of an exception.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        // Empty is a shared extras object with no entries, so this fallback is never null.
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 6: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        // Kind 6 behaves exactly like kind 4.
        return owner.getViewModelStore();
      }
      case 7: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          // Kind 7 behaves exactly like kind 5, including the Empty fallback.
          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 8: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        return owner.getViewModelStore();
      }
      case 9: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 0: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();

        // Kind 0, the lowest kind with a case, returns the store.
        return owner.getViewModelStore();
      }
      case 1: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          // Kind 1 takes this branch only when the owner also supplies a default factory.
          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 2: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        return owner.getViewModelStore();
      }
      case 3: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 10: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        return owner.getViewModelStore();
      }
      case 11: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 12: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        return owner.getViewModelStore();
      }
      case 13: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 14: {
        // Kind 14, like every even kind up to 28, goes straight to the owner's store with no
        // interface check.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        return owner.getViewModelStore();
      }
      case 15: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 16: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        return owner.getViewModelStore();
      }
      case 17: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 18: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        return owner.getViewModelStore();
      }
      case 19: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 20: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        return owner.getViewModelStore();
      }
      case 21: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          // Extras are fetched from the owner on each invoke; nothing but the lazy owner is kept
          // in this object.
          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 22: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        return owner.getViewModelStore();
      }
      case 23: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 24: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        return owner.getViewModelStore();
      }
      case 25: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 26: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        return owner.getViewModelStore();
      }
      case 27: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      case 28: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        // Kind 28 is the highest kind with a case; 29 and above fall to the default branch below.
        return owner.getViewModelStore();
      }
      // Reached by 29 and above and by negative kinds; they all get the same extras handling as
      // the odd kinds.
      default: {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;

          return factoryOwner.getDefaultViewModelCreationExtras();
        }
        // As in the odd cases, an owner without a default factory, or a null owner, gets Empty.
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
    }
  }
}
