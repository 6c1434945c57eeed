/*
 * Binds home widget rows of ThemeItem, showing one section of a shared layout according to
 * item.type: a titled theme list, a banner area or a category grid. Each bind builds a new child
 * adapter for its section. The adapters of list rows are collected in themeAdapters so that they
 * can be dropped when onDestroy runs. Clicks are passed to the three callbacks given to the
 * constructor. onDestroy removes this observer from whatever Lifecycle is stored in
 * lifecycleOwner.
 */
package app.home.widget

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.callback.Callback
import app.model3.BannerItem
import app.model3.ThemeItem
import app.model3.CategoryItem
import app.evmerex.ThemeStoreCallback
import app.ui.base.SongListAdapter
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemWidgetBinding
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.AlphaPageTransformer

class HomeWidgetAdapter(
    onClickEvmeRex: ThemeStoreCallback,
    onClickBanner: ThemeStoreCallback,
    onClickCategory: ThemeStoreCallback
) : SongListAdapter(), DefaultLifecycleObserver {
    /**
     * The parameters are ThemeStoreCallback but are stored as Callback, which compiles only
     * because ThemeStoreCallback is a Callback subtype.
     */
    val onClickEvmeRex: Callback = onClickEvmeRex
    val onClickBanner: Callback = onClickBanner
    val onClickCategory: Callback = onClickCategory
    /**
     * Collects the ThemeAdapter currently set on each type 0 row and empties in onDestroy;
     * rebinding a row replaces that row's entry.
     */
    val themeAdapters = mutableListOf<SongListAdapter>()
    /**
     * This is held so that onDestroy can remove this observer; it stays null unless it is set from
     * outside.
     */
    var lifecycleOwner: Lifecycle? = null

    /**
     * Every row type inflates the same ItemWidgetBinding; bindItem makes one of its three sections
     * visible.
     */
    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }


    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * The observer is detached first, then the reference is dropped, then the collected child
     * adapters are released.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner?.removeObserver(this)
        lifecycleOwner = null
        themeAdapters.clear()
    }

    /**
     * The casts require an ItemWidgetBinding and a ThemeItem; any other type throws
     * ClassCastException. A type other than 0, 1 or 2 changes nothing, so a recycled row keeps its
     * previous visibility and content.
     */
    override fun bindItem(mHolder: ViewBinding, items: Any, position: Int, mContext: Context) {
        mHolder as ItemWidgetBinding
        val item = items as ThemeItem
        when (item.type) {
            0 -> {
                mHolder.layoutList.visible()
                mHolder.layoutBanner.gone()
                mHolder.layoutCategory.gone()
                mHolder.title.text = item.title
                val adapter = ThemeAdapter(3, HiltFragmentComponent(this, 0))
                (mHolder.rcvTheme.adapter as? SongListAdapter)?.let { themeAdapters.remove(it) }
                mHolder.rcvTheme.adapter = adapter
                adapter.setItems(item.list)
                // The listener captures this bind's item, so a recycled row reports the item it
                // currently shows.
                mHolder.btnAll.setOnClickListener {
                    onClickEvmeRex.call(item)
                }
                themeAdapters.add(adapter)
            }
            1 -> {
                mHolder.layoutList.gone()
                mHolder.layoutBanner.visible()
                mHolder.layoutCategory.gone()
                // A single banner shows one image with a loading gif; zero banners, like two or
                // more, go to the pager, which then gets an empty list.
                if (item.banners.size == 1) {
                    //gif
                    val uri = Uri.parse("file:///android_asset/splash1.gif")

                    // The asset gif fills imgLoading while the remote banner image loads;
                    // BindingRequestListener receives the result of that second load.
                    Glide.with(mContext).load(uri).into(mHolder.imgLoading)
                    // The element must be a BannerItem, or the cast throws.
                    val banner = item.banners[0] as BannerItem
                    Glide.with(mContext)
                        .load(banner.imageUrl)
                        .listener(BindingRequestListener(5, mHolder))
                        .into(mHolder.imgBanner)
                    mHolder.imgBanner.setOnClickListener {
                        onClickBanner.call(item)
                    }
                    mHolder.imgBanner.visible()
                    mHolder.vpgBanner.gone()
                } else {
                    mHolder.imgBanner.gone()
                    mHolder.vpgBanner.visible()
                    // Each bind creates a new BannerAdapter. The pager loops automatically,
                    // advancing every 3000 ms (3 seconds) with an alpha transition.
                    val adapter = BannerAdapter(
                        item.banners,
                        HiltFragmentComponent(this, 1)
                    )
                    mHolder.vpgBanner.setAdapter(adapter)
                    mHolder.vpgBanner.isAutoLoop(true)
                    mHolder.vpgBanner.setIndicator(CircleIndicator(mContext))
                    mHolder.vpgBanner.setPageTransformer(AlphaPageTransformer())
                    mHolder.vpgBanner.setLoopTime(3000L)
                }

            }
            2 -> {
                mHolder.layoutList.gone()
                mHolder.layoutBanner.gone()
                mHolder.layoutCategory.visible()
                // Category rows ignore the item's data and always show the fixed
                // CategoryItem.CATEGORIES list. Their adapters are not added to themeAdapters.
                val adapter = ThemeAdapter(HiltFragmentComponent(this, 2))
                mHolder.rcvCategory.adapter = adapter
                adapter.setItems(CategoryItem.CATEGORIES)
            }
        }
    }
}
