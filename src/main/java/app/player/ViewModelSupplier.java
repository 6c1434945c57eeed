/*
 * Zero-argument lambda that hands out, from the given activity, one of the three pieces a
 * ViewModelProvider is built from: its default factory, its ViewModelStore or its default creation
 * extras. Kinds run in groups of three, so for 0 to 28 the kind modulo 3 decides the piece:
 * remainder 0 gives the factory, 1 the store and 2 the extras. Each call reads the activity's
 * getter at that moment, so when it is invoked matters.
 */
package app.player;

public final class ViewModelSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Activity the pieces come from; its own overrides of these getters decide which factory and
     * extras are actually returned.
     */
    public final androidx.activity.ComponentActivity activity;

    public ViewModelSupplier(androidx.activity.ComponentActivity componentActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Example: kind 13 gives 13 mod 3 = 1, the ViewModelStore, and kind 27 gives 0, the
            // factory.
            case 0: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                // ComponentActivity.getViewModelStore throws IllegalStateException while the
                // activity is not yet attached to its Application, so the store kinds must not be
                // invoked before onCreate.
                return this.activity.getViewModelStore();
            }
            case 2: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            case 3: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 4: {
                return this.activity.getViewModelStore();
            }
            case 5: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            case 6: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 7: {
                return this.activity.getViewModelStore();
            }
            case 8: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            case 9: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 10: {
                return this.activity.getViewModelStore();
            }
            case 11: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            case 12: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 13: {
                return this.activity.getViewModelStore();
            }
            case 14: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            case 15: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 16: {
                return this.activity.getViewModelStore();
            }
            case 17: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            case 18: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 19: {
                return this.activity.getViewModelStore();
            }
            case 20: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            case 21: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 22: {
                return this.activity.getViewModelStore();
            }
            case 23: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            case 24: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 25: {
                return this.activity.getViewModelStore();
            }
            case 26: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            case 27: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 28: {
                return this.activity.getViewModelStore();
            }
        }
        // Reached by kind 29, which fits the remainder-2 pattern, and by every value outside 0 to
        // 28, negatives included, all of which receive the creation extras.
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
