/*
 * Dispatches simple editor callbacks by kind, each kind reading its argument as a different type,
 * and always returns Unit. Preset and image changes go to the shared and preset view models on
 * their coroutine scopes. Text edits flow from edtInput into the selected BitmapTextView's text
 * params, then through tvPreview.export into TextParamsUpdater. Kind 7 rebuilds both editor lists
 * from the layer list and decides which tabs stay visible, while kinds 9 and 10 act on the model
 * selected in the session adapter.
 */
package app.ui.hilt

import androidx.lifecycle.viewModelScope
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showSoftKeyboard
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import app.res.StringResources
import app.dialog.confirm.ConfirmDialog
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class SimpleEditorHandler(val host: VisualizerSimpleEditorSheet, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val a = host
        val v = arg
        when (kind) {
            0 -> {
                // Kind 0 expects a VisualizerPreset; its config is read from the repository by
                // base path and applied with false as the second flag.
                val pack = v as VisualizerPreset
                val vm = a.sharedVmLazy.value
                val basePath = pack.basePath
                vm.viewModelScope.launch {
                    vm.applyPackAsync(
                        vm.visualizerRepository.getConfig(basePath), false
                    )
                }
            }

            // Kind 1 only shows the dialog when the fragment has a context; confirming runs
            // factory kind 0, which applies the current visualizer preset.
            1 -> a.context?.let { ctx ->
                ConfirmDialog(
                    ctx,
                    title = a.getString(StringResources.reset_default),
                    description = a.getString(StringResources.reset_default_desc),
                    positiveText = a.getString(StringResources.reset),
                    negativeText = a.getString(StringResources.cancel),
                    isCancelable = true,
                    positiveAction = { SimpleEditorFactory(a, 0)() },
                    negativeAction = null
                ).show()
            }

            // Kind 2 opens the edit screen for the current visualizer, and nothing starts if
            // either the activity or the context is missing.
            2 -> a.activity?.let {
                it.startActivity(
                    ObsaLorActivity.createEditIntent(
                        a.context ?: return Unit,
                        a.visualizerManagerVM.currentVisualizer.value
                    )
                )
            }

            3 -> {
                // Kind 3 commits the typed text: the input is written into the selected view's
                // text params and pushed to its edit prop before tvPreview exports, and the export
                // result goes to TextParamsUpdater. Without a selected view nothing happens.
                val model = a.exportVM.adapter.selectedView
                if (model != null) {
                    val prop = model.textParamsEditorProp
                    val param = model.textParams
                    val text = a.binding.edtInput.text.toString()
                    param.text = text
                    prop.value = param
                    a.binding.tvPreview.export(
                        true,
                        model.packPath,
                        null,
                        { TextParamsUpdater(model, prop, param, a)(it) }
                    )
                }
            }

            4 -> {
                val model = v as BitmapTextView
                a.binding.edtInput.setText(model.text)
                a.binding.edtInput.showSoftKeyboard()
                // Placing the cursor at the end lets typing continue after the existing text; an
                // empty text skips setSelection.
                if (model.text.length > 0) a.binding.edtInput.setSelection(model.text.length)
            }

            5 -> {
                // Kind 5 takes a loading flag; constraintContent also depends on packFiles not
                // holding true.
                val isLoading = arg as Boolean

                a.binding.constraintEditor.invisibleBy(!isLoading)
                a.binding.constraintContent.visibleBy(!isLoading && a.presetVM.packFiles.value.value != true)
                a.binding.frameViewExporter.invisibleBy(!isLoading)
            }

            6 -> {
                // The model is stored in fileStatus before the dialog is shown, so it is already
                // set when ImageSelectDialog opens.
                val model = v as Model
                a.presetVM.fileStatus.value.setValue(model)

                ImageSelectDialog().showSafely(a.childFragmentManager)
            }

            7 -> {
                // Kind 7 expects the layer list. Example: with two BitmapTextViews and no editable
                // image models, the text list fills, editorTabPosition becomes 0 and tabCount goes
                // from 2 to 1. The tab bar is then hidden and tab 0 is selected.
                val models = v as List<Layer>
                // tabCount is the number of non-empty editor lists; editorTabPosition is the tab
                // that gets selected when the tab bar is hidden
                var editorTabPosition = -1
                var tabCount = 1
                a.exportVM.adapter.submitList(ArrayList<BitmapTextView>().apply {
                    models.forEach { layer ->
                        layer.models.forEach {
                            if (it is BitmapTextView) {
                                add(it)
                            }
                        }
                    }
                }.also {
                    if (it.isNotEmpty()) {
                        editorTabPosition = 0
                        tabCount = 2
                    }
                })

                a.sessionVM.apply {
                    val albumModels = smoothScroller
                    albumModels.value.clear()

                    // Image models are keyed by image path, or by ":albumArt:" when useAlbumArt is
                    // true, so models sharing a key keep only the last one put. Models with
                    // neither key are skipped, and only edit-animation packs flagged for simple
                    // mode are added.
                    adapter.submitList(HashMap<String, Model>().apply {
                        for (layer in models) {
                            for (model in layer.models) {
                                val string = model.packObj?.useAlbumArt?.let {
                                    if (it) ":albumArt:" else null
                                } ?: model.packObj?.image ?: continue

                                if (model.isEditAnimationPack() && model.editPackOnSimpleMode) {
                                    put(string, model)
                                }
                            }
                        }
                    }.values.toList().also {
                        albumModels.value.apply {
                            addAll(it.filter { model -> model.canChangeAlbumArt })
                        }

                        if (it.isNotEmpty()) editorTabPosition = 1 else tabCount--
                    })
                }

                a.coverVisible = a.sessionVM.smoothScroller.value.isNotEmpty()

                a.binding.switchImageCover.isChecked = a.sessionVM.smoothScroller.value.any {
                    it.packObj?.useAlbumArt == true
                }

                // When both lists are filled, the tab bar stays visible. When both are empty, it
                // is hidden and no tab is selected.
                if (tabCount < 2) {
                    a.binding.tabEditor.gone()

                    if (editorTabPosition != -1) {
                        a.binding.tabEditor.selectTab(
                            a.binding.tabEditor.getTabAt(editorTabPosition) ?: return Unit, true
                        )
                    }
                }

                a.updateCoverSwitch()
            }

            8 -> {
                val loading = arg as Boolean
                a.binding.constraintContent.visibleBy(!loading)
            }

            9 -> {
                // Kind 9 ignores a null or empty path and needs a selected session model; the data
                // is then applied on the IO scope.
                val pack = arg as String?
                if (pack.isNullOrEmpty()) return Unit

                val selected = a.sessionVM.adapter.selectedModel ?: return Unit
                val vm = a.presetVM
                vm.viewModelScope.launchIO {
                    vm.applyPossibleData(selected, pack)
                }
            }

            10 -> {
                val pack = arg as String?
                // Give every model sharing the selected model's image the new image
                a.sessionVM.adapter.selectedModel?.apply {
                    // Matching is done on the old image value, so if the selected model had no
                    // image, every model without an image also receives the new pack.
                    val oldImage = packObj?.image
                    (a.visualizerManagerVM.layersState.value as List<Layer>?)?.forEach {
                        it.models.forEach { model ->
                            if (model.packObj?.image == oldImage) {
                                model.packObj = JalveMexObj.Pack(pack)
                            }
                        }
                    }

                    // The theme is exported after all matching models change, and then only the
                    // selected row is redrawn; if that row is not found, no redraw happens.
                    a.exportTheme()

                    val selector = a.sessionVM
                    val index = selector.adapter.indexOfFirst {
                        it == selector.adapter.selectedModel
                    }.let { if (it > -1) it else null }

                    if (index != null) selector.adapter.notifyItemChanged(index)
                }
            }

            else -> {
                // Any other kind expects a Boolean: true reselects the current visualizer with
                // true as the second flag, and false or no current visualizer does nothing.
                if (v as Boolean) {
                    a.visualizerManagerVM.apply {
                        selectVisualizer(currentVisualizer.value ?: return@apply, true)
                    }
                }
            }
        }
        return Unit
    }
}
