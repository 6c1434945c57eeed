/*
 * Hosts five pages in a ViewPager2 that only code can move, a drawer whose header holds a list of
 * menu entries, and Play in-app update checks. initViews builds the pager, fills the drawer list,
 * picks the start page and registers the update listeners. bindListeners wires the activity's
 * bottom navigation, page changes, drawer and back press to helper listeners. onResume refreshes
 * the header for the current theme and adds an update entry to the drawer list; it reads
 * itemNavAdapter and appUpdateManager, which initViews assigns. The page index is kept in
 * currentPage, saved in onSaveInstanceState and read back in initViews.
 */
package app.main

import app.ui.base.BaseBindingFragment
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.ui3.ItemAdapter
import app.ui3.PagerFragmentAdapter
import app.ads.ConsentHolder
import app.album.AlbumFragment
import app.ui.artist.ArtistFragment
import app.ui2.BackPressHandler
import app.common.ChangeObserver
import app.countdown.EventTimer
import app.event.EventRunnable
import app.ui11.FoldersFragment
import app.home.HomeFragment
import app.media.PlayerPrefs
import app.model2.NavItem
import app.model.AppTheme
import app.navigation.OnItemNavListener
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import app.res.Style
import app.res.ViewIds
import app.songs.SongsFragment
import app.ui.base.BaseActivity
import app.ui10.OnUpdateAppListener
import app.permission.PermissionHelper
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentMainBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutHeaderNavBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainFragment : BaseBindingFragment<FragmentMainBinding>(), OnItemNavListener,
    OnUpdateAppListener {
    /**
     * The order is the page index: 0 home, 1 songs, 2 album, 3 artist, 4 folders; currentPage and
     * setCurrentItem index into this list.
     */
    val fragments = listOf(
        HomeFragment(),
        SongsFragment(),
        AlbumFragment(),
        ArtistFragment(),
        FoldersFragment(),
    )


    /**
     * Starts on page 1 (songs); initViews may replace it with the saved value and then again from
     * the song list.
     */
    var currentPage = 1

    @Inject
    lateinit var sharedPref: PlayerPrefs

    @Inject
    lateinit var permissionHelper: PermissionHelper

    /**
     * Lazy, so requireContext is first called from initViews rather than at construction, before
     * the fragment is attached.
     */
    private val consentHolder by lazy { ConsentHolder(requireContext()) }

    lateinit var itemNavAdapter: ItemAdapter

    lateinit var appUpdateManager: AppUpdateManager

    /**
     * One shared object, so toggleDrawer can remove and re-add it without stacking copies on the
     * drawer.
     */
    private val headerDrawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerOpened(drawerView: View) {
            // Respond when the drawer is opened
            val headerView = binding.navView.getHeaderView(0)
            // bind wraps the existing header view without inflating a new one.
            val headerBinding = LayoutHeaderNavBinding.bind(headerView)
            updateHeader(headerBinding, mainActivity.currentAppTheme())
        }

        override fun onDrawerClosed(drawerView: View) {

        }

        override fun onDrawerStateChanged(newState: Int) {
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        eventViewLayout = binding.layoutEvent
        // Makes the navigation view's own background transparent.
        binding.navView.setBackgroundColor(requireContext().getColor(ResourceIds.transparent))
        val adapter = PagerFragmentAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            fragments,
            1
        )
        binding.viewPager.adapter = adapter
        // Keeps up to two pages on each side of the current one alive; from page 1 that retains
        // pages 0 to 3.
        binding.viewPager.offscreenPageLimit = 2
        // Swiping is off, so the page changes only through setCurrentItem calls from code.
        binding.viewPager.isUserInputEnabled = false
        // Null tint leaves the item icons in their drawable colours.
        binding.navView.itemIconTintList = null
        itemNavAdapter = ItemAdapter(this)
        // Six entries are always present; the list is made mutable so the privacy entry can be
        // appended after it.
        val itemsNav =
            listOf(
                NavItem(
                    DrawableRes.ic_menu_premium,
                    getString(StringResources.premium),
                    8
                ),
                NavItem(
                    DrawableRes.ic_play_visualizer,
                    getString(StringResources.visualizer),
                    0
                ),
                NavItem(
                    DrawableRes.ic_menu_scan_music,
                    getString(StringResources.scan_music),
                    1
                ),
                NavItem(
                    DrawableRes.ic_play_equalizer,
                    getString(StringResources.equalizer),
                    2
                ),
                NavItem(
                    DrawableRes.ic_menu_theme,
                    getString(StringResources.theme),
                    4
                ),
                NavItem(
                    DrawableRes.ic_menu_settings,
                    getString(StringResources.setting),
                    9
                )
            ).toMutableList()

        // the privacy settings entry depends on the consent status
        if (consentHolder.consentInformation.consentStatus == 3) {
            itemsNav.add(
                NavItem(
                    DrawableRes.ic_nav_privacy_setting,
                    "${getString(StringResources.privacy_setting_msg_1)}\n${getString(StringResources.privacy_setting_msg_2)}",
                    10
                )
            )
        }
        // The entries live in a RecyclerView inside the drawer header, not in the navigation
        // view's menu.
        itemNavAdapter.setData(itemsNav)
        val headerView = binding.navView.getHeaderView(0)
        val headerBinding = LayoutHeaderNavBinding.bind(headerView)
        val navRecyclerView = headerBinding.rvActionNav

        navRecyclerView.adapter = itemNavAdapter

        // Restores the page only on recreation; on a first start currentPage keeps its default of
        // 1.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("current_page")
            binding.viewPager.setCurrentItem(currentPage, false)
        }
        // The safe cast passes null when the page at currentPage is not a BaseViewBindingFragment.
        musicViewModel.currentSong.j(fragments[currentPage] as? BaseViewBindingFragment<*>)
        mainActivity.binding.bottomNavigation.visible()
        mainActivity.handleIntent(mainActivity.intent)

        // When the song list already has a value, it overrides the restored page: exactly 5 songs
        // selects the songs tab and page 1, any other size (0, 4, 6) selects home and page 0. A
        // null value leaves the page untouched.
        musicViewModel.songList.value?.let { songs ->
            val bottomNav = mainActivity.binding.bottomNavigation
            if (songs.size == 5) {
                bottomNav.menu.findItem(ViewIds.bottom_songs).isChecked = true
                currentPage = 1
                binding.viewPager.setCurrentItem(1, false)
            } else {
                bottomNav.menu.findItem(ViewIds.bottom_home).isChecked = true
                currentPage = 0
                binding.viewPager.setCurrentItem(0, false)
            }
        }

        // Each appUpdateInfo read below starts its own request; three listeners are attached here.
        appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        // This listener only logs an available update.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(ResultListenerImpl(1) { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                Log.d("naoh", "initViews: update available")
            }
        })
        // An available update is offered in the update dialog (at most every three days, Flow
        // kind 2); an immediate update left in progress is resumed (kind 0); after an update the
        // notes of the new version show once (AppUpdateListener).
        appUpdateManager.appUpdateInfo.addOnSuccessListener(ResultListenerImpl(3) { info: AppUpdateInfo ->
            Flow(this, 2).invoke(info)
            Flow(this, 0).invoke(info)
        })
        // Attached for completion, so it runs on success and on failure.
        appUpdateManager.appUpdateInfo.addOnCompleteListener(AppUpdateListener(this))
    }

    override fun bindListeners() {
        // The handlers belong to the activity's bottom navigation but are set from here, with this
        // fragment passed in.
        mainActivity.binding.bottomNavigation.setOnItemSelectedListener(BottomNavListener(this))
        // A second tap on the selected tab publishes its page again, which brings the page's list back to the top.
        mainActivity.binding.bottomNavigation.setOnItemReselectedListener { Flow(this, 1).invoke(true) }
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        binding.drawerLayout.addDrawerListener(DrawerListener(this))
        // Two drawer listeners are added here; toggleDrawer adds a third, headerDrawerListener.
        binding.drawerLayout.addDrawerListener(DrawerListenerAdapter(0, this))
        // Tied to viewLifecycleOwner, so the callback is dropped when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(7, this))


    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with the fragment itself as owner. When the permission state changes, true
        // loads the full song list and false loads the current queue.
        musicViewModel.permissionState.observe(this, ChangeObserver(onChange = { m ->
            if (m) musicViewModel.getListSongs(null) else musicViewModel.getCurrentQueue()
        }))
    }

    override fun shouldShowToolbar(): Boolean = false

    /**
     * Every step is inside one try; any exception is only logged, and super.onResume still runs
     * afterwards.
     */
    override fun onResume() {
        try {
            musicViewModel.permissionGranted.j(permissionHelper.checker.hasPermission())
            val activity = requireActivity()
            if (activity is BaseActivity<*>) {
                val headerView = binding.navView.getHeaderView(0)
                val headerBinding = LayoutHeaderNavBinding.bind(headerView)
                val theme = activity.currentAppTheme()

                updateHeader(headerBinding, theme)
                // The key becomes "view_app.main.MainFragment". Its default is the current theme,
                // so a missing key never triggers the redraw.
                val viewName = MainFragment::class.java.name

                // redraw the nav list and header when the theme changed since this view was last shown
                if (activity.sharedPref.preferences.getInt(
                        "view_$viewName",
                        activity.sharedPref.currentTheme()
                    ) != activity.sharedPref.currentTheme()
                ) {
                    // Example: stored theme 2, current theme 3: the list redraws, the title style
                    // is reapplied and the activity is told about this view.
                    itemNavAdapter.notifyDataSetChanged()
                    headerBinding.tvAppName.setTextAppearance(Style.header_20)
                    activity.updateViewTheme(MainFragment::class.java.name)
                }
            }
            // One task, two listeners. On success with an update available, the update entry is
            // passed to updateItems. On failure, BottomNavListener is called.
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener(ResultListenerImpl(0) { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    val subTitleNav = getString(StringResources.check_if_app_update) +
                            "\n" + getString(StringResources.new_app_update_available) +
                            "\n" + getString(StringResources.please_update_this_version_to_use_normally)
                    itemNavAdapter.updateItems(
                        NavItem(
                            DrawableRes.icon_version,
                            subTitleNav, 7
                        )
                    )

                }
            })
            appUpdateInfoTask.addOnFailureListener(BottomNavListener(this))
        } catch (e: Exception) {
            Log.d("naoh", "onResume: set back ground failed")
        }
        super.onResume()

    }


    /**
     * The activity's drawerIsOpen flag is set in both branches, so it follows each toggle.
     */
    fun toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
            mainActivity.drawerIsOpen = false
        } else {
            mainActivity.drawerIsOpen = true
            binding.drawerLayout.openDrawer(GravityCompat.START)
            // A scrim colour of 0 is fully transparent, so nothing dims the content behind the
            // open drawer.
            binding.drawerLayout.setScrimColor(0)

            // Removing first keeps exactly one registration however often the drawer is opened.
            binding.drawerLayout.removeDrawerListener(headerDrawerListener)
            binding.drawerLayout.addDrawerListener(headerDrawerListener)
        }
    }

    // restarts or stops the event animation and shows the event logo in the header when there is one
    fun updateHeader(headerBinding: LayoutHeaderNavBinding, theme: AppTheme) {
        // Both branches cancel the running timer and post EventRunnable(0, it). Only a theme with
        // an event starts a fresh EventTimer from millisInFuture and countDownInterval. Each step
        // has its own try, so a failed cancel does not stop the new timer.
        eventViewLayout?.let {
            if (theme.hasEvent) {
                try {
                    it.countDownTimer?.cancel()
                    it.handler.post(EventRunnable(0, it))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    it.countDownTimer = EventTimer(it, it.millisInFuture, it.countDownInterval).start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    it.countDownTimer?.cancel()
                    it.handler.post(EventRunnable(0, it))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Example: hasEvent true with eventLogo 0 gives eventRes 0, so the plain title is shown
        // instead of a logo.
        val eventRes: Int =
            if (!theme.hasEvent) 0 else theme.eventLogo

        if (eventRes != 0 && theme.hasEvent) {
            try {
                headerBinding.imgLogoEvent.setImageResource(eventRes)
                headerBinding.imgLogoEvent.visible()
                headerBinding.layoutTitle.gone()
            } catch (e: Exception) {
                e.printStackTrace()
                headerBinding.imgLogoEvent.gone()
                headerBinding.layoutTitle.visible()
            }

        } else {
            headerBinding.imgLogoEvent.gone()
            headerBinding.layoutTitle.visible()
        }
    }

    /** The update dialog's "update": the immediate update flow starts once the update info is in. */
    override fun onUpdateAppNow() {
        // Fetches fresh update info instead of reusing the result from initViews.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(ResultListenerImpl(2) { info: AppUpdateInfo ->
            Flow(this, 3).invoke(info)
        })
    }

    /** The update dialog's "later": asked again three days from now (Flow kind 2 reads this time). */
    override fun onUpdateAppLater() {
        // Stores the current time in milliseconds; this is the only write of this key in the code.
        sharedPref.prefs.edit().putLong("show_update_app_time", System.currentTimeMillis()).apply()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in initViews under the same "current_page" key.
        outState.putInt("current_page", currentPage)
    }


    /**
     * Inflated without a parent view.
     */
    override fun createBinding(): FragmentMainBinding =
        FragmentMainBinding.inflate(layoutInflater)
}
