/*
 * Shows the player's current position as mm:ss text. Creation and drawing are handed to an inner
 * text view whose font is set to 7, and each frame formats the position and assigns it before
 * drawing.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import visualizer3.GdxApp
import app.player.PlayerHolder
import org.json.JSONObject

class MusicTimerView(gdxApp: GdxApp) : Model(gdxApp) {
    companion object {
        const val TAG = "MusicTimerView"
    }

    private val textView: TextView by lazy {
        TextView(gdxApp).apply {
            font = 7
        }
    }

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        textView.onCreateModel(jsonObject)
    }

    override fun onDraw(delta: Float) {
        super.onDraw(delta)
        // With no service or player manager, or a position of -1, the text is 00:00. For example,
        // 125000 ms gives second 125, m 2 and s 5, so the text is "02:05". Minutes have no cap, so
        // 123 minutes prints as "123:..".
        textView.text = (PlayerHolder.mService?.playerManager?.let {
            val duration = it.currentPosition()
            if (duration == -1) "00:00"
            else {
                val second = duration / 1000
                val s = second % 60
                val m = second / 60
                "${m / 10}${m % 10}:${s / 10}${s % 10}"
            }
        } ?: "00:00")
        textView.onDraw(delta)
    }
}
