/*
 * Shows a dialog that lists what changed in the update. The base dialog inflates the binding,
 * onPrepare fills the list from a string-array resource, and the "got it" button closes the
 * dialog.
 */
package app.ui10

import android.os.Bundle
import android.util.Log
import app.ui.base.BindingDialogFragment as BaseBindingDialog
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogAfterUpdateVersionBinding

class AfterUpdateVersionDialog : BaseBindingDialog<DialogAfterUpdateVersionBinding>() {
    /**
     * Set in onPrepare; reading it before then throws because it is lateinit.
     */
    lateinit var adapter: DescriptionAdapter

    public override fun onInitViews() {}

    public override fun onSetup() {
        getBinding().tvGotIt.setOnClickListener {
            dismiss()
        }
    }

    public override fun createBinding(): DialogAfterUpdateVersionBinding {
        return DialogAfterUpdateVersionBinding.inflate(layoutInflater)
    }

    public override fun onPrepare(args: Bundle?) {
        // Mode 3 and a null list go to the base adapter unchanged; the rows arrive later through
        // submitData.
        adapter = DescriptionAdapter(3, null)
        getBinding().rvDescriptionUpdate.adapter = adapter
        // context is null once the fragment is detached, so the array can be null and the list
        // then stays empty.
        val descriptionArray = context?.resources?.getStringArray(R.array.list_description_update)
        Log.d("initConfig11111", "initConfig: $descriptionArray")
        if (descriptionArray != null) {
            adapter.submitData(descriptionArray.toList())
        }
    }
}
