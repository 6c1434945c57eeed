/*
 * Drives one animated value, effectValue, from a list of timed scripts read from the effect's
 * JSON. onCreateFromJson parses the script array with Gson and pairs each Script with a
 * ScriptRunner. Each frame, update advances only the runner at iRunner. That runner waits out its
 * delay, interpolates from fromValue to toValue over duration, then sleeps. When it reports done,
 * the effect moves to and restarts the next runner, wrapping to the first after the last. Times
 * are in milliseconds.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.badlogic.gdx.Gdx
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getJsonArrayOrNull
import org.json.JSONObject

abstract class ScriptingEffect : Effect() {
    private val scripts: MutableList<Script> by lazy { mutableListOf<Script>() }
    private val scriptRunners: MutableList<ScriptRunner> by lazy { mutableListOf<ScriptRunner>() }

    /**
     * Index of the only runner that advances each frame; it starts at 0 and wraps back to 0 after
     * the last runner.
     */
    private var iRunner = 0

    /**
     * Written only once a runner is past its delay, so it keeps its last value through the delay
     * and sleep phases.
     */
    var effectValue = 0f

    override fun onCreateFromJson(jsonObject: JSONObject) {
        val scriptArray = jsonObject.getJsonArrayOrNull(EffectProps.SCRIPT)
        // Without a script array, the existing scripts and runners stay as they were.
        if (scriptArray != null) {
            scripts.clear()
            scriptRunners.clear()
            // Malformed script JSON leaves both lists empty
            val parsedScripts: List<Script>? = try {
                Gson().fromJson(scriptArray.toString(), object : TypeToken<List<Script>>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
            if (parsedScripts != null) {
                scripts.addAll(parsedScripts)
                scriptRunners.addAll(scripts.map { ScriptRunner(it) })
            }
        }
    }

    override fun update() {
        super.update()

        val size = scriptRunners.size

        // With no runners the range is empty, so update does nothing.
        if (iRunner in 0 until size) {
            if (scriptRunners[iRunner].update()) {
                // Done
                iRunner++

                if (iRunner > scriptRunners.lastIndex) {
                    iRunner = 0
                }

                // Only the incoming runner is reset; the finished one keeps its SLEEP state until
                // its turn comes round again. With a single script, the same runner restarts.
                scriptRunners[iRunner].restart()
            }
        }
    }

    enum class State {
        DELAY,
        RUNNING,
        SLEEP
    }

    inner class ScriptRunner(private val script: Script) {

        var state = State.DELAY
        private var sleepDelta: Float = 0f
        private var delayDelta: Float = 0f
        private var deltaEffect: Float = 0f

        fun restart() {
            state = State.DELAY
            deltaEffect = 0f
            delayDelta = 0f
            sleepDelta = 0f
        }

        fun update(): Boolean {
            // libGDX gives seconds since the last frame; multiplying by 1000 puts it in the same
            // milliseconds as delay, duration and sleep.
            val deltaTime = Gdx.graphics.deltaTime * 1000

            if (state == State.SLEEP) {
                if (sleepDelta < script.sleep) {
                    sleepDelta += deltaTime
                } else {
                    return true
                }
            } else {
                delayDelta += deltaTime
                // delayDelta keeps growing during the pass, so once it passes delay the runner
                // stays out of DELAY until restart.
                if (delayDelta < script.delay) {
                    state = State.DELAY
                } else {
                    deltaEffect += deltaTime

                    if (deltaEffect > script.duration) {
                        deltaEffect = 0f
                        delayDelta  = 0f
                        sleepDelta  = 0f

                        // The runner sleeps after each pass; with no sleep, the next update
                        // reports it done at once and the sequence moves to the next script.
                        state = State.SLEEP
                    } else {
                        state = State.RUNNING
                    }

                    // Example: fromValue 0, toValue 1, duration 200 and deltaEffect 50 give 0.25.
                    // On the frame that ends a pass, deltaEffect was just reset, so the value
                    // written is fromValue.
                    effectValue = script.fromValue + (script.toValue - script.fromValue) * (deltaEffect / script.duration)
                }
            }

            return false
        }
    }

    object EffectProps {
        const val SCRIPT    = "script"
    }


    class Script(
        @SerializedName("delay")  private val _delay  : Float?,
        val fromValue : Float,
        val toValue   : Float,
        val duration  : Float,
        @SerializedName("repeat") private val _repeat : Float?,
        @SerializedName("sleep")  private var  _sleep : Float?
    ) {
        /**
         * Absent delay and sleep in the JSON read as 0; an absent repeat reads as -1.
         */
        val delay: Float
            get() = _delay ?: 0f

        val repeat: Any
            get() = _repeat ?: -1

        var sleep: Float
            get() = _sleep ?: 0f
            set(value) {
                _sleep = value
            }
    }
}
