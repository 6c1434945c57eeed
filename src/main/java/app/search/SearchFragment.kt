/*
 * Hosts the search screen: a five-page pager of result fragments with tabs, a sort filter header
 * and a search history list, all driven by a SearchViewModel created through ViewModelLazy.
 * initViews builds the header, the history adapter and the pager. setupListeners hands clicks to
 * FilterClickListener and query text to PresetListener. observeData sends main and search LiveData
 * values into SearchObserver, which copies result lists into the view model and switches between
 * the history and result panels. A confirmed sort comes back through onSortConfirmed, which
 * updates the header title, stores the option and launches a SortCoroutine in the view model's
 * scope.
 */
package app.search

import app.ui2.BackPressHandler
import app.ui2.DefaultFactorySupplier
import app.ui2.FragmentStoreProvider
import app.ui2.FunctionObserver
import app.ui2.PreferencesFileSupplier
import app.ui2.ViewModelStoreProvider
import kotlinx.coroutines.launch
import app.ui3.ItemAdapter
import app.ui3.PagerFragmentAdapter
import app.search2.AlbumSearchDetailFragment
import app.search2.AlbumsTabFragment
import app.search2.ArtistSearchDetailFragment
import app.search2.PlaylistSearchFragment
import app.search2.SearchDetailFragment
import app.search3.reloadSearchHistory
import app.search3.SearchViewModel
import app.search3.SortCoroutine
import app.ui11.FilterHelper
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import b9.AppTheme
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentSearchBinding
import app.res.DrawableRes
import app.res.StringResources
import app.model2.SortOption
import app.sort.dialog.ConfirmSortListener
import app.util2.PresetListener
import com.google.android.material.tabs.TabLayoutMediator
class SearchFragment : BaseBindingFragment<FragmentSearchBinding>(), ConfirmSortListener {
    lateinit var searchHistoryAdapter: ItemAdapter
    /**
     * Index i in this list is page i of the pager and gets the title picked for position i in the
     * TabLayoutMediator callback, so adding or reordering entries needs the same change there.
     */
    val tabFragments = listOf<Fragment>(PlaylistSearchFragment(), AlbumsTabFragment(), AlbumSearchDetailFragment(), ArtistSearchDetailFragment(), SearchDetailFragment())
    val viewModelDelegate: ViewModelLazy<SearchViewModel>
    val sortHelper: FilterHelper

    init {
        // Lazily created SearchViewModel scoped to this fragment
        val ownerProducer = FragmentStoreProvider(this, 11)
        // NONE skips locking, so the owner must first be read from a single thread; once read,
        // lazy caches it and the store and extras producers share that one owner.
        val lazyOwner = lazy(LazyThreadSafetyMode.NONE, PreferencesFileSupplier(ownerProducer, 9))
        val viewModelClass = SearchViewModel::class
        val storeProducer = ViewModelStoreProvider(lazyOwner, 16)
        val extrasProducer = ViewModelStoreProvider(lazyOwner, 17)
        val factoryProducer = DefaultFactorySupplier(this, lazyOwner, 8)
        // Nothing is created here; ViewModelLazy calls the producers only when value is first
        // read.
        @Suppress("UNCHECKED_CAST")
        viewModelDelegate = ViewModelLazy(
            viewModelClass,
            storeProducer as () -> ViewModelStore,
            factoryProducer as () -> ViewModelProvider.Factory,
            extrasProducer as () -> CreationExtras
        )
        sortHelper = FilterHelper()
    }

    fun getViewModel(): SearchViewModel {
        // The first read creates the view model and later reads return the cached instance.
        return viewModelDelegate.value
    }

    /** The search view model, under the name the search box listener (app.util2.PresetListener) calls. */
    fun getSearchViewModel(): SearchViewModel = getViewModel()

    override fun createBinding(): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(layoutInflater)
    }

    override fun initViews(bundle: Bundle?) {
        val filter = requireBinding().filter
        val activity = requireActivity()
        val helper = sortHelper
        helper.bindFilter(filter, activity)
        val string = getString(StringResources.sort_time_added)
        // The header always starts with the time-added title, whatever sortOption the view model
        // holds; only onSortConfirmed changes it afterwards.
        helper.setupFilter(string, DrawableRes.ic_filter_main, DrawableRes.ic_grid, false)
        helper.update()
        val globalSearchItemAdapter = ItemAdapter(3, null)
        // The adapter reports item events back to this fragment.
        globalSearchItemAdapter.listener = this
        searchHistoryAdapter = globalSearchItemAdapter
        val recyclerView = requireBinding().rvKeySearch
        recyclerView.adapter = searchHistoryAdapter
        if (arguments != null) {
            val viewModel = getViewModel()
            // Bundle.getInt returns 0 for a missing key, so arguments without value_page start on
            // page 0.
            val num: Int? = arguments?.getInt("value_page")
            viewModel.currentPage = num!!
            val searchViewModel = getViewModel()
            // History is reloaded only when the fragment was given arguments.
            searchViewModel.viewModelScope.launch { searchViewModel.reloadSearchHistory() }
        }
        run {
            // The pager and tab mediator are set up on every view creation, including a restore
            // from a saved state.
            val pagerAdapter = PagerFragmentAdapter(childFragmentManager, lifecycle, tabFragments, 0)
            requireBinding().viewPager.adapter = pagerAdapter
            // With five pages, a limit of 5 keeps every tab fragment alive off screen, so
            // switching tabs does not recreate them.
            requireBinding().viewPager.offscreenPageLimit = 5
            val tabLayout = requireBinding().tabLayout
            val viewPager2 = requireBinding().viewPager
            TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                // Tab titles follow the order of tabFragments.
                tab.text = getString(
                    when (position) {
                        0 -> StringResources.playlist
                        1 -> StringResources.tab_song
                        2 -> StringResources.album
                        3 -> StringResources.artist
                        else -> StringResources.folder
                    }
                )
            }.attach()
            // Only on a fresh creation does the pager jump to currentPage, without animation; with
            // a saved state the pager is left at the position it already holds.
            if (bundle == null) requireBinding().viewPager.setCurrentItem(getViewModel().currentPage, false)
        }
    }

    override fun setupListeners() {
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreating the view does not stack callbacks.
        dispatcher.addCallback(viewLifecycleOwner, BackPressHandler(5, this))
        requireBinding().ivButton.setOnClickListener(FilterClickListener(this, 0))
        requireBinding().svAllTab.setOnQueryTextListener(PresetListener(7, this))
        requireBinding().tvClearAllSearch.setOnClickListener(FilterClickListener(this, 1))
        requireBinding().filter.cslActionFilter.setOnClickListener(FilterClickListener(this, 2))
    }

    override fun observeData() {
        // The SearchObserver action codes select the target: 2 to 6 copy songs, albums, artists,
        // playlists and genres into the view model (genres into folders), 7 handles suggestions, 0
        // loading and 1 the query text.
        getMainViewModel().songsLiveData.observe(viewLifecycleOwner, FunctionObserver(10, SearchObserver(this, 2)))
        getMainViewModel().albumsLiveData.observe(viewLifecycleOwner, FunctionObserver(10, SearchObserver(this, 3)))
        getMainViewModel().artistsLiveData.observe(viewLifecycleOwner, FunctionObserver(10, SearchObserver(this, 4)))
        getMainViewModel().playlistsLiveData.observe(viewLifecycleOwner, FunctionObserver(10, SearchObserver(this, 5)))
        getMainViewModel().genresLiveData.observe(viewLifecycleOwner, FunctionObserver(10, SearchObserver(this, 6)))
        getViewModel().suggestionsLiveData.observe(viewLifecycleOwner, FunctionObserver(10, SearchObserver(this, 7)))
        getViewModel().loadingLiveData.observe(viewLifecycleOwner, FunctionObserver(10, SearchObserver(this, 0)))
        getViewModel().searchQueryLiveData.observe(viewLifecycleOwner, FunctionObserver(10, SearchObserver(this, 1)))
    }

    override fun applyTheme(appTheme: AppTheme) {
        super.applyTheme(appTheme)
        if (appTheme.showEvent) {
            // If setting the event image throws, the image is hidden instead of letting theme
            // application fail.
            try {
                requireBinding().layoutEvent.setImageResource(appTheme.eventImageRes)
                requireBinding().layoutEvent.visible()
            } catch (e: Exception) {
                e.printStackTrace()
                requireBinding().layoutEvent.gone()
            }
        } else {
            requireBinding().layoutEvent.gone()
        }
    }

    override fun onSortConfirmed(sort: SortOption) {
        val sortId = sort.sortBy
        // Only sort ids 101 (alphabetical), 102 (time added) and 105 (duration) change the header
        // title; any other id keeps the old title but is still stored and applied below.
        if (sortId != 101) {
            if (sortId != 102) {
                if (sortId == 105) {
                    requireBinding().filter.tvTitle.text = getString(StringResources.sort_duration)
                }
            } else {
                requireBinding().filter.tvTitle.text = getString(StringResources.sort_time_added)
            }
        } else {
            requireBinding().filter.tvTitle.text = getString(StringResources.sort_alphabetical)
        }
        val viewModel = getViewModel()
        // Stored before the coroutine starts, so a later tap on the filter opens the sheet with
        // this choice even while sorting runs.
        viewModel.sortOption = sort
        viewModel.viewModelScope.launch { SortCoroutine(sort, viewModel).run() }
    }
}
