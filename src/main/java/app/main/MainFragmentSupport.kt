package app.main

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.media.PlayerPrefs
import app.player.MusicViewModel
import app.model2.NavItem
import app.theme.AppTheme
import app.ui.base.BaseActivity
import app.ui.base.BindingDialogFragment
import app.ui3.ItemAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.customview.EventViewLayout
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker

/*
 * The names the main tab host (MainFragment and its listeners) reads, joined to what stands:
 * its host activity, the shared player view model, the event layer, the preferences and the theme
 * of the host.
 */

/** The host activity; the main tab host lives only in MainActivity. */
val MainFragment.mainActivity: MainActivity
    get() = requireActivity() as MainActivity

/** The player view model the host activity shares with all its fragments. */
val MainFragment.musicViewModel: MusicViewModel
    get() = ViewModelProvider(requireActivity())[MusicViewModel::class.java]

/** The same shared view model, under the name the page listeners use. */
val MainFragment.viewModel: MusicViewModel
    get() = musicViewModel

/** The layer of falling event images over the tabs (BindingFragment starts and stops it). */
var MainFragment.eventViewLayout: EventViewLayout?
    get() = snowLayout
    set(value) {
        snowLayout = value
    }

/** The consent state of the app, read when the privacy form is closed. */
val MainFragment.userSettings: Lazy<ConsentHolder>
    get() = lazyOf(consentHolderOf(this))

private fun consentHolderOf(fragment: MainFragment): ConsentHolder =
    ConsentHolder.getInstance(fragment.requireContext())

/** The running spawn timer of the layer. */
var EventViewLayout.countDownTimer: android.os.CountDownTimer?
    get() = timer
    set(value) {
        timer = value
    }

/** How long the layer keeps adding images, in ms. */
val EventViewLayout.millisInFuture: Long
    get() = countDownDuration

/** Time between two new images, in ms. */
val EventViewLayout.countDownInterval: Long
    get() = spawnInterval

/** Sets the value of the LiveData (main thread), under the short name the tab host calls. */
fun <T> MutableLiveData<T>.j(value: T) {
    this.value = value
}

/** True when the music permission is granted. */
fun PermissionChecker.hasPermission(): Boolean = hasAudioPermission()

/** The theme the host activity shows now. */
fun BaseActivity<*>.currentAppTheme(): AppTheme = getCurrentTheme()

/** The preferences of the host activity. */
val BaseActivity<*>.sharedPref: PlayerPrefs
    get() = getPref()

/** Records that the view [viewName] is drawn with the current theme. */
fun BaseActivity<*>.updateViewTheme(viewName: String) = saveFragmentViewTheme(viewName)

/** The shared preferences file behind PlayerPrefs. */
val PlayerPrefs.sharedPref: SharedPreferences
    get() = prefs

val PlayerPrefs.preferences: SharedPreferences
    get() = prefs

/** Id of the selected theme. */
fun PlayerPrefs.currentTheme(): Int = getSelectedTheme()

/** Shows the dialog unless one of its class is shown already. */
fun BindingDialogFragment<*>.showIfNotAdded(manager: androidx.fragment.app.FragmentManager) =
    showSafely(manager)

/** Shows [items] as the rows of the drawer list. */
fun ItemAdapter.setData(items: List<NavItem>) = setItems(items)

/**
 * Puts [item] in place of the drawer row with the same id (its secondValue), or adds it when
 * there is none.
 */
fun ItemAdapter.updateItems(item: NavItem) {
    val index = items.indexOfFirst { (it as? NavItem)?.secondValue == item.secondValue }
    if (index >= 0) {
        items[index] = item
        notifyItemChanged(index)
    } else {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }
}
