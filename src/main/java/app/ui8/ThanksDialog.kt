/*
 * Shows a bottom sheet inflated from DialogThanksBinding whose btnGotIt button dismisses it.
 * onPrepare and onInitViews do nothing.
 */
package app.ui8

import android.os.Bundle

import app.ui.base.BindingBottomSheetFragment

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogThanksBinding

class ThanksDialog : BindingBottomSheetFragment<DialogThanksBinding>() {

    override fun createBinding() = DialogThanksBinding.inflate(layoutInflater)

    override fun onPrepare(bundle: Bundle?) {
        // no preparation needed
    }

    override fun onSetup() {
        // onSetup is the only hook here that does any work.
        binding.btnGotIt.setOnClickListener { dismiss() }
    }

    override fun onInitViews() {
        // no view initialization needed
    }
}
