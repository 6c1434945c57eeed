/*
 * One holder class serves both grid cells. The constructor picked by binding type fixes kind, and
 * bind branches on it. It either wires an add-more click, or loads, borders and wires a sprite
 * cell. These kind numbers are the reverse of the adapter's view types: kind 1 is the sprite
 * layout and kind 0 is the add-more layout.
 */
package app.ui.adapter2

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAddMoreSpriteBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSpriteManagerBinding

import app.ui.base2.BindingViewHolder

class SpriteViewHolder : BindingViewHolder {

    private val kind: Int
    private val adapter: SpriteAdapter

    constructor(adapter: SpriteAdapter, binding: ItemSpriteManagerBinding) : super(binding) {
        this.kind = 1
        this.adapter = adapter
    }

    constructor(adapter: SpriteAdapter, binding: ItemAddMoreSpriteBinding) : super(binding) {
        this.kind = 0
        this.adapter = adapter
    }

    override fun bind(binding: ViewBinding, item: Any?, position: Int) {
        when (kind) {
            0 -> {
                with(binding as ItemAddMoreSpriteBinding) {
                    // Add-more rows are made only for null items, so sprite is null here and
                    // ClickHandler reports null with the row.
                    val sprite = item as String?
                    root.onAvoidDoubleClick(click = ClickHandler(adapter, sprite, position, 0))
                }
            }
            else -> {
                with(binding as ItemSpriteManagerBinding) {
                    val sprite = item as String?
                    val owner = adapter
                    Glide.with(owner.context).load(sprite).into(imgSprite)
                    // The border reflects the selection only as of this bind. ClickHandler redraws
                    // the rows to move it.
                    viewBorder.setSelected(sprite == owner.selectedSprite)
                    root.onAvoidDoubleClick(click = ClickHandler(owner, sprite, position, 1))
                }
            }
        }
    }

}
