/*
 * Function0 whose kind chooses what to return for the held fragment: the hosting activity's
 * ViewModelStore, default CreationExtras or default factory, or the fragment itself. Kinds 2, 13,
 * 19 and 22 give extras; 3, 14, 20 and 23 the factory; 12, 18 and 21 the store; 0, 4 to 11, 15 to
 * 17 and 24 to 28 the fragment.
 */
package app.ui2;

import androidx.fragment.app.Fragment;

public final class FragmentStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final Fragment fragment;
  public final int kind;

  public FragmentStoreProvider(Fragment fragment, int kind) {
    super(0);
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 21:
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so activity-based kinds must run only while attached.
        return this.fragment.requireActivity().getViewModelStore();
      case 22:
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      case 23:
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      case 24:
        return this.fragment;
      case 25:
        return this.fragment;
      case 26:
        return this.fragment;
      case 27:
        return this.fragment;
      case 28:
        return this.fragment;
      case 18:
        return this.fragment.requireActivity().getViewModelStore();
      case 19:
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      case 20:
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      case 15:
        return this.fragment;
      case 16:
        return this.fragment;
      case 17:
        return this.fragment;
      case 12:
        return this.fragment.requireActivity().getViewModelStore();
      case 13:
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      case 14:
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      case 9:
        return this.fragment;
      case 10:
        return this.fragment;
      case 11:
        return this.fragment;
      case 0:
        return this.fragment;
      case 2:
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      case 3:
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      case 4:
        return this.fragment;
      case 5:
        return this.fragment;
      case 6:
        return this.fragment;
      case 7:
        return this.fragment;
      case 8:
        return this.fragment;
      default:
        // Kind 1 has no case and lands here with negative kinds and those above 28, all returning
        // the activity's store.
        return this.fragment.requireActivity().getViewModelStore();
    }
  }
}
