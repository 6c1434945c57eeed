/*
 * Shows banner images in a carousel adapter: each page first plays the splash1.gif asset as a
 * loading animation, then loads the banner path and hides the animation through ImageLoadListener
 * type 0 once the image arrives; a tap hands the bound BannerItem to onClickBanner.
 */
package app.home.widget

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import app.model3.BannerItem
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(
    data: ArrayList<BannerItem>,
    val onClickBanner: (BannerItem) -> Unit
) : BannerAdapter<BannerItem, BannerHolder>(data) {

    override fun onBindView(holder: BannerHolder, data: BannerItem, position: Int, size: Int) {
        Glide.with(holder.itemView.context).load(Uri.parse("file:///android_asset/splash1.gif"))
            .into(holder.imgLoading)
        Glide.with(holder.itemView.context).load(data.path)
            .listener(ImageLoadListener(0, holder))
            .into(holder.imgBanner)
        holder.imgBanner.setOnClickListener {
            this.onClickBanner(data)
        }
    }

    /**
     * Both image fields are set right after inflation, before any onBindView call reads them.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_widget_banner, parent, false)
        val holder = BannerHolder(view).also {
            it.imgBanner =  view.findViewById(R.id.img_banner)
            it.imgLoading =  view.findViewById(R.id.img_loading)
        }


        return holder
    }
}
