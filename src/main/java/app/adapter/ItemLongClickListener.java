/*
 * Handles a long press on a theme item. Custom themes toggle the adapter's edit mode for every
 * row, while built-in themes only show a hint toast.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.ContextExKt;

import app.res.StringResources;

import app.theme.AppTheme;

public final class ItemLongClickListener implements View.OnLongClickListener {
   public final ThemePictureAdapter adapter;
   public final Context context;
   public final AppTheme item;

   public ItemLongClickListener(AppTheme appTheme, ThemePictureAdapter themePictureAdapter, Context context) {
      this.item = appTheme;
      this.adapter = themePictureAdapter;
      this.context = context;
   }

   @Override
   public final boolean onLongClick(View view) {
      if (this.item.isCustom) {
         // XOR with true flips the flag, and the full rebind lets each row redraw for the new
         // mode.
         this.adapter.editMode = this.adapter.editMode ^ true;
         this.adapter.notifyDataSetChanged();
      } else {
         ContextExKt.toastMsg(this.context, StringResources.long_press_on_theme);
      }

      // Returning true consumes the long press, so no ordinary click follows it.
      return true;
   }
}
