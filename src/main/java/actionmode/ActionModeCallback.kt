package actionmode

import android.view.Menu
import android.view.MenuItem
import app.ads3.ActionHandler
import menus.MenuModel

/**
 * The callbacks of an action mode run by an [ActionHandler] (appcompat's ActionMode.Callback):
 * app.main2.BannerAdHelper forwards them to a framework ActionMode.Callback.
 */
interface ActionModeCallback {
    fun onCreateActionMode(mode: ActionHandler, menu: MenuModel): Boolean

    fun onPrepareActionMode(mode: ActionHandler, menu: Menu): Boolean

    fun onActionItemClicked(mode: ActionHandler, item: MenuItem): Boolean

    fun onDestroyActionMode(mode: ActionHandler)
}
