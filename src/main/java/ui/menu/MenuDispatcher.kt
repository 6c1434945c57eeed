/*
 * Serves four unrelated callback interfaces from one class, and each method casts target to the
 * owner it expects. The time-range callbacks expect SetRingtoneDialog, the menu callbacks expect
 * ActionMenuView or NavigationBarView (chosen by kind), transcode expects Resources, and the
 * insets listener expects a snackbar. An instance must only be used through the interface matching
 * its target, because any other call throws ClassCastException.
 */
package ui.menu

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import callback.CallbackHolder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplayFromMillis
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogSetRingtoneBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentMainBinding
import main.MainNavigationListener
import app.res.ViewIds
import ringtone.SetRingtoneDialog
import seekbar.TimeRangeListener

// Shared callback object; `kind` and the type of `target` select which owner is served.
public class MenuDispatcher(public val kind: Int, public val target: Any) :
    MenuBuilder.Callback,
    ResourceTranscoder<Bitmap, BitmapDrawable>,
    TimeRangeListener,
    OnApplyWindowInsetsListener {

    private fun discard(menu: MenuBuilder) {
    }

    /**
     * Shows ms as the end label, then computes the length label from the seek bar's endTime minus
     * startTime rather than from ms; for example, start 15000 and end 45000 display a 30000 ms
     * length.
     */
    public override fun setEndTimeText(ms: Int) {
        val fragment = target as SetRingtoneDialog
        (fragment.binding as BottomSheetDialogSetRingtoneBinding).tvTimeEnd.text =
            ms.getDurationDisplayFromMillis()
        (fragment.binding as BottomSheetDialogSetRingtoneBinding).tvTimeAudio.text =
            ((fragment.binding as BottomSheetDialogSetRingtoneBinding).sbTimeAudio.endTime -
                    (fragment.binding as BottomSheetDialogSetRingtoneBinding).sbTimeAudio.startTime)
                .getDurationDisplayFromMillis()
    }

    /**
     * Mirrors setEndTimeText for the start label and recomputes the length the same way, so either
     * handle keeps the length in step with the seek bar.
     */
    public override fun setStartTimeText(ms: Int) {
        val fragment = target as SetRingtoneDialog
        (fragment.binding as BottomSheetDialogSetRingtoneBinding).tvTimeStart.text =
            ms.getDurationDisplayFromMillis()
        (fragment.binding as BottomSheetDialogSetRingtoneBinding).tvTimeAudio.text =
            ((fragment.binding as BottomSheetDialogSetRingtoneBinding).sbTimeAudio.endTime -
                    (fragment.binding as BottomSheetDialogSetRingtoneBinding).sbTimeAudio.startTime)
                .getDurationDisplayFromMillis()
    }

    /**
     * For kind 0, forwards mode changes to the ActionMenuView's own MenuBuilder callback when one
     * is set; other kinds ignore them.
     */
    public override fun onMenuModeChange(menu: MenuBuilder) {
        when (kind) {
            0 -> {
                val menuHost = (target as ActionMenuView).mMenuBuilderCallback
                if (menuHost != null) {
                    menuHost.onMenuModeChange(menu)
                }
            }
        }
    }

    public override fun transcode(
        toTranscode: Resource<Bitmap>,
        options: Options
    ): Resource<BitmapDrawable>? {
        // Wraps the bitmap lazily, so the BitmapDrawable is only built when the resource is first
        // requested.
        return LazyBitmapDrawableResource.obtain(target as Resources, toTranscode)
    }

    /**
     * For kind 0, menu providers get the item first, stopping at the first that consumes it; only
     * if none does, the toolbar's OnMenuItemClickListener runs. The result reports whether the
     * click was consumed.
     */
    public override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        var halt = false
        when (kind) {
            0 -> {
                val itemClickListener = (target as ActionMenuView).mOnMenuItemClickListener
                if (itemClickListener != null) {
                    // Expects the ActionMenuView's click listener to be a CallbackHolder whose
                    // owner is the Toolbar.
                    val toolbar = (itemClickListener as CallbackHolder).owner as Toolbar
                    var invoke: Boolean
                    val providers = toolbar.mMenuHostHelper.mMenuProviders.iterator()
                    loop8@ while (providers.hasNext()) {
                        val provider = providers.next()
                        if (provider.onMenuItemSelected(menuItem)) {
                            halt = true
                            break@loop8
                        }
                    }
                    if (halt) {
                        invoke = true
                    } else {
                        val oOnMenuItemClickListener = toolbar.mOnMenuItemClickListener
                        invoke = if (oOnMenuItemClickListener != null) {
                            oOnMenuItemClickListener.onMenuItemClick(menuItem)
                        } else {
                            false
                        }
                    }
                    halt = invoke
                }
                // With no ActionMenuView click listener, halt is still false here, so the item
                // counts as unhandled.
                return halt
            }

            else -> {
                // Any kind other than 0 takes the bottom-navigation path, so target must be a
                // NavigationBarView.
                val navigationBarView = target as NavigationBarView
                val oOnMenuItemSelectedListener = navigationBarView.selectedListener
                if (oOnMenuItemSelectedListener != null) {

                    val listener = oOnMenuItemSelectedListener as MainNavigationListener
                    when {
                        // Each bottom item maps to a fixed pager page, from home at 0 to folder at
                        // 4, switched without animation; unknown ids change nothing.
                        menuItem.itemId == ViewIds.bottom_home -> {
                            (listener.fragment.binding as FragmentMainBinding).viewPager.setCurrentItem(0, false)
                        }

                        menuItem.itemId == ViewIds.bottom_songs -> {
                            (listener.fragment.binding as FragmentMainBinding).viewPager.setCurrentItem(1, false)
                        }

                        menuItem.itemId == ViewIds.bottom_album -> {
                            (listener.fragment.binding as FragmentMainBinding).viewPager.setCurrentItem(2, false)
                        }

                        menuItem.itemId == ViewIds.bottom_artist -> {
                            (listener.fragment.binding as FragmentMainBinding).viewPager.setCurrentItem(3, false)
                        }

                        menuItem.itemId == ViewIds.bottom_folder -> {
                            (listener.fragment.binding as FragmentMainBinding).viewPager.setCurrentItem(4, false)
                        }
                    }
                }
                // Returns false for every item, including those that switched the page, which
                // tells NavigationBarView not to display the item as selected.
                return false
            }
        }
    }

    /**
     * Copies the bottom, left and right system-window insets into the snackbar's extra margins and
     * re-applies them, then returns the insets unchanged.
     */
    public override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {

        (target as BaseTransientBottomBar<*>).extraBottomMarginWindowInset = windowInsets.systemWindowInsetBottom
        (target as BaseTransientBottomBar<*>).extraLeftMarginWindowInset = windowInsets.systemWindowInsetLeft
        (target as BaseTransientBottomBar<*>).extraRightMarginWindowInset = windowInsets.systemWindowInsetRight
        (target as BaseTransientBottomBar<*>).updateMargins()
        return windowInsets
    }
}
