/*
 * Supplies a view's outline from a ShapeModelDrawable built for a ShapeableImageView. Nothing is
 * set while the view's L_3 is null. Otherwise the drawable is built from L_3 once and stored in K
 * for later calls. E is rounded into a reused Rect, which bounds the drawable before it fills the
 * outline.
 */
package ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import v4.ShapeModelDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
   public final ShapeableImageView shapeView;
   public final Rect outlineBounds = new Rect();

   public ShapeOutlineProvider(ShapeableImageView shapeView) {
      this.shapeView = shapeView;
   }

   @Override
   public void getOutline(View view, Outline outline) {
      if (this.shapeView.L_3 == null) {
         return;
      }

      if (this.shapeView.K == null) {
         this.shapeView.K = new ShapeModelDrawable(this.shapeView.L_3);
      }

      this.shapeView.E.round(this.outlineBounds);
      this.shapeView.K.setBounds(this.outlineBounds);
      this.shapeView.K.getOutline(outline);
   }
}
