package app.billing

import android.content.Context
import android.content.Intent
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip.BillingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip.VipActivity

/** Intents that open the VIP screens. */
object BillingIntents {
    /** The purchase screen, where the user picks a subscription. */
    @JvmStatic
    fun newIntent(context: Context): Intent = Intent(context, BillingActivity::class.java)

    /** Same as [newIntent]; the name the settings entries use. */
    @JvmStatic
    fun create(context: Context): Intent = newIntent(context)

    /** The screen shown to a user who already owns VIP. */
    @JvmStatic
    fun premiumIntent(context: Context): Intent = Intent(context, VipActivity::class.java)
}
