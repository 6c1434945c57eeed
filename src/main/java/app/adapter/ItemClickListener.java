/*
 * Routes a click on a theme item to one of two adapter callbacks, chosen by the variant given at
 * construction.
 */
package app.adapter;

import android.view.View;

import app.theme.AppTheme;

public final class ItemClickListener implements View.OnClickListener {
   public final int variant;
   public final ThemePictureAdapter adapter;
   public final AppTheme item;

   public ItemClickListener(ThemePictureAdapter adapter, AppTheme item, int variant) {
      this.variant = variant;
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // Variant 0 passes only the theme; any other value also passes its position, looked up with
      // indexOf at click time, so it is -1 if the item is no longer in the list.
      switch (this.variant) {
         case 0:
            this.adapter.onThemeClick.invoke(this.item);
            return;
         default:
            this.adapter.onDeleteClick.invoke(this.item, this.adapter.getItems().indexOf(this.item));
      }
   }
}
