/*
 * Collects many unrelated interface implementations in one class, whose only state is the kind
 * integer chosen by each constructor. The class maps java.util.logging levels onto Android log
 * priorities and parses a remote settings JSON into a SettingsResult with defaults. It also trims
 * runs of repeated stack frames, feeds ByteBuffer data to media readers and applies window insets
 * as relative padding. The companion holds stateless helpers: running collected suspend cleanups,
 * building an instance from a calendar item style, opening HTTP GET connections, building the
 * editor intent and queuing touch items.
 */
package obsalor.handlers

import common.SettingsData
import androidx.core.view.WindowInsetsCompat
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.View
import androidx.databinding.d_2
import androidx.databinding.t
import androidx.databinding.w_2
import androidx.databinding.x_2
import androidx.databinding.y_2
import com.badlogic.gdx.backends.android.u_2
import com.badlogic.gdx.backends.android.v_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import storage.Collector
import storage.CollectorBlock
import java.io.InputStream
import java.lang.ref.ReferenceQueue
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.logging.Level
import loader.ModelClass
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.Registry
import loader.StreamFactory
import media.ByteBufferDataSource
import media.ConfirmSortListener
import widget.ReportSink
import org.json.JSONObject
import app.runtime.LifecycleListener
import app.runtime.RuntimeListener
import app.runtime.ThreadSink
import com.google.android.material.shape.ShapeAppearanceModel as ShapeModel
import com.google.android.material.R.styleable as StyleIds
import com.google.android.material.resources.MaterialResources
import util.Checks.checkCondition
import util.Checks.requireNonNegative
import net.HttpConnectionHolder
import session.SessionConfig
import features.FeatureFlags
import settings.SettingsResult
import settings.SettingsParser
import stacktrace.Reporter
import tasks.DownloadThread
import tasks.LogConfig
import tasks.LogSink
import stream.StreamHandler
import events.ErrorListener
import app.billing.ItemProvider
import frames.AnimationListener
import frames.LayoutProvider
import padding.PaddingState
import frames.Callback
import java.lang.IllegalStateException

/**
 * kind is 17 from the LogConfig constructor, 8 from the style constructor and 24 from the
 * ValueAnimator one; any other value comes only through the primary constructor, and only g reads
 * it.
 */
class LibraryBridge(val kind: Int) : d_2, Callback, ReportSink, ItemProvider, ErrorListener, SettingsParser, Reporter, LogSink, StreamHandler, ModelLoaderFactory, ConfirmSortListener, AnimationListener, RuntimeListener, ThreadSink {

    constructor(config: LogConfig) : this(kind = 17)

    constructor(
        fillColor: ColorStateList?,
        textColor: ColorStateList?,
        strokeColor: ColorStateList?,
        strokeWidth: Int,
        shapeAppearanceModel: ShapeModel,
        insets: Rect
    ) : this(kind = 8) {
        // All four insets must be non-negative. fromStyleResource passes the style's inset
        // dimensions here, so they are checked by requireNonNegative.
        requireNonNegative(insets.left)
        requireNonNegative(insets.top)
        requireNonNegative(insets.right)
        requireNonNegative(insets.bottom)
    }

    constructor(values: IntArray, animator: ValueAnimator) : this(kind = 24)

    override fun attachListener(listener: LifecycleListener) {
    }

    override fun logMessage(level: Level, msg: String) {
        // Level.OFF is skipped, since its int value would otherwise map to the error priority.
        // Every message uses the EventBus tag.
        if (level != Level.OFF) Log.println(toAndroidLogPriority(level), "EventBus", msg)
    }

    override fun getDefaultScale() = 1.0f

    override fun startListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun setFloatValue(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getZeroValue() = 0.0f

    /**
     * Only kind 2 takes the w_2 branch. Every other kind, including 8, 17 and 24 from the
     * secondary constructors, takes the t branch.
     */
    override fun g(binding: x_2?, localFieldId: Int, referenceQueue: ReferenceQueue<x_2>?): y_2? = when (kind) {
        2 -> w_2(binding, localFieldId, referenceQueue).c
        else -> t(binding, localFieldId, referenceQueue).c
    }

    override fun createUnsupportedHandler(): LayoutProvider {
        throw IllegalStateException("not implemented")
    }

    override fun parseRemoteSettings(timeSource: SettingsData, json: JSONObject): SettingsResult {
        json.optInt("settings_version", 0)
        // Missing fields fall back to defaults: a 3600 s cache, 10.0 uploads per minute, a backoff
        // base of 1.2 and a 60 s backoff step.
        val cacheDurationSeconds = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // session is optional. Without it max_custom_exception_events is 8, and the second
        // SessionConfig argument is 14 in both branches.
        val sessionData = if (json.has("session")) {
            val sessionObject = json.getJSONObject("session")
            SessionConfig(
                sessionObject.optInt("max_custom_exception_events", 8),
                14
            )
        } else {
            SessionConfig(
                JSONObject().optInt("max_custom_exception_events", 8),
                14
            )
        }
        // Unlike session, features is required, because getJSONObject throws JSONException when it
        // is absent. Inside it, collect_reports defaults to true and the other two flags default
        // to false.
        val featuresObject = json.getJSONObject("features")
        val featuresData = FeatureFlags(
            featuresObject.optBoolean("collect_reports", true),
            featuresObject.optBoolean("collect_anrs", false),
            featuresObject.optBoolean("collect_build_ids", false)
        )
        return SettingsResult(
            if (json.has("expires_at")) {
                json.optLong("expires_at")
            } else {
                cacheDurationSeconds.toLong() * 1000L + System.currentTimeMillis()
            },
            sessionData,
            featuresData,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    override fun isEmpty() = true

    override fun isFloatAccepted(progress: Float): Boolean {
        return false
    }

    override fun setRetrieverDataSource(retriever: MediaMetadataRetriever, data: Any?) {
        // data must be a ByteBuffer; null or any other type fails the cast and throws before the
        // retriever is touched.
        val byteBuffer = data as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(byteBuffer))
    }

    override fun createStreamLoader(registry: Registry): ModelLoader {
        return StreamFactory(
            registry.buildLoader(
                ModelClass::class.java,
                InputStream::class.java
            ),
            1
        )
    }

    override fun applyWindowInsetsPadding(
        view: View,
        insets: WindowInsetsCompat,
        padding: PaddingState
    ): WindowInsetsCompat {
        // Insets are added onto the values already in padding, not substituted for them, and top
        // passes through unchanged.
        padding.bottom += insets.getBottomInset()
        // In right-to-left layouts the right inset feeds start and the left inset feeds end,
        // because setPaddingRelative takes start and end rather than left and right.
        val isRtl = view.layoutDirection == 1 // ViewCompat.LAYOUT_DIRECTION_RTL = 1
        val left = if (isRtl) insets.getRightInset() else insets.getLeftInset()
        val right = if (isRtl) insets.getLeftInset() else insets.getRightInset()
        padding.start += left
        padding.end += right
        view.setPaddingRelative(
            padding.start,
            padding.top,
            padding.end,
            padding.bottom
        )
        return insets
    }

    /**
     * Caps back-to-back repeats of a frame sequence. When a frame recurs, the span from its
     * previous occurrence is a candidate cycle, and if the next n frames match it exactly they are
     * consumed as one block. For [A,B] repeated 12 times, the first pass is kept frame by frame,
     * repeats 2 to 10 are copied and repeats 11 and 12 are dropped, giving 20 frames.
     */
    override fun collapseRepeatedFrames(
        inputTrace: Array<StackTraceElement>
    ): Array<StackTraceElement> {
        // lưu: frame → index lần xuất hiện gần nhất
        val lastSeen = HashMap<StackTraceElement, Int>()
        // mảng kết quả, kích thước tối đa bằng inputTrace
        val result = inputTrace.copyOf()
        // bộ đếm cuối mảng result
        var resultIndex = 0
        // số lần đoạn lặp hiện tại đã được giữ lại (tối đa 10)
        var repeatCount = 1
        val size = inputTrace.size
        var j = 0
        while (j < size) {
            val element = inputTrace[j]
            // i: lần xuất hiện trước của frame; n: độ dài đoạn lặp
            val i = lastSeen.get(element)
            var last = j
            var collapsed = false
            if (i != null) {
                val n = j - i
                // The candidate block must fit before the end of the trace. Near the end, a
                // recurring frame is kept as a single frame.
                if (j + n <= size) {
                    var m = 0
                    while (m < n) {
                        // kiểm tra khoảng lặp
                        if (inputTrace[i + m] != inputTrace[j + m]) break
                        m++
                    }
                    if (m == n) {
                        // repeatCount starts at 1 for the first pass, so at most 9 further copies
                        // are written. Later matching blocks are still skipped through last but
                        // are not copied.
                        if (repeatCount < 10) {
                            System.arraycopy(inputTrace, j, result, resultIndex, n)
                            resultIndex += n
                            repeatCount++
                        }
                        last = j + n - 1
                        collapsed = true
                    }
                }
            }
            // A frame kept on its own resets repeatCount, so a following cycle gets its own cap.
            if (!collapsed) {
                result[resultIndex] = inputTrace[j]
                resultIndex++
                repeatCount = 1
            }
            // Only the frame at j is recorded, not the frames skipped inside a block, so the next
            // cycle length is measured from this j.
            lastSeen.put(element, j)
            j = last + 1
        }
        val trimmed = result.copyOfRange(0, resultIndex)
        // If nothing was dropped, resultIndex equals the input size and the input array itself is
        // returned rather than the copy; an empty trace also returns the input.
        return if (resultIndex >= inputTrace.size) inputTrace else trimmed
    }

    override fun startDownloadThread(url: String?): Boolean {
        // The thread is started and true is returned at once, without waiting for the download.
        DownloadThread(url).start()
        return true
    }

    override fun setExtractorDataSource(extractor: MediaExtractor, data: Any?) {
        val byteBuffer = data as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(byteBuffer))
    }

    override fun logMessageWithThrowable(level: Level, msg: String?, t: Throwable?) {
        // A null msg is printed as the text null, followed by a newline and the throwable's stack
        // trace.
        if (level != Level.OFF) Log.println(toAndroidLogPriority(level), "EventBus", msg + "\n" + Log.getStackTraceString(t))
    }

    companion object {
        @JvmStatic
        suspend fun runAllCollectingErrors(
            list: List<*>,
            collector: Collector,
        ) {
            // cleanups starts empty and is handed to collector.update inside a CollectorBlock;
            // only the entries present after that call are run.
            val cleanups = ArrayList<suspend () -> Unit>()
            // 1. Thu thập tất cả callback registrations trước
            collector.update(CollectorBlock(list, cleanups, null))

            // 2. Chạy từng callback, bắt tất cả lỗi
            var failure: Throwable? = null
            for (cleanup in cleanups) {
                try {
                    cleanup()
                } catch (e: Throwable) {
                    // The first failure is kept and later ones are attached to it as suppressed,
                    // so every cleanup runs even after one throws. One throwable carrying all
                    // failures is rethrown at the end.
                    if (failure == null) failure = e else failure.addSuppressed(e)
                }
            }
            if (failure != null) throw failure
        }

        @JvmStatic
        fun fromStyleResource(context: Context, styleResId: Int): LibraryBridge {
            // A styleResId of 0 is checked before any attribute is read.
            checkCondition("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)

            // Lấy tất cả các thuộc tính từ style resource
            val obtainStyledAttributes =
                context.obtainStyledAttributes(styleResId, StyleIds.MaterialCalendarItem)

            // Missing inset attributes default to 0, which passes the constructor's non-negative
            // checks.
            val dimensionPixelOffset =
                obtainStyledAttributes.getDimensionPixelOffset(StyleIds.MaterialCalendarItem_android_insetLeft, 0)
            val dimensionPixelOffset2 =
                obtainStyledAttributes.getDimensionPixelOffset(StyleIds.MaterialCalendarItem_android_insetTop, 0)
            val dimensionPixelOffset3 =
                obtainStyledAttributes.getDimensionPixelOffset(StyleIds.MaterialCalendarItem_android_insetRight, 0)
            val dimensionPixelOffset4 =
                obtainStyledAttributes.getDimensionPixelOffset(StyleIds.MaterialCalendarItem_android_insetBottom, 0)


            // Tạo Rect bounds cho ô
            val rect =
                Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4)

            // Lấy các ColorStateList (màu sắc) cho trạng thái khác nhau (ví dụ: đã chọn, vô hiệu hóa)
            val colorStateList = MaterialResources.getColorStateList(
                context,
                obtainStyledAttributes,
                StyleIds.MaterialCalendarItem_itemFillColor
            )
            val colorStateList2 = MaterialResources.getColorStateList(
                context,
                obtainStyledAttributes,
                StyleIds.MaterialCalendarItem_itemTextColor
            )

            val colorStateList3 = MaterialResources.getColorStateList(
                context,
                obtainStyledAttributes,
                StyleIds.MaterialCalendarItem_itemStrokeColor
            )

            // Lấy độ dày đường viền
            val dimensionPixelSize =
                obtainStyledAttributes.getDimensionPixelSize(StyleIds.MaterialCalendarItem_itemStrokeWidth, 0)

            // Xây dựng ShapeAppearanceModel từ thuộc tính shape appearance
            val build = ShapeModel.builder(
                context,
                obtainStyledAttributes.getResourceId(
                    StyleIds.MaterialCalendarItem_itemShapeAppearance,
                    0
                ),
                obtainStyledAttributes.getResourceId(
                    StyleIds.MaterialCalendarItem_itemShapeAppearanceOverlay,
                    0
                )
            ).build()

            // Giải phóng TypedArray
            obtainStyledAttributes.recycle()

            // recycle above comes after every read, because a recycled TypedArray must not be read
            // again. The result uses the style constructor, so kind is 8.
            return LibraryBridge(
                fillColor = colorStateList,
                textColor = colorStateList2,
                strokeColor = colorStateList3,
                strokeWidth = dimensionPixelSize,
                shapeAppearanceModel = build,
                insets = rect
            )
        }

        @JvmStatic
        fun openGetConnection(httpUrl: String): HttpConnectionHolder {
            // The cast fails for URLs whose connection is not an HttpURLConnection, such as file
            // URLs. connect() runs before returning, so the network round trip happens on the
            // caller's thread.
            val httpURLConnection = URL(httpUrl).openConnection() as HttpURLConnection
            httpURLConnection.requestMethod = "GET"
            httpURLConnection.connect()
            return HttpConnectionHolder(httpURLConnection)
        }

        @JvmStatic
        fun toAndroidLogPriority(
            level: Level
        ): Int {
            // Thresholds follow java.util.logging values. FINEST and FINER become VERBOSE (2),
            // FINE and CONFIG become DEBUG (3), INFO (800) becomes INFO (4), WARNING (900) becomes
            // WARN (5), and SEVERE (1000) or above becomes ERROR (6).
            val r = level.intValue()
            if (r < 800) {
                return if (r < 500) {
                    2
                } else 3
            }
            if (r < 900) {
                return 4
            }
            return if (r < 1000) {
                5
            } else 6
        }


        @JvmStatic
        fun createEditIntent(
            context: Context,
            preset: VisualizerPreset?,
            templatePath: String? = null,
            continueEditing: Boolean = false,
        ): Intent {
            // preset_editor and template_path are put only when non-null, so the activity must
            // allow for their absence; continue_editing is always put and defaults to false.
            val intent = Intent(context, ObsaLorActivity::class.java)
            if (preset != null) {
                intent.putExtra("preset_editor", preset)
            }
            intent.putExtra("continue_editing", continueEditing)
            if (templatePath != null) {
                intent.putExtra("template_path", templatePath)
            }
            return intent
        }

        @JvmStatic
        fun addPooledTouchItem(
            target: v_2,
            fieldB: Int,
            fieldC: Int,
            fieldD: Int,
            fieldH: Int,
            fieldG: Int,
            eventTimeMs: Long
        ) {
            // The cast to u_2 throws ClassCastException for any other type. eventTimeMs goes into
            // field a, and the filled item is appended to target.I.
            val item = target.F.obtain() as u_2
             item.a = eventTimeMs
            item.h = fieldH
            item.c = fieldC
            item.d = fieldD
            item.b = fieldB
            item.g = fieldG
            target.I.add(item)
        }
    }

}
