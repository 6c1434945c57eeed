/*
 * Runnable that applies the stored int to the stored target, with kind choosing the call: Model
 * render visibility, ImageView shape, j on a b_2, or z on a SideSheetBehavior.
 */
package app.sidesheet;

import android.view.View;

import O.b_2;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.ImageView;

public final class ActionTask implements Runnable {
  public final Object target;
  public final int value;
  public final int kind;

  public ActionTask(
      int value,
      int kind,
      Object target) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        Model.setVisibilityOnRender((Model) target, value);
        return;
      case 1:
        ImageView.applyShape((ImageView) target, value);
        return;
      case 2:
        ((b_2) target).j(value);
        return;
      default:
        // Every kind other than 0, 1 and 2 casts the target to SideSheetBehavior, so another
        // target type throws ClassCastException.
        SideSheetBehavior behavior = (SideSheetBehavior) target;
        View view = (View) behavior.P.get();
        // With no view from P the task does nothing; otherwise value goes to z with false.
        if (view != null) {
          behavior.z(view, value, false);
        }
        return;
    }
  }
}
