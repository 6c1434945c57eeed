package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import toolbar.ToolBarMenuItem

/**
 * The editor panels' tool bar: a back button at the start and action icons at the end, added
 * with addMenuItem.
 */
class ToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var backListener: (() -> Unit)? = null
    private val menuItems = ArrayList<ToolBarMenuItem>()
    private val iconSize = (40 * resources.displayMetrics.density).toInt()
    private val iconPadding = (8 * resources.displayMetrics.density).toInt()

    private val backButton = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        setOnClickListener { onNavigationClick(this@ToolBar, it) }
    }

    private val menuContainer = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton, LayoutParams(iconSize, iconSize))
        addView(menuContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Adds an action icon at the end of the bar; a tap runs the item's action. */
    fun addMenuItem(item: ToolBarMenuItem) {
        val button = ImageView(context).apply {
            setImageResource(item.icon)
            tag = item.id
            setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            setOnClickListener { onMenuItemClick(item, it) }
        }
        menuItems.add(item)
        menuContainer.addView(button, LayoutParams(iconSize, iconSize))
        showEnabled(menuItems.lastIndex)
    }

    /**
     * Lets [update] change the item at [index] (null when there is none), e.g. enable it, and
     * shows the result.
     */
    fun updateItemAt(index: Int, update: (ToolBarMenuItem?) -> Any?) {
        update(menuItems.getOrNull(index))
        showEnabled(index)
    }

    private fun showEnabled(index: Int) {
        val item = menuItems.getOrNull(index) ?: return
        val button = menuContainer.getChildAt(index) ?: return
        button.isEnabled = item.enabled
        button.alpha = if (item.enabled) 1f else 0.5f
    }

    /** What the back button does. */
    fun setOnBackListener(listener: () -> Unit) {
        backListener = listener
    }

    companion object {
        @JvmStatic
        fun onNavigationClick(toolBar: ToolBar, view: View) {
            toolBar.backListener?.invoke()
        }

        @JvmStatic
        fun onMenuItemClick(item: ToolBarMenuItem, view: View) {
            if (item.enabled) item.onClick()
        }
    }
}
