package ui.menu

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplayFromMillis
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogSetRingtoneBinding
import seekbar.TimeRangeListener
import storage.RingtoneFragment

// Shared callback object; `kind` and the type of `target` select which owner is served.
// Kind 3: the time labels of the ringtone cutter (target: RingtoneFragment), fed by its seek bar.
public class MenuDispatcher(public val kind: Int, public val target: Any) :
    TimeRangeListener {

    /**
     * The dialog's duration label always shows endTime minus startTime, so each end change
     * refreshes it too.
     */
    public override fun setEndTimeText(ms: Int) {
        val binding = (target as RingtoneFragment).binding as BottomSheetDialogSetRingtoneBinding
        binding.tvTimeEnd.text = ms.getDurationDisplayFromMillis()
        binding.tvTimeAudio.text =
            (binding.sbTimeAudio.endTime - binding.sbTimeAudio.startTime).toInt()
                .getDurationDisplayFromMillis()
    }

    /**
     * Mirrors setEndTimeText: the duration label is recomputed after each start change.
     */
    public override fun setStartTimeText(ms: Int) {
        val binding = (target as RingtoneFragment).binding as BottomSheetDialogSetRingtoneBinding
        binding.tvTimeStart.text = ms.getDurationDisplayFromMillis()
        binding.tvTimeAudio.text =
            (binding.sbTimeAudio.endTime - binding.sbTimeAudio.startTime).toInt()
                .getDurationDisplayFromMillis()
    }
}
