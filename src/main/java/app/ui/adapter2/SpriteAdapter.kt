/*
 * Shows sprite strings as grid cells. A null item becomes an "add more" cell and every other item
 * becomes a sprite cell. getItemViewType picks the layout, and onCreateViewHolder inflates it and
 * sizes the cell from the screen width. selectedSprite is the shared selection: SpriteViewHolder
 * reads it to draw a border, and ClickHandler writes it on a tap.
 */
package app.ui.adapter2

import app.ui.base2.BindingViewHolder

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.dimenInt
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getLayoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAddMoreSpriteBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSpriteManagerBinding

import app.media.PlayerPrefs
import app.res.DimenIds
import app.ui.base2.BaseListAdapter

class SpriteAdapter(context: FragmentActivity, private val prefs: PlayerPrefs) : BaseListAdapter(context) {

    private val spacing = context.dimenInt(DimenIds.dp4)
    var selectedSprite: String? = null

    // a null item stands for the "add more" entry
    override fun getItemViewType(position: Int): Int = if (items[position] == null) 1 else 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Each attach starts with no highlighted sprite, and the selection is cleared before the
        // base class handles the attach.
        selectedSprite = null
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        val viewHolder = when (viewType) {
            0 -> SpriteViewHolder(
                this, ItemSpriteManagerBinding.inflate(
                    parent.context.getLayoutInflater(), parent, false
                )
            )

            else -> {
                SpriteViewHolder(
                    this, ItemAddMoreSpriteBinding.inflate(
                        parent.context.getLayoutInflater(), parent, false
                    )
                )
            }
        }

        val viewWrapper = viewHolder.binding.root
        val layoutParam = viewWrapper.layoutParams
        val xCount = 4
        // For example, with a width of 1080 and spacing of 8 px: 1080 / 4 = 270, minus 8 * 4 = 32,
        // gives 238. The result is truncated only after the float subtraction.
        layoutParam.height = (prefs.getScreenWidth() / xCount.toFloat() - spacing * xCount).toInt()
        viewWrapper.layoutParams = layoutParam

        return viewHolder
    }

}
