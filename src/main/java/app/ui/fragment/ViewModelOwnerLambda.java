/*
 * Supplies view-model plumbing for a fragment as a zero-argument function, chosen by id. Most ids
 * return the host activity's default creation extras, default factory or ViewModelStore, obtained
 * through requireActivity, so view models built with them are scoped to the activity rather than
 * the fragment. Ids 8, 9, 19 and any id outside 0 to 28 return the fragment itself. Callers get an
 * Object and must cast it to match the id they picked.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerLambda extends Lambda implements Function0 {
   public final int id;

   public final Fragment fragment;

   public ViewModelOwnerLambda(final Fragment fragment, int id) {
           super(0);
           this.id = id;
           this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int action = this.id;

      // Activity cases throw IllegalStateException from requireActivity when the fragment is not
      // attached to an activity; the cases that return the fragment never touch the activity.
      switch (action)
      {
         // Ids 0 to 7 cycle through extras, factory and store in turn: for example 3 gives extras,
         // 4 the factory and 5 the store.
         case 0:
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         case 1:
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
         case 2:
            return this.fragment.requireActivity().getViewModelStore();
         case 3:
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         case 4:
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
         case 5:
            return this.fragment.requireActivity().getViewModelStore();
         case 6:
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         case 7:
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
         // 8 and 9 return the fragment; then 10 resumes with the store, and 11 to 18 continue the
         // three-step cycle.
         case 8:
            return this.fragment;
         case 9:
            return this.fragment;
         case 10:
            return this.fragment.requireActivity().getViewModelStore();
         case 11:
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         case 12:
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
         case 13:
            return this.fragment.requireActivity().getViewModelStore();
         case 14:
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         case 15:
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
         case 16:
            return this.fragment.requireActivity().getViewModelStore();
         case 17:
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         case 18:
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
         case 19:
            return this.fragment;
         // From 20 the cycle runs store, extras, factory again up to 28, which returns the
         // factory.
         case 20:
            return this.fragment.requireActivity().getViewModelStore();
         case 21:
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         case 22:
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
         case 23:
            return this.fragment.requireActivity().getViewModelStore();
         case 24:
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         case 25:
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
         case 26:
            return this.fragment.requireActivity().getViewModelStore();
         case 27:
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         case 28:
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
         // Negative ids and ids above 28 land here.
         default:
            return this.fragment;
      }
   }
}
