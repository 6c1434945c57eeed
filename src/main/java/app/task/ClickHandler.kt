/*
 * Routes clicks from many screens through one View.OnClickListener: the clickType given at
 * construction picks a branch in onClick, and that branch casts target to the type it expects
 * before acting on it. Most branches dismiss or close a dialog, toggle the main drawer or refresh
 * a fragment. Others play a folder's songs, toggle password masking, open a themed popup list,
 * record a rating choice or hand off to another app. If clickType and target's real type don't
 * match, the cast throws ClassCastException at click time, and any clickType without its own
 * branch lands in the FoldersFragment drawer branch.
 */
package app.task

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.album.AlbumFragment
import app.audiosettings.AudioEffect3dFragment
import app.common.Callback
import app.main.MainFragment
import app.model2.RateAppEvent
import app.playlist.dialog.PlaylistOptionsDialog
import app.spinner.DismissListener
import theme.selector.PurchaseFragment
import app.rate.RateAppFragment
import app.res.AttrIds
import app.res.DrawableRes
import app.res.Layout
import app.res.StringResources
import app.res.ViewIds
import ui.redirect.ShareFragment
import app.sort.dialog.ChangeCoverDialogFragment
import app.sort.dialog.ExportFragment
import app.sort.dialog.OptionMoreDialog
import app.ui.OptionFolderDialogFragment
import app.ui.artist.ArtistFragment
import app.ui10.AfterUpdateVersionDialog
import app.ui11.FoldersFragment
import app.ui2.FolderDetailFragment
import app.ui3.ItemAdapter
import app.ui4.SelectImageDialog
import app.ui5.WarningDialog
import app.ui6.OptionAlbumDialog
import app.ui7.ArtistOptionMoreDialog
import app.ui8.ThanksDialog
import app.ui9.PurchaseSuccessDialog
import com.google.android.material.datepicker.k
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.linkAppStore
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.redirectApp
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.runCallback
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setBoolean
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogChangeCoverBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogSelectImageBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip.BillingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip.VipActivity
import com.skydoves.powerspinner.PowerSpinnerView
import org.greenrobot.eventbus.EventBus

// Shared click listener: clickType selects which action is run on target.
class ClickHandler(val clickType: Int, val target: Any) : View.OnClickListener {
    /**
     * Only branches 7, 18 and 9 use the clicked view: the popup branches use it as the anchor, and
     * branch 9 passes it on. Every other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val fragment = target as HiltFragmentComponent
                // The text is cleared and the list refreshed only when the fragment has a search
                // field. Without one, the click does nothing.
                if (fragment.searchInput != null) {
                    fragment.searchInput?.text?.clear()
                    fragment.refresh()
                }
            }
            1 -> (target as GeneratedFragmentComponent).refresh()
            2 -> {
                val passwordToggle = target as PasswordToggle
                val editTextDefault = passwordToggle.passwordView
                if (editTextDefault != null) {
                    // The cursor position is saved before the transformation changes so it can be
                    // put back afterwards. selectionEnd is -1 when there is no selection, which is
                    // why the restore below is guarded by the >= 0 check.
                    val originalCursorPosition = editTextDefault.selectionEnd
                    // Masked text becomes plain by removing the transformation. Anything else,
                    // including plain text, gets the shared password transformation instance.
                    if (editTextDefault.transformationMethod is PasswordTransformationMethod) {
                        editTextDefault.transformationMethod = null
                    } else {
                        editTextDefault.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (originalCursorPosition >= 0) {
                        editTextDefault.setSelection(originalCursorPosition)
                    }
                    // This runs only after the mask has changed, so the toggle can read the new
                    // state.
                    passwordToggle.updateState()
                }
            }
            3 -> (target as OptionFolderDialogFragment).dismissDialog()
            4 -> {
                val folderDetailFragment = target as FolderDetailFragment
                // Nothing plays when there is no current folder or its song list is null or empty.
                // Otherwise the whole list is the queue and playback starts at index 0.
                val folder = folderDetailFragment.viewModel.currentFolder.d()
                if (folder != null) {
                    val songs = folder.songs
                    if (!songs.isNullOrEmpty()) {
                        folderDetailFragment.musicViewModel.playSong(songs, songs[0])
                    }
                }
            }
            5 -> (target as PowerSpinnerView).showOrDismiss()
            6 -> (target as PlaylistOptionsDialog).dismissDialog()
            7 -> {
                val selectImageDialog = target as SelectImageDialog
                (selectImageDialog.binding as BottomSheetDialogSelectImageBinding).ivDrop.setImageResource(
                    DrawableRes.ic_dropdown_up
                )
                val layoutInflater =
                    selectImageDialog.requireContext().getSystemService("layout_inflater") as LayoutInflater
                val inflate =
                    layoutInflater.inflate(Layout.popup_menu_change_cover, null)
                // Popup background follows the theme's dialog_bg attribute
                val context = selectImageDialog.requireContext()
                val value = TypedValue()
                context.theme.resolveAttribute(AttrIds.dialog_bg, value, true)
                // value.data holds the colour resolved from the theme attribute, so the popup
                // matches the dialog's theme.
                inflate.setBackgroundColor(value.data)
                val recyclerView =
                    inflate.findViewById<RecyclerView>(ViewIds.rv_tab_folder)
                // -2 is WRAP_CONTENT for both width and height, and true makes the window
                // focusable. The window is stored on the dialog, and each click builds a new one
                // that replaces the previous reference.
                selectImageDialog.popupFilter = PopupWindow(
                    inflate,
                    -2,
                    -2,
                    true
                )
                // The popup opens just below the clicked view.
                selectImageDialog.popupFilter.showAsDropDown(view)
                val itemAdapter =
                    ItemAdapter(selectImageDialog)
                recyclerView.adapter = itemAdapter
                itemAdapter.submitList(selectImageDialog.popupItems)
                // DismissListener works like this class, with a type code. Code 1 goes with
                // SelectImageDialog here and code 2 with ChangeCoverDialogFragment in branch 18.
                selectImageDialog.popupFilter.setOnDismissListener(DismissListener(1, selectImageDialog))
            }
            8 -> (target as k).N()
            // Hands the clicked view and the target Callback to the runCallback extension.
            9 -> view.runCallback(target as Callback)
            10 -> (target as WarningDialog).close(false, false)
            11 -> {
                // Each click builds a new WarningDialog. It is shown in the 3D effect fragment's
                // child fragment manager, tagged with the dialog's simple class name.
                val warningDialog = WarningDialog()
                val childFragmentManager =
                    (target as AudioEffect3dFragment).childFragmentManager
                warningDialog.show(
                    childFragmentManager,
                    WarningDialog::class.java.simpleName
                )
            }
            12 -> {
                // mainFragment.value is cast to MainFragment to reach toggleDrawer. Branch 14 and
                // the fallback branch do the same.
                val albumFragment = target as AlbumFragment
                (albumFragment.mainFragment.value as MainFragment).toggleDrawer()
            }
            13 -> (target as OptionAlbumDialog).dismissDialog()
            14 -> {
                val artistFragment = target as ArtistFragment
                (artistFragment.mainFragment.value as MainFragment).toggleDrawer()
            }
            15 -> (target as ArtistOptionMoreDialog).dismissDialog()
            16 -> (target as ThanksDialog).dismissDialog()
            // Both outcomes set "rate_app" to true, clear rateDialogVisible and dismiss the
            // dialog. The rating decides the rest: for example, 3.5 is below 4.0 and posts a
            // RateAppEvent, while exactly 4.0 opens the app store page.
            17 -> {
                val rateAppFragment = target as RateAppFragment
                rateAppFragment.sharedPref.prefs.getBoolean("rate_app", false)
                val edit = rateAppFragment.sharedPref.prefs.edit()
                edit.putBoolean("rate_app", true)
                edit.apply()
                if (rateAppFragment.rating < 4.0f) {
                    EventBus.getDefault().post(RateAppEvent())
                    val edit2 = rateAppFragment.sharedPref.prefs.edit()
                    edit2.putBoolean("rate_app", true)
                    edit2.apply()
                    rateAppFragment.rateDialogVisible = false
                    rateAppFragment.dismissDialog()
                } else {
                    // linkAppStore runs on the fragment's context, which requireContext throws on
                    // if the fragment is detached.
                    rateAppFragment.requireContext().linkAppStore()
                    val edit3 = rateAppFragment.sharedPref.prefs.edit()
                    edit3.putBoolean("rate_app", true)
                    edit3.apply()
                    rateAppFragment.rateDialogVisible = false
                    rateAppFragment.dismissDialog()
                }
            }
            18 -> {
                // This does the same popup setup as branch 7 for the change-cover sheet, with its
                // own binding and popup fields and dismiss code 2.
                val changeCoverDialogFragment = target as ChangeCoverDialogFragment
                (changeCoverDialogFragment.binding as BottomSheetDialogChangeCoverBinding).ivDrop.setImageResource(
                    DrawableRes.ic_dropdown_up
                )
                val layoutInflater2 =
                    changeCoverDialogFragment.requireContext().getSystemService("layout_inflater") as LayoutInflater
                val inflate3 =
                    layoutInflater2.inflate(Layout.popup_menu_change_cover, null)
                // Popup background follows the theme's dialog_bg attribute
                val context = changeCoverDialogFragment.requireContext()
                val value = TypedValue()
                context.theme.resolveAttribute(AttrIds.dialog_bg, value, true)
                inflate3.setBackgroundColor(value.data)
                val recyclerView4 =
                    inflate3.findViewById<RecyclerView>(ViewIds.rv_tab_folder)
                changeCoverDialogFragment.popupFilter = PopupWindow(
                    inflate3,
                    -2,
                    -2,
                    true
                )
                changeCoverDialogFragment.popupFilter.showAsDropDown(view)
                val itemAdapter4 =
                    ItemAdapter(changeCoverDialogFragment)
                recyclerView4.adapter = itemAdapter4
                itemAdapter4.submitList(changeCoverDialogFragment.popupItems)
                changeCoverDialogFragment.popupFilter.setOnDismissListener(DismissListener(2, changeCoverDialogFragment))
            }
            19 -> (target as OptionMoreDialog).dismissDialog()
            20 -> (target as ExportFragment).dismissDialog()
            21 -> {
                val purchaseSuccessDialog = target as PurchaseSuccessDialog
                // The dialog closes first. Only if a listener is set is it treated as
                // BillingActivity, which then starts VipActivity and finishes itself. A null
                // listener just closes the dialog.
                purchaseSuccessDialog.close(false, false)
                purchaseSuccessDialog.listener?.let {
                    // A listener that is not a BillingActivity makes this cast throw.
                    val billingActivity: BillingActivity = it as BillingActivity
                    billingActivity.startActivity(
                        Intent(
                            billingActivity,
                            VipActivity::class.java
                        )
                    )
                    billingActivity.finish()
                }
            }
            22 -> {
                val shareFragment = target as ShareFragment
                val context = shareFragment.requireContext()
                // redirectApp reports success as a Boolean for the app id stored in preferences.
                // On success the host activity finishes. On failure the user sees a toast and the
                // sheet closes.
                if (context.redirectApp(shareFragment.sharedPref.getTransferApp())) {
                    // The transfer click is reported only once
                    if (!shareFragment.sharedPref.prefs.getBoolean("click_transfer_tracked", false)) {
                        shareFragment.firebaseAnalytics.a("click_transfer", null)
                        // The flag is written right after the event is logged, so later successful
                        // redirects skip logging.
                        shareFragment.sharedPref.prefs.setBoolean("click_transfer_tracked", true)
                    }
                    shareFragment.requireActivity().finish()
                } else {
                    shareFragment.toastMsg(
                        StringResources.something_went
                    )
                    shareFragment.close(false, false)
                }
            }
            // Both close arguments are false, as in branches 10 and 21.
            23 -> (target as PurchaseFragment).close(false, false)
            24 -> (target as AfterUpdateVersionDialog).dismissDialog()
            else -> {
                val foldersFragment = target as FoldersFragment
                (foldersFragment.mainFragment.value as MainFragment).toggleDrawer()
            }
        }
    }
}
