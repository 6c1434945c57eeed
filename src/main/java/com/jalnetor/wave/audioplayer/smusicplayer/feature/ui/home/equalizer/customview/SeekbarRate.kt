/*
 * Draws a vertical level meter as horizontal bars stacked from the bottom up, lighting the bars
 * whose position falls within the current progress. Each full-width big bar is followed by
 * smallPoint inset small bars, and with addNumber set the bottom, middle and top positions show
 * labels instead. setProgress stores the value and invalidates, so onDraw rebuilds everything from
 * the view size.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.core.ThemeManager
import app.res.StringResources

class SeekbarRate : View {
    var totalBigPoint: Int = 7
    var maxProcess: Int = 1000
    var process: Int = 500
    var smallPoint: Int = 2

    var pointHeight = 6
    val widthSmallPoint = 8
    var addNumber: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width: Int = this.getWidth()
        val height: Int = this.getHeight()
        val i = 1
        // With the defaults, 7 big bars and 2 small bars between each pair give 7 + 6 * 2 = 19
        // positions.
        val totalSmallPoint: Int =
            this.totalBigPoint + (this@SeekbarRate.totalBigPoint - i) * this.smallPoint
        // Position i sits i * gap pixels above the bottom edge; integer division can leave unused
        // space at the top.
        val gap = height / totalSmallPoint
        // Progress covered by one position: with maxProcess 1000 and 19 positions this is 52.
        val gap2 = maxProcess / totalSmallPoint
        // Cycles through 0..smallPoint, and 0 marks a big bar, so with smallPoint 2 the indices 0,
        // 3, 6 ... 18 are big.
        var count_small = 0
        for (i in 0 until totalSmallPoint) {
            val paint = Paint()
            // First, middle and last positions show a text label instead of a bar when enabled
            if ((i == 0 || i == totalSmallPoint / 2 || i == totalSmallPoint - 1) && addNumber) {
                val text: String = if (i == 0)
                    context.getString(StringResources.hz_rate_under_15)
                else if (i == totalSmallPoint / 2)
                    context.getString(StringResources.hz_rate_0)
                else
                    context.getString(StringResources.hz_rate_15)
                paint.color = ThemeManager.getPrimaryBgColor(context)
                val itemLengthFastSpeed = gap.toFloat()
                paint.textSize = itemLengthFastSpeed
                val xText = ((width - paint.measureText(text)) / 2)
                var yText = 0F
                // The bottom label sits on the bottom edge, the middle one is shifted 10 px down
                // and the top one 10 px up from their positions.
                yText = if (i == 0) {
                    height.toFloat()
                } else if (i == totalSmallPoint / 2) {
                    height - i * itemLengthFastSpeed + 10f
                } else {
                    height - (i - 0.5F) * itemLengthFastSpeed - 10f
                }
                canvas?.drawText(text, xText, yText, paint)
            } else {
                // Big points span the full width, small points are inset on both sides
                val rect: Rect
                if (count_small == 0) {
                    rect = Rect(0, height - pointHeight - i * gap, width, height - i * gap)
                } else {
                    rect = Rect(
                        widthSmallPoint,
                        height - pointHeight - i * gap,
                        width - widthSmallPoint,
                        height - i * gap
                    )
                }
                // For process 500 and gap2 52, indices 0..9 satisfy i * 52 <= 500 and are lit;
                // process 0 leaves every bar unlit, even index 0.
                if (i * gap2 <= process && process != 0) {
                    paint.color = ThemeManager.getPrimaryBgColor(context)
                } else {
                    paint.color = ThemeManager.getPrimaryTextColor(context)
                }
                canvas?.drawRect(rect, paint)
            }
            // The counter also advances on label positions, so the big/small pattern stays tied to
            // the index.
            if (count_small == smallPoint) {
                count_small = 0
            } else {
                count_small += 1
            }
        }
    }

    fun setProgress(process: Int) {
        this.process = process
        this.invalidate()
    }
}
