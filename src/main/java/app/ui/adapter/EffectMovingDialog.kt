package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.clickNoAnim
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogEffectMovingBinding
import app.ui.base.BaseDialog

/**
 * Shows a list of options with one preselected; the result type offers an index plus an effect
 * value through callback.
 */
class EffectMovingDialog(
    context: Context,
    private val selectedEffect: Int // hiệu ứng đang được chọn
) : BaseDialog<ViewBinding>(context) {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    // callback nhận kết quả
    var callback: (

        (
        selectedItem: String,
        selectedEffect: Int
    ) -> Unit

        )? = null

    // adapter lazy
    val adapter by lazy {
        // Created on first access, so the same adapter instance receives the selected index and is
        // attached to the list.
        FreqChooserAdapter(context)
    }


    override fun createBinding(): ViewBinding =
        DialogEffectMovingBinding.inflate(context.layoutInflater)


    override fun ViewBinding.setupDialog() = this@EffectMovingDialog.setupDialog(this)

    @JvmName("setupDialogViews") fun setupDialog(binding: ViewBinding) {
        val viewBinding = binding as DialogEffectMovingBinding

        // set item đang được chọn
        adapter.selectedIndex = selectedEffect

        // thiết lập recyclerview
        viewBinding.rvSelector.apply {
            // Qualified because inside apply the bare name would resolve to the RecyclerView's own
            // adapter property.
            adapter = this@EffectMovingDialog.adapter
            val lm = LinearLayoutManager(context)
            layoutManager = lm
        }

        // click cancel thì đóng dialog
        viewBinding.tvCancel.clickNoAnim {
            dismiss()
        }

        // Apply hands the selected item and its index to callback, then closes the dialog.
        viewBinding.tvApply.clickNoAnim(listener = ViewClickAction(this, 1))
    }
}
