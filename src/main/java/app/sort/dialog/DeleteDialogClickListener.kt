/*
 * Click handler shared by both buttons of DeleteDialogFragment: actionType 0 empties the queue
 * shown by the parent ExportFragment and then closes the dialog, while any other value only closes
 * it.
 */
package app.sort.dialog

import android.view.View
import app.model2.QueueChangedEvent
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import org.greenrobot.eventbus.EventBus

class DeleteDialogClickListener(
    private val dialog: DeleteDialogFragment,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val queue = dialog.queueDialog
                // queueDialog is null when the dialog is not hosted by an ExportFragment; in that
                // case delete only dismisses.
                if (queue != null) {
                    val viewModel = queue.viewModel
                    viewModel.resetSongCache()

                    val adapter = queue.queueSongAdapter
                    adapter.items.clear()
                    // Every row was removed, so the whole list is refreshed before other EventBus
                    // subscribers are told.
                    adapter.notifyDataSetChanged()

                    EventBus.getDefault().post(QueueChangedEvent())

                    queue.refreshEmptyState()
                    queue.binding.tvNoData.visibleBy(queue.queueSongAdapter.items.isEmpty())
                }
                dialog.dismiss()
            }

            else   -> {
                dialog.dismiss()
            }
        }
    }

}
