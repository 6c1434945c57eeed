/*
 * Resolves a ViewModelProvider.Factory on demand for a fragment-scoped view model. Each call to
 * invoke reads the owner from ownerLazy and returns that owner's default factory when it
 * implements HasDefaultViewModelProviderFactory and gives a non-null one; otherwise it falls back
 * to the fragment's default factory. The class is a zero-argument Kotlin function object, so a
 * caller can hold it and invoke it only when a factory is needed rather than at construction. The
 * variant field picks a switch branch, but every branch, default included, runs the same steps, so
 * the result depends only on ownerLazy and fragment. Nothing is cached here, and each invoke
 * repeats the whole lookup.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view model factory: the owner's own default factory
 * when it has one, otherwise the fragment's.
 */
public final class DefaultFactorySupplier extends Lambda implements Function0 {
    /**
     * Selects the switch branch in invoke. Any int is accepted: 0 to 28 hit their own case, and
     * anything else, such as -1 or 29, lands in default. Because all branches run the same steps,
     * the value has no effect on the returned factory.
     */
    public final int variant;
    /**
     * Fallback source. Its getDefaultViewModelProviderFactory is called only when the owner yields
     * no factory of its own.
     */
    public final Fragment fragment;
    /**
     * Read through getValue on every invoke. Whether that value is computed once or again is up to
     * the Lazy passed in, and an exception thrown while computing it propagates out of invoke.
     */
    public final Lazy ownerLazy;

    /**
     * Stores the inputs without checks. A null ownerLazy fails on every invoke, while a null
     * fragment fails only when the fallback path is reached.
     */
    public DefaultFactorySupplier(Fragment fragment, Lazy ownerLazy, int variant) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments, matching
        // Function0 and its no-argument invoke.
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    /**
     * Returns Object because Function0 is used as a raw type. The value returned is a
     * ViewModelProvider.Factory from the owner or from the fragment, passed back as is.
     */
    @Override
    public final Object invoke() {
        // Each of the thirty branches repeats the same lookup. A change meant for every caller
        // must be made in all of them; changing only one would make results differ by variant.
        switch (variant) {
            // Case 0 is the reference form of the lookup, and every later case and default repeat
            // these steps line for line.
            case 0:
                {
                    // Reading the lazy value may create the owner on first access. The cast throws
                    // if the value is not a ViewModelStoreOwner.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    // Null here covers two situations: the owner does not implement
                    // HasDefaultViewModelProviderFactory, or the lazy value was null, since the
                    // cast lets null through and instanceof is false for null.
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        // A non-null factory from the owner wins and ends the call, so the
                        // fragment is not asked at all.
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Reached when the owner lacks the interface, is null, or returns a null
                    // factory. Whatever the fragment gives back is returned as is.
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same steps as case 0. Example: an owner implementing both interfaces whose
            // getDefaultViewModelProviderFactory returns factory F yields F from the early return,
            // and the fragment is never touched.
            case 1:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Example: an owner implementing only ViewModelStoreOwner fails the
            // instanceof test, ownerWithFactory stays null, and the fragment's default factory is
            // returned.
            case 2:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Example: if ownerLazy's value is null, the cast passes null through,
            // instanceof is false, and the fragment's factory is returned without a
            // NullPointerException in this branch.
            case 3:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Example: an owner that implements HasDefaultViewModelProviderFactory
            // but returns null from it is skipped by the inner null check, so the fragment's
            // factory is returned instead.
            case 4:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. An object implementing only HasDefaultViewModelProviderFactory,
            // without ViewModelStoreOwner, still fails the cast before its factory could be read.
            case 5:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. The owner is checked first and the fragment second; swapping the
            // order would make the fragment's factory win even when the owner provides one.
            case 6:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Calling invoke twice repeats the full lookup, so if the owner's
            // factory changes between calls, the second call returns the new one; this object
            // remembers nothing.
            case 7:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. An exception thrown by ownerLazy.getValue or by either factory
            // getter is not caught here and reaches the caller of invoke.
            case 8:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. The local defaultViewModelProviderFactory is reused for the
            // fallback, so after the if block it may still hold the owner's null until the
            // fragment's factory overwrites it.
            case 9:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. The value is cast to ViewModelStoreOwner even though only its
            // HasDefaultViewModelProviderFactory side is used, so an owner must implement
            // ViewModelStoreOwner to get past the first line.
            case 10:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. No locking happens in this class; behaviour under concurrent invoke
            // calls depends only on the Lazy passed in and on the owner and fragment getters.
            case 11:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. The fragment field is final and set once, so the fallback always
            // asks the same fragment, whichever owner the lazy yields.
            case 12:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Example trace with variant 13: getValue returns owner O, O
            // implements HasDefaultViewModelProviderFactory, O returns factory F, F is non-null,
            // so invoke returns F.
            case 13:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Example trace with variant 14: getValue returns owner P that
            // implements only ViewModelStoreOwner, instanceof fails, the if block is skipped, and
            // fragment.getDefaultViewModelProviderFactory() is returned.
            case 14:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. A result from the owner is returned as the exact reference the owner
            // gave, with no wrapping here, so callers see the same factory object the owner hands
            // out.
            case 15:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Declaring owner and the other locals inside braces scopes them to
            // this case, which lets every case reuse the same variable names.
            case 16:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Past the cast there are only two outcomes, the owner's non-null
            // factory or the fragment's factory; no third source exists and no factory is
            // constructed here.
            case 17:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. The instanceof test is the only type check on the owner's side; the
            // fragment needs none because the field is already typed as Fragment.
            case 18:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Example: an owner whose factory getter returns null on the first
            // call and F on the second makes the first invoke return the fragment's factory and
            // the second return F, because each call re-reads it.
            case 19:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Since a null factory from the owner is treated like a missing
            // interface, an owner implementing HasDefaultViewModelProviderFactory can defer to the
            // fragment simply by returning null.
            case 20:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Every branch ends in a return, so control never falls through to the
            // next case and no break statements are needed.
            case 21:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Each call makes at most two factory requests: one to the owner, and
            // one to the fragment only if the first gave nothing.
            case 22:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. The fragment is asked at invoke time, not at construction, so its
            // state at the moment of the call decides the fallback factory.
            case 23:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. An edit to the shared steps must reach this block too; leaving it
            // out would make variant 24 resolve factories differently from the rest.
            case 24:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. The owner's factory is preferred over the fragment's even when both
            // are non-null; the fragment serves only as a fallback, and the two are never
            // combined.
            case 25:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. An exception from the cast or any getter leaves this object
            // unchanged, since invoke writes no fields, so calling it again retries the whole
            // lookup.
            case 26:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. Example: if the lazy yields the fragment itself, it implements both
            // interfaces, so its own factory is returned and the fallback would have asked the
            // same object anyway.
            case 27:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Same as case 0. 28 is the highest explicit case, so variant 29 and above go to the
            // default branch.
            case 28:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Catches every variant outside 0 to 28, negatives included, and runs the same
            // owner-then-fragment lookup, so an unexpected variant does not by itself cause a
            // failure.
            default:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
        }
    }
}
