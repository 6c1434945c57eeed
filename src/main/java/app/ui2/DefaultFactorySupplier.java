package app.ui2;

import androidx.fragment.app.J_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.l0_2;

import ha.d_2;
import ua.a_2;
import va.i_2;

/**
 * Supplies the default view model factory: the owner's own default factory
 * when it has one, otherwise the fragment's.
 */
public final class DefaultFactorySupplier extends i_2 implements a_2 {
    public final int variant;
    public final J_2 fragment;
    public final d_2 ownerLazy;

    /**
     * The variant only picks a switch branch. Any value outside 0 to 28 goes to the default
     * branch, which gives the same result.
     */
    public DefaultFactorySupplier(J_2 fragment, d_2 ownerLazy, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // All branches, including default, behave the same, so a change to one branch has to be
        // made in all of them to keep variants consistent.
        switch (variant) {
            case 0:
                {
                    // Reading the lazy value may create the owner on first access. The cast throws
                    // if the value is not an l0_2.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory ownerWithFactory;
                    // A null owner fails instanceof, so it falls back to the fragment's factory
                    // instead of throwing.
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        ownerWithFactory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (ownerWithFactory != null) {
                        defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                        // An owner that implements the interface but returns null still falls back
                        // to the fragment.
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Fallback: the fragment's own default factory, also used when the owner has
                    // no factory of its own.
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            case 1:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 2:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 3:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 4:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 5:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 6:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 7:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 8:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 9:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 10:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 11:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 12:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 13:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 14:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 15:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 16:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 17:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 18:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 19:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 20:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 21:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 22:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 23:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 24:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 25:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 26:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 27:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            case 28:
                {
                    // Same resolution as variant 0.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
            default:
                {
                    // Reached for any variant without its own case, including negative values.
                    l0_2 owner = (l0_2) ownerLazy.getValue();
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
