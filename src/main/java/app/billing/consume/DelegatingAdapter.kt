package app.billing.consume

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import app.ads3.AdsListener
import app.ads4.NativeAdItem
import app.ads4.NativeLoaderListener
import app.ui4.SelectImageDialog
import audio.visualizer.VisualizerManager
import com.google.android.gms.ads.nativead.NativeAd
import com.h6ah4i.android.media.audiofx.IHQVisualizer
import com.h6ah4i.android.media.opensl.audiofx.OpenSLHQVisualizer
import org.json.JSONException
import org.json.JSONObject

/**
 * Lớp chuyển tiếp đa năng: [kind] chọn vai trò, [target] là đối tượng được ủy quyền.
 *
 * Kind 1: the visualizer's FFT capture listener (target: the capture start time, a LongRef that
 * holds the time of the last update). Kind 16: the native ad listener of the select-image dialog
 * (target: the SelectImageDialog). An AdsListener over a Function0 target runs it when the ad
 * step is done.
 */
class DelegatingAdapter(val kind: Int, var target: Any?) :
    NativeLoaderListener, AdsListener, IHQVisualizer.OnDataCaptureListener {

    /**
     * Helpers that need no adapter state, so callers can use them without picking a kind.
     */
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(eventName: String, bundle: Bundle): String {
            // Builds {"name": eventName, "parameters": {...}} with one entry per bundle key. An
            // empty bundle gives an empty "parameters" object.
            val top = JSONObject()
            val params = JSONObject()
            for (key in bundle.keySet()) {
                params.put(key, bundle.get(key))
            }
            top.put("name", eventName)
            top.put("parameters", params)
            return top.toString()
        }
    }

    // --- Các hàm khởi tạo ---

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    // --- Các phương thức ghi đè ---

    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        if (nativeAd == null) {
            clearNativeAd()
            return
        }
        val dialog = target as SelectImageDialog
        dialog.nativeAd = nativeAd
        dialog.nativeAdItem.nativeAd = nativeAd
        val imageAdapter = dialog.imageAdapter
        imageAdapter.items.forEachIndexed { index, item ->
            if (item is NativeAdItem) imageAdapter.notifyItemChanged(index)
        }
    }

    override fun onFailed() {
        clearNativeAd()
    }

    fun clearNativeAd() {
        val dialog = target as SelectImageDialog
        dialog.nativeAd = null
        dialog.nativeAdItem.nativeAd = null
        val imageAdapter = dialog.imageAdapter
        val items = imageAdapter.items
        // The loop runs backwards, so removing an item does not shift the indices still to be
        // visited. Each removal is reported to the adapter one at a time.
        for (i in items.size - 1 downTo 0) {
            if (items[i] is NativeAdItem) {
                items.removeAt(i)
                imageAdapter.notifyItemRemoved(i)
            }
        }
        val rvImage = dialog.binding.rvImage
        rvImage.layoutManager = GridLayoutManager(dialog.requireContext(), 3)
    }

    override fun onUserCancel() {
    }

    override fun onWork() {
        (target as Function0<*>).invoke()
    }

    override fun onWaveFormDataCapture(visualizer: IHQVisualizer, waveform: FloatArray, numChannels: Int, samplingRate: Int) {
        // Only the spectrum is drawn.
    }

    override fun onFftDataCapture(visualizer: IHQVisualizer, fft: FloatArray, numChannels: Int, samplingRate: Int) {
        updateSpectrum(visualizer as OpenSLHQVisualizer, fft, samplingRate)
    }

    fun hideKeyboard() {
        val view = target as View? ?: return
        val imm = view.context.getSystemService("input_method") as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Gom biên độ FFT thành 7 dải tần rồi dựng lại dạng sóng 64 cột
    fun updateSpectrum(visualizer: OpenSLHQVisualizer, intensities: FloatArray, rate: Int) {
        val buffers = VisualizerManager.captureBuffers
        for (band in 0 until 7) {
            val buf = buffers[band]
            buf.y = 0f
            buf.x = 0f
        }
        // freq = i * rate / 1,024,000. For example, a rate of 44,100,000 gives about 43.07 per
        // bin, so bin 3 (about 129) falls in band 1.
        val freqPerBin = rate / 1.024E06f
        // Bins 0 and 511 are skipped. Each bin reads its real and imaginary parts from two
        // adjacent floats.
        for (i in 1 until 511) {
            val re = intensities[i * 2]
            val im = intensities[i * 2 + 1]
            val mag = Math.sqrt((im * im + re * re).toDouble()).toFloat()
            val binPosition = i.toFloat()
            val freq = binPosition * freqPerBin
            val bandIndex = when {
                freq.toDouble() in 20.0..120.0 -> 0
                120f < freq && freq <= 400f -> 1
                freq <= 500f -> 2
                freq <= 2000f -> 3
                freq <= 4000f -> 4
                freq <= 6000f -> 5
                freq < 20000f -> 6
                else -> -1
            }
            if (bandIndex != -1) {
                val currentBand = buffers[bandIndex]
                // Each band keeps only its loudest bin and remembers that bin's position.
                if (mag > currentBand.y) {
                    currentBand.y = mag
                    currentBand.x = binPosition
                }
            }
        }
        val wave = VisualizerManager.waveform
        for (i in 0 until 64) {
            // 0.1 is the resting floor, so empty columns still show a small bar.
            wave[i] = 0.1f
        }

        // Lower bands place their peak at the bin position plus 2.
        val bassBin = (buffers[0].x + 2f).toInt()
        wave[bassBin] = Math.max(wave[bassBin], buffers[0].y)

        val lowMidBin = (buffers[1].x + 2f).toInt()
        // This band's amplitude is tripled before it is compared with the column's current value.
        wave[lowMidBin] = Math.max(wave[lowMidBin], buffers[1].y * 3)

        // Middle bands compress the position by 3 and offset it by 8. For example, a peak at bin
        // 30 lands in column 18.
        val midBin = (buffers[2].x / 3f + 8).toInt()
        wave[midBin] = Math.max(wave[midBin], buffers[2].y)

        val midHighBin = (buffers[3].x / 3f + 8).toInt()
        wave[midHighBin] = Math.max(wave[midHighBin], buffers[3].y)

        val highMidBin = (buffers[4].x / 3f + 8).toInt()
        wave[highMidBin] = Math.max(wave[highMidBin], buffers[4].y)

        val highBin = (buffers[5].x / 3f + 8).toInt()
        wave[highBin] = Math.max(wave[highBin], buffers[5].y)

        // The top band compresses the position by 64 and offsets it by 56. For example, bin 510
        // lands in column 63.
        val airBin = (buffers[6].x / 64f + 56).toInt()
        wave[airBin] = Math.max(wave[airBin], buffers[6].y)

        // The target holds the time of the last spectrum update.
        (target as kotlin.jvm.internal.Ref.LongRef).element = System.currentTimeMillis()
    }
}
