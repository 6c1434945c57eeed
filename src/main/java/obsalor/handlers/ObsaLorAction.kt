/*
 * Runs one of several editor-screen actions, picked by the integer index fixed at construction,
 * against the held activity and returns that branch's result. Branches either act on the activity
 * and return Unit, or build and return a value: the consumed template path, tab labels, an editor
 * fragment, adapters or the bottom sheet behavior. Several branches read measured view sizes, so
 * they need the views to have been laid out first; unmeasured views report 0. Any index outside 0
 * to 11 falls through to the bottom sheet behavior lookup.
 */
package obsalor.handlers

import app.actions.IndexedAction
import app.propeditor.VisualizerEditorFragment
import app.res.StringResources
import app.ui.adapter2.LayerAdapter
import app.ui.adapter2.VisualizerSkinAdapter
import app.ui.resources.SdpDimens
import android.graphics.Rect
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityObsaLorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import visualizer2.VisualizerViewModel

/**
 * Being a () -> Any? function object, an instance can be passed wherever a no-argument lambda is
 * expected, and each call reruns the same case.
 */
class ObsaLorAction(
    val activity: ObsaLorActivity,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * The return type is Any? because branches yield Unit, String?, List<String>, a fragment,
     * adapters or a behavior, so callers must cast to the type their index produces.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> with(ObsaLorActivity) { activity.previewController().refresh(); Unit }
            // Reads the template path once, then clears it from the intent
            1 -> with(ObsaLorActivity) { activity.intent.getStringExtra("template_path").also { activity.intent?.removeExtra("template_path") } }
            2 -> with(ObsaLorActivity) {
                // Labels come in the fixed order spectrum, text, image, so list position decides
                // each tab's place.
                listOf(
                    activity.getString(StringResources.spectrum),
                    activity.getString(StringResources.text),
                    activity.getString(StringResources.image),
                )
            }
            3 -> {
                with(ObsaLorActivity) {
                    // Sheet height is the calculation view plus the toolbar, for example 400 + 56
                    // = 456 px.
                    val height2 = (activity.requireBinding() as ActivityObsaLorBinding).viewCalculateBottomSheetHeight.measuredHeight
                    val height = height2 + (activity.requireBinding() as ActivityObsaLorBinding).constraintToolbar.measuredHeight
                    // The same total goes to the behavior call and to the frame's layout height,
                    // keeping both equal.
                    activity.bottomSheetBehavior().I(height)
                    val params = (activity.requireBinding() as ActivityObsaLorBinding).frameBottomSheet.layoutParams
                    params.height = height
                    (activity.requireBinding() as ActivityObsaLorBinding).frameBottomSheet.layoutParams = params
                }
            }
            4 -> {
                with(ObsaLorActivity) {
                    // Pins the container to its current measured height, turning a flexible height
                    // into fixed pixels; reassigning the params applies it.
                    val params = (activity.requireBinding() as ActivityObsaLorBinding).fragmentContainer.layoutParams
                    params.height = (activity.requireBinding() as ActivityObsaLorBinding).fragmentContainer.measuredHeight
                    (activity.requireBinding() as ActivityObsaLorBinding).fragmentContainer.layoutParams = params
                }
            }
            5 -> with(ObsaLorActivity) { activity.updateLayout(); Unit }
            6 -> with(ObsaLorActivity) { activity.updateLayout(); Unit }
            // Multiplying by 1.0f forces float division, so a 540 px preview on a 1080 px canvas
            // gives 0.5 rather than 0.
            7 -> with(ObsaLorActivity) { (activity.requireBinding() as ActivityObsaLorBinding).tvPreview.setScaleRatio((activity.requireBinding() as ActivityObsaLorBinding).tvPreview.measuredWidth * 1.0f / activity.canvasSize().width()); Unit }
            8 -> {
                with(ObsaLorActivity) {
                    val width = activity.canvasSize().width()
                    val height = activity.canvasSize().height()
                    // Values are read once here, before the bundle is built.
                    val preset = activity.editingPreset
                    val templatePath = activity.templatePath.value
                    val continueEditing = activity.continueEditing
                    VisualizerEditorFragment().apply {
                        arguments = Bundle().apply {
                            putInt("WIDTH", width)
                            putInt("HEIGHT", height)
                            putBoolean("continue_editing", continueEditing)
                            // Optional keys are written only when non-null, so the fragment finds
                            // them absent instead of null.
                            if (preset != null) {
                                putParcelable("preset_editor", preset)
                            }
                            if (templatePath != null) {
                                putString("template_path", templatePath)
                            }
                        }
                    }
                }
            }
            9 -> {
                with(ObsaLorActivity) {
                    val rect = Rect()
                    (activity.requireBinding() as ActivityObsaLorBinding).fragmentFrame
                        .getGlobalVisibleRect(rect)
                    // A negative inset grows the rect: with 4sdp equal to 8 px, top 100 and bottom
                    // 500 become 92 and 508, with the sides unchanged.
                    rect.inset(0, -activity.resources.getDimensionPixelSize(SdpDimens._4sdp))
                    (activity.editorViewModel.value as VisualizerViewModel).fragmentRectState.value.k(rect)
                    Unit
                }
            }
            // The layer adapter gets 80% of the layer list height
            10 -> with(ObsaLorActivity) {
                // Multiplying before dividing keeps integer precision, for example 500 * 8 / 10 =
                // 400.
                LayerAdapter(
                    activity,
                    ((activity.requireBinding() as ActivityObsaLorBinding).rvLayerEditor.measuredHeight * 8) / 10
                ).apply {
                    // Indices 11, 12 and 13 are handed to IndexedAction and callbacks 25 and 24 to
                    // ObsaLorCallback; renumbering the cases here changes which handler
                    // each click reaches.
                    onDeleteClick = IndexedAction(11)
                    predicate = ObsaLorCallback(activity, 25)
                    onEditClick = IndexedAction(12)
                    onAlignClick = IndexedAction(13)
                }
            }
            11 -> with(ObsaLorActivity) {
                VisualizerSkinAdapter(activity).apply {
                    onSelected = ObsaLorCallback(activity, 24)
                }
            }
            else -> with(ObsaLorActivity) { BottomSheetBehavior.from((activity.requireBinding() as ActivityObsaLorBinding).frameBottomSheet) }
        }
    }
}
