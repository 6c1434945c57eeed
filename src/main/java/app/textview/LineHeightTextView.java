/*
 * TextView that, after applying a text appearance, reads a line height from it and applies it,
 * unless n_2.r returns false for the context, textAppearanceLineHeightEnabled and true.
 * resolveDimension tries attributes in the given order and keeps the first non-negative pixel
 * size.
 */
package app.textview;

import V3.b_2;
import V3.l_2;

import Y1.n_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public final class LineHeightTextView extends AppCompatTextView {
  public static int resolveDimension(Context context, TypedArray typedArray, int... attrs) {
    // -1 means not found; the loop stops at the first attribute yielding 0 or more, so earlier
    // attributes take priority.
    int value = -1;
    for (int i = 0;
        i < attrs.length && value < 0;
        i++) {
      int attr = attrs[i];
      TypedValue typedValue = new TypedValue();
      // Type 2 is TypedValue.TYPE_ATTRIBUTE, a reference to a theme attribute, so its value is
      // resolved through the theme instead of read directly.
      if (typedArray.getValue(attr, typedValue) && typedValue.type == 2) {
        int resourceId = typedValue.data;
        TypedArray t =
            context.getTheme().obtainStyledAttributes(new int[] {resourceId});
        value = t.getDimensionPixelSize(0, -1);
        t.recycle();
      } else {
        value = typedArray.getDimensionPixelSize(attr, -1);
      }
    }
    return value;
  }

  @Override
  public final void setTextAppearance(Context context, int id) {
    super.setTextAppearance(context, id);

    if (n_2.r(
        context, b_2.textAppearanceLineHeightEnabled, true)) {
      TypedArray a = context.getTheme().obtainStyledAttributes(id, l_2.MaterialTextAppearance);
      // The framework lineHeight attribute is tried before the library one.
      int lineHeight = resolveDimension(getContext(),
          a, l_2.MaterialTextAppearance_android_lineHeight, l_2.MaterialTextAppearance_lineHeight);
      a.recycle();

      // -1 from resolveDimension leaves the current line height unchanged.
      if (lineHeight >= 0) {
        setLineHeight(lineHeight);
      }
    }
  }

  public LineHeightTextView(
      Context context,
      AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
