/*
 * A non-cancelable dialog that loads an image for another app, taken from stored preferences, and
 * handles its OK button through ClickHandler mode 22.
 */
package ui.redirect

import app.ui.base.BindingDialogFragment
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogRedirectUserBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.task.ClickHandler
import app.media.PlayerPrefs

@AndroidEntryPoint
class ShareFragment : BindingDialogFragment<DialogRedirectUserBinding>() {

    @Inject
    lateinit var sharedPref: PlayerPrefs

    /**
     * Assigned in onSetup, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics

    override fun inflateBinding(): DialogRedirectUserBinding {
        return DialogRedirectUserBinding.inflate(layoutInflater)
    }

    override fun onSetup() {
        analytics = FirebaseAnalytics.getInstance(requireContext())
        // The image source comes from this stored value and is loaded into imgNewApp.
        val transferApp = sharedPref.getTransferApp()
        Glide.with(requireContext())
            .load(transferApp.imageTransfer)
            .b()
            .k(R.drawable.bg_navigation_newapp)
            .into(getBinding().imgNewApp)
        // This is the only dismissal route the dialog defines, because back and outside touches
        // are disabled in onStart.
        getBinding().btnOk.setOnClickListener(ClickHandler(22, this))
    }

    override fun onStart() {
        super.onStart()
        // The flag is set on every start, so back presses and outside touches cannot close the
        // dialog.
        isCancelable = false
    }
}
