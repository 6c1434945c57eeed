/*
 * Supplies banner pages for a list of visualizer presets, each showing an animated loading image
 * while the preset's preview loads. onCreateHolder inflates a page and wires the holder's image
 * views, and onBindView fills them for each preset.
 */
package app.soltetro

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.home.widget.ImageLoadListener
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.youth.banner.adapter.BannerAdapter

class ThemeDetailBannerAdapter(dataList: List<VisualizerPreset>) : BannerAdapter<VisualizerPreset, ThemeDetailViewHolder>(dataList) {

    override fun onBindView(holder: ThemeDetailViewHolder, data: VisualizerPreset, position: Int, size: Int) {
        // The bundled GIF goes into imgLoading before the preview request starts, so the page
        // shows something while the preview loads; ImageLoadListener receives the holder along
        // with Glide's load result.
        Glide.with(holder.itemView.context).load(Uri.parse("file:///android_asset/splash1.gif")).into(holder.imgLoading)
        Glide.with(holder.itemView.context).load(data.previewImage).listener(
            ImageLoadListener(6, holder)
        ).into(holder.imgTheme)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ThemeDetailViewHolder {
        // attachToRoot is false because the banner adds the returned view to parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_theme_detail, parent, false)
        return ThemeDetailViewHolder(view).apply {
            imgTheme = view.findViewById(R.id.img_theme)
            view.findViewById<TextView>(R.id.tv_name)
            imgLoading = view.findViewById(R.id.img_loading)
        }
    }
}
