package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view

import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.GlyphLayout
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getIntOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getStringOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toGDXColor
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import org.json.JSONObject
import visualizer3.GdxApp

/**
 * A line of live text ("class": "TextView" in a SimpleLayer, and the clock of MusicTimerView),
 * drawn each frame with libGDX's bundled bitmap font, centred on the model's position. Unlike
 * BitmapTextView, whose text is a picture made in the editor, the text here can change every
 * frame. The layer has begun the sprite batch when onDraw runs.
 */
class TextView(gdxApp: GdxApp) : Model(gdxApp) {

    var text: String = ""

    /** The font the preset names; the bundled font is the only one drawn. */
    var font: Int = 0

    /** The text height as a percentage of the screen width, as in BitmapTextView. */
    var textSize: Float = 5.0f

    var textColor: String = "#FFFFFF"

    private val bitmapFontDelegate = lazy { BitmapFont() }
    private val bitmapFont by bitmapFontDelegate
    private val layout by lazy { GlyphLayout() }

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        jsonObject.getStringOrNull(BitmapTextView.ModelProps.KEY_TEXT)?.let { text = it }
        jsonObject.getIntOrNull(BitmapTextView.ModelProps.KEY_FONT)?.let { font = it }
        jsonObject.getFloatOrNull(BitmapTextView.ModelProps.KEY_TEXT_SIZE)?.let { textSize = it }
        jsonObject.getStringOrNull(BitmapTextView.ModelProps.KEY_TEXT_COLOR)?.let { textColor = it }
    }

    override fun toJsonObject(): JSONObject {
        return super.toJsonObject().apply {
            put(BitmapTextView.ModelProps.KEY_TEXT, text)
            put(BitmapTextView.ModelProps.KEY_FONT, font)
            put(BitmapTextView.ModelProps.KEY_TEXT_SIZE, textSize)
            put(BitmapTextView.ModelProps.KEY_TEXT_COLOR, textColor)
        }
    }

    override fun onDraw(delta: Float) {
        if (text.isEmpty()) return
        val batch = gdxApp.drawingBatchManager.spriteBatch()
        // The bundled font's glyphs are about 15 px high; they are scaled to the wanted height.
        val wantedHeight = gdxApp.width * textSize / 100f * (scaleX + scaleByEffect)
        bitmapFont.data.setScale(1f)
        val scale = (wantedHeight / bitmapFont.capHeight.coerceAtLeast(1f)).coerceAtLeast(0.01f)
        bitmapFont.data.setScale(scale)
        bitmapFont.color = textColor.toGDXColor().apply { a = alpha }
        layout.setText(bitmapFont, text)
        bitmapFont.draw(
            batch,
            layout,
            position.x + dx - layout.width / 2f,
            position.y + dy + layout.height / 2f
        )
    }

    override fun dispose() {
        super.dispose()
        if (bitmapFontDelegate.isInitialized()) bitmapFont.dispose()
    }
}
