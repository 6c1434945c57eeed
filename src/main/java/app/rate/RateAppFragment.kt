package app.rate

import android.os.Bundle
import app.media.PlayerPrefs
import app.task.ClickHandler
import app.ui.base.BindingDialogFragment
import app.ui.handler.DispatchFunction
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogRateUsBinding
import javax.inject.Inject

/**
 * The rate-us dialog: the user picks stars, then "rate" (ClickHandler kind 17: a low rating stays
 * in the app as a RateAppEvent, which MainActivity answers with the feedback screen, four stars or
 * more open the store page) or "later", which asks again a day later ("show_rate_time").
 */
class RateAppFragment : BindingDialogFragment<DialogRateUsBinding>() {

    @Inject
    lateinit var sharedPref: PlayerPrefs

    /** Stars chosen so far (0 until the user touches the bar). */
    var rating: Float = 0f

    /** True once the user has chosen a rating. */
    var isRated: Boolean = false

    /** True while the dialog is up; cleared when it is answered. */
    var rateDialogVisible: Boolean = false

    override fun createBinding(): DialogRateUsBinding = DialogRateUsBinding.inflate(layoutInflater)

    override fun onPrepare(savedState: Bundle?) {
        rateDialogVisible = true
        if (savedState != null) {
            rating = savedState.getFloat("rating", 0f)
            isRated = rating > 0f
            getBinding().ratingBar.rating = rating
        }
        updateRating()
    }

    override fun onSetup() {
        // A change of the stars goes through DispatchFunction kind 13: marks it rated, updates.
        getBinding().ratingBar.setOnRatingBarChangeListener { _, _, fromUser ->
            if (fromUser) DispatchFunction(13, this).invoke(null)
        }
        getBinding().tvRate.setOnClickListener(ClickHandler(17, this))
        getBinding().tvLater.setOnClickListener { askLater() }
        getBinding().ivCollapse.setOnClickListener { askLater() }
    }

    /** Closed without rating: the prompt is due again one day from now (PlayerPrefs.shouldShowRate). */
    private fun askLater() {
        sharedPref.prefs.edit().putLong("show_rate_time", System.currentTimeMillis()).apply()
        rateDialogVisible = false
        dismissDialog()
    }

    /** Reads the stars from the bar; the rate button only works once a rating is chosen. */
    fun updateRating() {
        rating = getBinding().ratingBar.rating
        getBinding().tvRate.isEnabled = isRated && rating > 0f
        getBinding().tvRate.alpha = if (getBinding().tvRate.isEnabled) 1f else 0.5f
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("rating", rating)
    }
}
