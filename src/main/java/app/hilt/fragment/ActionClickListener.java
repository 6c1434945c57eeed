/*
 * Click listener holding a tutorial fragment and an action code; onClick dismisses the fragment
 * for every code, because case 0, case 1 and the default branch all call dismiss.
 */
package app.hilt.fragment;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
   public final int action;
   public final VisualizerStoreTutorialFragment fragment;

   public ActionClickListener(VisualizerStoreTutorialFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
      default:
         this.fragment.dismiss();
         break;
      case 1:
         this.fragment.dismiss();
      }

   }
}
