package app.task

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.model2.Folder
import app.player.MusicViewModel
import app.sort.dialog.ChangeCoverDialogFragment
import app.ui2.FolderDetailFragment
import app.ui3.ListHelper
import app.ui4.SelectImageDialog
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.datepicker.toggleCalendarSelector
import com.google.firebase.analytics.FirebaseAnalytics
import coroutine.LibraryViewModel
import ui.redirect.ShareFragment

/*
 * Members that ClickHandler's kinds read under their short names, written here so that
 * ClickHandler itself stays as it is.
 */

/** Kind 8: the calendar header click flips between the day and the year grid. */
internal fun MaterialCalendar<*>.N() = toggleCalendarSelector(this)

/** The value the live data holds now (null before the first value). */
internal fun <T> LiveData<T>.d(): T? = value

/** Kind 4: the folder that the folder screen shows. */
internal val LibraryViewModel.currentFolder: LiveData<Folder>
    get() = folderLiveData

/** Kind 4: the player view model shared by the host activity's screens. */
internal val FolderDetailFragment.musicViewModel: MusicViewModel
    get() = ViewModelProvider(requireActivity())[MusicViewModel::class.java]

/** Kind 7: the image folders listed in the folder pop-up of the photo picker. */
internal val SelectImageDialog.popupItems: List<Any?>
    get() = images

/** Kind 18: the image folders listed in the folder pop-up of the cover picker. */
internal val ChangeCoverDialogFragment.popupItems: List<Any?>
    get() = ListHelper(2).loadImageFolders(requireContext())

/** Kinds 12, 14 and the default: the main screen whose pager holds this tab. */
internal val Fragment.mainFragment: Lazy<Fragment>
    get() = lazy { requireParentFragment() }

/** Kind 22: the analytics of the redirect dialog. */
internal val ShareFragment.firebaseAnalytics: FirebaseAnalytics
    get() = analytics

/** Logs the event [name] with [params]. */
internal fun FirebaseAnalytics.a(name: String, params: Bundle?) = logEvent(name, params)
