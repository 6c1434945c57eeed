package app.home.widget

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * A page of the store's banner carousel (BannerImageAdapter): the banner picture and the loading
 * animation shown until it arrives. The adapter looks the views up once, when it makes the holder.
 */
class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var imgBanner: ImageView
    lateinit var imgLoading: ImageView
}
