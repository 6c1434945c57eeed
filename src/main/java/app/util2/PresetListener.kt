package app.util2

import android.media.audiofx.BassBoost
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.Virtualizer
import android.util.Log
import androidx.appcompat.widget.SearchView
import app.audio.AudioEffectManager
import app.audio.PresetEntry
import app.player.PlayerHolder
import app.search.SearchFragment
import com.h6ah4i.android.media.IBasicMediaPlayer
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayer
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityAudioEffectSettingsBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import effect.EnhancerEffect

/**
 * Multi-purpose callback whose behaviour depends on [kind]; [target] holds the object it works on.
 *
 * Kind 7: the search box listener of the search screen (target: SearchFragment). Kind 17: the
 * preset list listener of the audio effect screen (target: AudioEffectActivity). Kind 30: the
 * factory of the player's audio effects (target: the OpenSLMediaPlayerContext).
 */
class PresetListener : SearchView.OnQueryTextListener {

    /**
     * Selects the behaviour. Each constructor fixes a kind and a target of the type that kind
     * casts to.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    companion object {
        @JvmStatic
        fun checkPlayer(player: IBasicMediaPlayer?) {
            // Both checks throw IllegalArgumentException, so callers can cast to OpenSLMediaPlayer
            // afterwards.
            if (player == null) {
                throw IllegalArgumentException("The argument 'player' is null")
            }
            if (player !is OpenSLMediaPlayer) {
                throw IllegalArgumentException("The player is not instance of OpenSLMediaPlayer")
            }
        }
    }

    /** Kind 30: the player context that the effects are made for. */
    val playerContext: Any?
        get() = target

    fun createBassBoost(player: IBasicMediaPlayer?): EnhancerEffect {
        checkPlayer(player)
        // checkPlayer has already rejected null and non-OpenSL players, so this cast cannot fail.
        // The session id ties the effect to that player.
        val sessionId = (player as OpenSLMediaPlayer).audioSessionId
        val boost = BassBoost(0, sessionId)
        val owner = EnhancerEffect(boost, EnhancerEffect.KIND_BASS_BOOST)
        // Starts at zero strength. An IllegalStateException is only logged, and the holder is
        // still returned.
        try {
            (owner.effect as BassBoost).setStrength(0.toShort())
        } catch (e: IllegalStateException) {
            Log.e("StandardBassBoost", "initializeForCompat()", e)
        }
        return owner
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        val viewModel = (target as SearchFragment).getViewModel()
        // Unlike onQueryTextChange, a null query here throws instead of being ignored.
        viewModel.searchQueryLiveData.value = query!!
        return false
    }

    fun createLoudnessEnhancer(player: IBasicMediaPlayer?): EnhancerEffect {
        checkPlayer(player)
        val sessionId = (player as OpenSLMediaPlayer).audioSessionId
        val enhancer: LoudnessEnhancer? = try {
            LoudnessEnhancer(sessionId)
        } catch (e: RuntimeException) {
            Log.w("LoudEnhancerCompatKK", "Failed to instantiate loudness enhancer class", e)
            null
        }
        // Any RuntimeException from the constructor ends up as an UnsupportedOperationException.
        if (enhancer == null) {
            throw UnsupportedOperationException("LoudnessEnhancer is not supported")
        }
        return EnhancerEffect(enhancer, EnhancerEffect.KIND_LOUDNESS)
    }

    override fun onQueryTextChange(query: String?): Boolean {
        if (query != null) {
            val fragment = target as SearchFragment
            fragment.getViewModel().searchQueryLiveData.value = query
            fragment.getViewModel().search(query)
        }
        return false
    }

    fun createVirtualizer(player: IBasicMediaPlayer?): EnhancerEffect {
        checkPlayer(player)
        val sessionId = (player as OpenSLMediaPlayer).audioSessionId
        val virtualizer = Virtualizer(0, sessionId)
        val owner = EnhancerEffect(virtualizer, EnhancerEffect.KIND_VIRTUALIZER)
        try {
            (owner.effect as Virtualizer).setStrength(750.toShort())
        } catch (e: IllegalStateException) {
            Log.e("StandardVirtualizer", "initializeForCompat()", e)
        }
        return owner
    }

    fun applyPreset(preset: PresetEntry) {
        // The custom preset is ignored. For other presets the effect is applied only while the
        // playback service exists.
        if (preset.index != AudioEffectManager.CUSTOM_PRESET.toInt()) {
            val activity = target as AudioEffectActivity
            (activity.binding as ActivityAudioEffectSettingsBinding).tvHeader.text = preset.title
            val index = preset.index.toShort()
            val service = PlayerHolder.service
            if (service != null) {
                service.playerManager?.audioEffects?.applyPreset(index)
            }
        }
    }
}
