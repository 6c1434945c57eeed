package app.soltetro

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * A page of the installed-theme detail carousel (ThemeDetailBannerAdapter): the preset's preview
 * and the loading animation shown until it arrives.
 */
class ThemeDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var imgTheme: ImageView
    lateinit var imgLoading: ImageView
}
