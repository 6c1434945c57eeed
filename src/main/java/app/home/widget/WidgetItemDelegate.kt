/*
 * Binds one kind of widget list item per instance: viewType is fixed at construction,
 * createViewBinding inflates the binding class for it, and bindItem casts both the binding and the
 * item back to the classes that viewType expects. For image items, bindItem first plays the
 * splash1.gif asset in imgLoading, then loads the real image with an ImageLoadListener whose type
 * number matches the binding, so the animation hides when the image is ready. Every branch routes
 * a tap on the row to onClick with the bound item.
 */
package app.home.widget

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemWidgetCategoryBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemWidgetTextRounderBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemWidgetTheme2Binding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemWidgetThemeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemWidgetThemeVerticalBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import app.model2.JalveMex
import app.model3.Badge
import app.model3.CategoryItem
import app.ui.base.SongListAdapter

// viewType: 0 category, 1 text, 2 installed theme, 3 online theme, otherwise vertical online theme
class WidgetItemDelegate(
    val viewType: Int,
    val onClick: (Any) -> Unit
) :
    SongListAdapter(3, null) {

    /**
     * ClickForwarder is a Function1<Any?, Unit>, which Kotlin accepts as (Any) -> Unit because the
     * parameter is contravariant; this builds a category list (viewType 0).
     */
    constructor(onClickCategoryOnline: ClickForwarder) : this(0,
        onClickCategoryOnline
    )

    /**
     * Unchecked cast: the callback is invoked with the clicked item. This holds only because type
     * 4 items are always JalveMex.
     */
    constructor(onClickEvmeRex: (JalveMex) -> Unit) : this(
        4,
        onClickEvmeRex as (Any) -> Unit
    )

    /**
     * A vertical online-theme list whose clicks go to a dispatch function (its result is not
     * used).
     */
    constructor(onClickTheme: app.ui.handler.DispatchFunction) : this(
        4,
        { item: Any -> onClickTheme.invoke(item); Unit }
    )

    /**
     * viewData must fit viewType: CategoryItem for 0, VisualizerPreset for 2, JalveMex for
     * 3 and above. Otherwise the cast throws ClassCastException.
     */
    override fun bindItem(
        viewBinding: ViewBinding,
        viewData: Any,
        position: Int,
        context: Context
    ) {
        // The cast in each branch matches the class createViewBinding returned for the same
        // viewType; changing one side alone breaks the cast.
        when (this.viewType) {
            0 -> {
                val binding = viewBinding as ItemWidgetCategoryBinding
                val category = viewData as CategoryItem
                // A nonzero rank is used as a string resource id; 0 falls back to name.
                if (category.rank != 0) {
                    binding.tvName.text = context.getString(category.rank)
                } else {
                    binding.tvName.text = category.name
                }
                // With an empty iconUrl no listener would ever hide the loading view, so it is
                // hidden directly.
                if (category.iconUrl.isNotEmpty()) {
                    Glide.with(context).load(Uri.parse("file:///android_asset/splash1.gif"))
                        .into(binding.imgLoading)
                    // Listener type 1 is the branch of ImageLoadListener that casts to
                    // ItemWidgetCategoryBinding.
                    Glide.with(context).load(category.iconUrl)
                        .listener(ImageLoadListener(1, binding))
                        .into(binding.imgCategory)
                } else {
                    binding.imgLoading.gone()
                    Glide.with(context).load(category.itemCount)
                        .into(binding.imgCategory)
                }
                binding.root.setOnClickListener {
                    this.onClick(category)
                }
            }

            1 -> {
                val binding = viewBinding as ItemWidgetTextRounderBinding
                // viewData may be a CategoryItem or a Badge; for any other class the text is left
                // as it was, but the row still gets a click handler.
                if (viewData is CategoryItem) {
                    binding.tvName.text = viewData.name
                }
                if (viewData is Badge) {
                    // Same rank rule as in the category branch.
                    if (viewData.rank != 0) {
                        binding.tvName.text = context.getString(viewData.rank)
                    } else {
                        binding.tvName.text = viewData.name
                    }
                }
                binding.root.setOnClickListener {
                    // Here onClick gets viewData as is, whatever its class.
                    this.onClick(viewData)
                }
            }

            2 -> {
                val binding = viewBinding as ItemWidgetTheme2Binding
                val jalveMex = viewData as VisualizerPreset
                // INVISIBLE, unlike gone, keeps the icon's space, so the layout does not shift
                // between VIP and non-VIP presets.
                binding.ivIconVip.visibility = if (jalveMex.isVip) View.VISIBLE else View.INVISIBLE
                binding.tvName.text = jalveMex.name
                Glide.with(context).load(Uri.parse("file:///android_asset/splash1.gif"))
                    .into(binding.imgLoading)
                // Rows are reused, and the listener from an earlier bind may have hidden
                // imgLoading, so it is shown again before each load.
                binding.imgLoading.visible()
                Glide.with(context).load(jalveMex.thumbImage)
                    .listener(ImageLoadListener(2, binding))
                    .into(binding.imgTheme)
                // These markers are always hidden for this viewType.
                binding.tvNew.gone()
                binding.imgVip.gone()
                binding.layoutDownloaded.gone()
                binding.root.setOnClickListener {
                    this.onClick(jalveMex)
                }
            }

            3 -> {

                val binding = viewBinding as ItemWidgetThemeBinding
                val jalveMex = viewData as JalveMex
                binding.tvName.text = jalveMex.name
                Glide.with(context).load(Uri.parse("file:///android_asset/splash1.gif"))
                    .into(binding.imgLoading)
                binding.imgLoading.visible()
                // Listener type 3 matches the ItemWidgetThemeBinding cast in ImageLoadListener.
                Glide.with(context).load(jalveMex.version)
                    .listener(ImageLoadListener(3, binding))
                    .into(binding.imgTheme)
                // Each flag sets both states, so a reused row never keeps a marker from the item
                // bound before it.
                if (jalveMex.enabled) {
                    binding.tvNew.visible()
                } else {
                    binding.tvNew.gone()
                }
                if (jalveMex.vip) {
                    binding.imgVip.visible()
                } else {
                    binding.imgVip.gone()
                }
                if (jalveMex.favorite) {
                    binding.tvHot.visible()

                } else {
                    binding.tvHot.gone()
                }
                binding.root.setOnClickListener {
                    this.onClick(jalveMex)
                }
            }

            else -> {
                // Handles viewType 4 and every other value; apart from the binding class and
                // listener type 4, it mirrors the type 3 branch.
                val binding = viewBinding as ItemWidgetThemeVerticalBinding
                val jalveMex = viewData as JalveMex
                binding.tvName.text = jalveMex.name
                Glide.with(context).load(Uri.parse("file:///android_asset/splash1.gif"))
                    .into(binding.imgLoading)
                binding.imgLoading.visible()
                Glide.with(context).load(jalveMex.version)
                    .listener(ImageLoadListener(4, binding))
                    .into(binding.imgTheme)
                if (jalveMex.enabled) {
                    binding.tvNew.visible()
                } else {
                    binding.tvNew.gone()
                }
                if (jalveMex.vip) {
                    binding.imgVip.visible()
                } else {
                    binding.imgVip.gone()
                }
                if (jalveMex.favorite) {
                    binding.tvHot.visible()

                } else {
                    binding.tvHot.gone()
                }
                binding.root.setOnClickListener {
                    this.onClick(jalveMex)
                }
            }
        }
    }

    /**
     * Inflating with attachToParent false uses the parent's layout params but leaves attaching the
     * view to the list.
     */
    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        return when (viewType) {
            0 -> {
                ItemWidgetCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
            1 -> {
                ItemWidgetTextRounderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
            2 -> {
                ItemWidgetTheme2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            3 -> {
                ItemWidgetThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            else -> {
                // Any viewType above 3 or below 0 gets the vertical layout, matching the else
                // branch of bindItem.
                ItemWidgetThemeVerticalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

        }
    }
}
