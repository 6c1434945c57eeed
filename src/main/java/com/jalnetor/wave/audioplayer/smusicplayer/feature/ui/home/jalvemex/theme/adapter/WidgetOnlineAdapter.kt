/*
 * Binds three kinds of widget rows, chosen by item.type: 0 is a titled list of themes in a nested
 * ThemeAdapter, 1 is a banner shown as a single image or an auto-looping pager, and 2 is a
 * category list filled with placeholder items. All clicks are forwarded to the three constructor
 * lambdas. The lifecycle field is never assigned in this class; onDestroy detaches from it only if
 * it was set, then clears the adapter list.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import baseadapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemWidgetBinding
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.AlphaPageTransformer
import themeadapter.BannerPagerAdapter
import themeadapter.ThemeAdapter
import themeitem.WidgetItem
import themesource.Placeholders
import java.util.ArrayList

class WidgetOnlineAdapter(
    val onClickEvmeRex: (Any) -> Unit,
    val onClickBanner: (Any) -> Unit,
    val onClickCategory: (Any) -> Unit,
) :
    BaseBindingAdapter(null, 3), DefaultLifecycleObserver {

    /**
     * Set from outside; onDestroy nulls it after removing the observer.
     */
    var lifecycle: Lifecycle? = null
    /**
     * Holds the ThemeAdapter currently set on each bound type-0 row; a rebind replaces the row's
     * previous entry, and onDestroy clears it.
     */
    val adapters = ArrayList<ThemeAdapter>()

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(binding: ViewBinding, item: Any?, position: Int, context: Context) {
        // Both casts throw ClassCastException if the binding or item has another type.
        binding as ItemWidgetBinding
        item as WidgetItem
        // A type other than 0, 1 or 2 changes nothing, so a recycled view keeps the layout
        // visibility of its previous item.
        when (item.type) {
            0 -> {
                binding.layoutList.visible()
                binding.layoutCategory.gone()
                binding.layoutBanner.gone()
                binding.title.text = item.title
                (binding.rcvTheme.adapter as? ThemeAdapter)?.let { adapters.remove(it) }
                // Sub adapter for theme recycle view
                val themeAdapter = ThemeAdapter(3) { item2 ->
                    onClickEvmeRex(item2)
                }
                // A new ThemeAdapter is made on every bind, so the nested list never reuses the
                // adapter of the item that held this view before.
                binding.rcvTheme.adapter = themeAdapter
                themeAdapter.submitList(item.themes)
                binding.btnAll.setOnClickListener {
                    // The all button passes the whole WidgetItem, while taps on single themes pass
                    // the theme item.
                    onClickEvmeRex(item)
                }
                adapters.add(themeAdapter)
            }
            1 -> {
                binding.layoutList.gone()
                binding.layoutCategory.gone()
                binding.layoutBanner.visible()
                val banners = item.banners
                // Only exactly one banner uses the static image. Zero or two or more banners take
                // the pager branch, so banners[0] is reached only when the list has an element.
                if (banners.size == 1) {
                    // One banner
                    binding.imgBanner.visible()
                    binding.vpgBanner.gone()

                    // The loading animation plays while the banner image loads.
                    Glide.with(context).load(Uri.parse("file:///android_asset/splash1.gif")).into(binding.imgLoading)
                    Glide.with(context).load(banners[0].imageUrl)
                        .listener(object : RequestListener<Drawable> {
                            // Both listener methods hide the loading view and return false, so
                            // Glide still delivers the result or the error to imgBanner.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                binding.imgLoading.gone()
                                return false
                            }

                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                binding.imgLoading.gone()
                                return false
                            }
                        }).into(binding.imgBanner)
                    binding.imgBanner.setOnClickListener {
                        // The click passes the row's WidgetItem, not a single banner.
                        onClickBanner(item)

                    }
                } else {
                    binding.imgBanner.gone()
                    binding.vpgBanner.visible()
                    // Here the lambda parameter shadows the outer item, so the pager reports the
                    // banner entry that was tapped.
                    val bannerAdapter = BannerPagerAdapter(banners) { item ->
                        onClickBanner(item)
                    }
                    binding.vpgBanner.apply {
                        setAdapter(bannerAdapter)
                        isAutoLoop(true)
                        setIndicator(CircleIndicator(context))
                        setPageTransformer(AlphaPageTransformer())
                        // The pager advances every 3000 ms while auto loop is on.
                        setLoopTime(3000)
                    }
                }
            }
            2 -> {
                binding.layoutList.gone()
                binding.layoutBanner.gone()
                binding.layoutCategory.visible()
                val categoryAdapter = ThemeAdapter(0) { item ->
                    onClickCategory(item)
                }
                binding.rcvCategory.adapter = categoryAdapter
                // Category rows ignore the item's data and always show Placeholders.LOADING_ITEMS.
                categoryAdapter.submitList(Placeholders.LOADING_ITEMS)
            }
        }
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

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle?.removeObserver(this)
        lifecycle = null
        // After this, no nested ThemeAdapter is held by this adapter until a type-0 row is bound
        // again.
        adapters.clear()
    }
}
