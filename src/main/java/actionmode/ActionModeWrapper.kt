package actionmode

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import app.ads3.ActionHandler

/**
 * A framework [ActionMode] over an [ActionHandler] (appcompat's SupportActionModeWrapper): every
 * call goes to [mode], so a framework ActionMode.Callback can drive it.
 */
class ActionModeWrapper(val context: Context, val mode: ActionHandler) : ActionMode() {
    override fun setTitle(title: CharSequence?) = mode.setTitle(title)

    override fun setTitle(resId: Int) = mode.setTitleRes(resId)

    override fun setSubtitle(subtitle: CharSequence?) = mode.setSubtitle(subtitle)

    override fun setSubtitle(resId: Int) = mode.setSubtitleRes(resId)

    override fun setCustomView(view: View?) = mode.setCustomView(view)

    override fun invalidate() = mode.invalidate()

    override fun finish() = mode.dismiss()

    /** An ActionHandler keeps no menu of its own. */
    override fun getMenu(): Menu = throw UnsupportedOperationException("${mode.javaClass.name} has no menu")

    override fun getTitle(): CharSequence? = mode.title

    override fun getSubtitle(): CharSequence? = mode.subtitle

    override fun getCustomView(): View? = mode.customView

    override fun getMenuInflater(): MenuInflater = mode.menuInflater
}
