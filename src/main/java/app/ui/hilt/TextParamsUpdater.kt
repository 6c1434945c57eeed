/*
 * Finishes a text edit once the preview export reports a sprite name. The edit prop is notified,
 * the name is stored in the text params, the selected list row is redrawn and the keyboard is
 * hidden. The whole theme is then re-exported on the IO scope. An empty name skips all of this.
 */
package app.ui.hilt

import androidx.lifecycle.viewModelScope
import app.visualizer3.EditProp
import app.visualizer3.TextParams
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.hideSoftKeyboard
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import app.theme4.JalveMexExporter
import app.visualization.VisualizerScreen
import java.util.ArrayList

class TextParamsUpdater(
    val view: BitmapTextView, val propsEditor: EditProp,
    val textParams: TextParams, val host: VisualizerSimpleEditorSheet
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // The argument must be a String; any other type fails the cast.
        val name = arg as String
        if (name.isNotEmpty()) {
            view.notifyPropsChange(propsEditor)
            textParams.spriteName = name

            with(host) {
                val holder = exportVM
                holder.adapter.indexOfFirst {
                    it == holder.adapter.selectedView
                }.let { if (it == -1) null else it }?.let {
                    holder.adapter.notifyItemChanged(it)
                }

                binding.edtInput.hideSoftKeyboard()

                // Re-export the theme with the updated text
                val gdxApp = exportVM.adapter.selectedView?.gdxApp ?: return Unit
                // An empty theme path is used when gdxApp is not a VisualizerScreen or has no
                // path. Nothing is exported without a selected view's gdxApp or a current
                // visualizer name.
                val theme = (gdxApp as? VisualizerScreen)?.pathState?.value ?: ""
                val packName = visualizerManagerVM.currentVisualizer.value?.name ?: return Unit
                val exporter = JalveMexExporter(
                    packName, gdxApp.layers, ArrayList(), ArrayList(), theme, gdxApp.themeVersion
                )
                val vm = exporterVmLazy.value
                val basePath = gdxApp.basePath
                vm.viewModelScope.launchIO {
                    vm.exportTheme(basePath, exporter)
                }
            }
        }
        return Unit
    }
}
