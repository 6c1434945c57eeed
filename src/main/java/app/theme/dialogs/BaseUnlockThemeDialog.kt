/*
 * Bottom-sheet base for unlock dialogs that run a countdown. On attach it picks the host activity
 * as the unlock callback, or else the parent fragment. On create it starts loading a rewarded ad.
 * The timer starts when the view is created and is cancelled when the view is destroyed.
 * Subclasses react through onTick and onTimerFinished, which do nothing here.
 */
package app.theme.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ads3.InterRewardAd
import app.sheet.BottomSheetBaseFragment
import app.sleeptimer.MultiModeCountDownTimer
import javax.inject.Inject

abstract class BaseUnlockThemeDialog : BottomSheetBaseFragment() {
    @Inject
    lateinit var rewardInter: InterRewardAd
    var listener: UnlockPresetListener? = null
    /**
     * One timer is created with the dialog instance and lives as long as it. start() is called on
     * every view creation and cancel() on every view teardown.
     */
    val countDownTimer = MultiModeCountDownTimer(this)

    open fun onTick(l: Long) {}
    open fun onTimerFinished() {}
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity receives the callbacks; otherwise the parent fragment does.
        try {
            listener = context as UnlockPresetListener
        } catch (e: Exception) {
            try {
                listener = parentFragment as UnlockPresetListener
            } catch (ignored: Exception) {
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs after onAttach, so requireActivity finds the host here.
        rewardInter.loadAd(requireActivity())
    }


    final override fun onDestroyView() {
        // The method is final, so no subclass can skip cancelling the timer before the view is
        // torn down.
        countDownTimer.cancel()
        super.onDestroyView()
    }

    /**
     * super is not called here, so an overriding subclass must call super for the countdown to
     * start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        countDownTimer.start()
    }
}
