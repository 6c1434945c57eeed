/*
 * Routes clicks on the equalizer screen by a fixed action code. 0 closes the activity, and 1 or 2
 * forward the click to the power spinner or the header view by running their own listeners. Any
 * other code logs a save event to analytics and opens the preset save dialog.
 */
package equalizer

import android.view.View
import app.bootstrap.AppBootstrap
import app.ui.base.BindingDialogFragment
import app.ui5.PresetSaveDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.App
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityAudioEffectSettingsBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogPrineNoSaveBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity

class EqualizerClickListener(val activity: AudioEffectActivity, private val action : Int) : View.OnClickListener {

    override fun onClick(view: View?) {



        activity.apply {

            when(action){
                    0->finish()
                    // The cast assumes the activity's binding is the settings-screen binding;
                    // callOnClick runs whatever click listener that view already has.
                    1-> (binding as ActivityAudioEffectSettingsBinding).powerSpinner.callOnClick()
                    2-> (binding as ActivityAudioEffectSettingsBinding).tvHeader.callOnClick()
                    else -> {

                        AppBootstrap.analyticsParams.apply {


                            FirebaseAnalytics.getInstance(App.appContext()).logEvent("equalizer_save", this)
                        }

                        val dialog: BindingDialogFragment<DialogPrineNoSaveBinding> = PresetSaveDialog()
                        dialog.show(supportFragmentManager, PresetSaveDialog::class.java.simpleName)
                    }
                }

        }

    }


}
