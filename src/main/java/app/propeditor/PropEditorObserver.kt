/*
 * Acts on the fragment's injected classifier, its view models or its child dialogs, depending on
 * caseIndex. Cases 0 and 1 choose the selected props from a list and refresh the classifier, but
 * only while the fragment is not paused. Case 2 replaces the classifier's sprite names. Cases 4
 * and 5 publish props to the editor view model. Case 6 and indexes above it open bottom sheets.
 */
package app.propeditor

import app.ui.base.BindingBottomSheetFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BsdfEffectManagerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BsdfSpriteManagerBinding
import app.visualization.effect.EffectManagerFragment
import app.visualizer3.EditProp
import app.ui.fragment.SpriteManagerFragment

// Callbacks of PropEditorFragment; caseIndex selects which one this instance runs.
class PropEditorObserver(
    val fragment: PropEditorFragment,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.caseIndex) {
            0 -> {
                val propsList = (value as List<EditProp>)
                // An empty theme list keeps the current selection; first() would throw on it.
                if (propsList.isEmpty()) return
                if (!fragment.paused) {
                    fragment.editorClassifier.selectedProps = (propsList.first())
                    fragment.editorClassifier.refresh()
                }
            }
            1 -> {
                val index = (value as Int)
                if (!fragment.paused) {
                    val propsList = (fragment.editorViewModel.themeCache.value.value)
                    fragment.editorClassifier.apply {
                        // A null theme cache gives null props. An index outside the list throws
                        // from get.
                        selectedProps = (propsList?.get(index))
                        refresh()
                    }
                }
            }
            2 -> {
                val allSprite = (value as List<String>)
                fragment.editorClassifier.run {
                    // Clearing before adding keeps the list equal to the latest emission instead
                    // of piling up duplicates.
                    this.allSprites.value.clear()
                    this.allSprites.value.addAll(allSprite)
                }
            }
            3 -> {
                value as EditProp?
                fragment.editorClassifier
            }
            4 -> {
                val spriteName = (value as String?)
                val props: EditProp? = fragment.currentProps
                if (props != null) {
                    // With no sprite list loaded, the whole update is dropped, including the
                    // republish below.
                    val sprites: List<String?> = fragment.spriteViewModel.sprites().value ?: return
                    val idx = sprites.indexOf(spriteName)
                    // For sprites [a, b, c], the name b gives 1. A name not in the list gives -1,
                    // so the method returns without changing or republishing the props.
                    val spriteIndex: Int? = if (idx <= -1) null else idx
                    if (spriteIndex == null) return
                    props.spriteIndex = spriteIndex
                }
                val viewModel = (fragment.editorViewModel)
                val current: EditProp? = fragment.currentProps
                // When no props are being edited, nothing is published.
                if (current != null) {
                    viewModel.propsLiveData.value.setValue(current)
                }
            }
            5 -> {
                val props = (value as EditProp)
                val viewModel = (fragment.editorViewModel)
                viewModel.propsLiveData.value.setValue(props)
            }
            6 -> {
                val props = (value as EditProp)
                // Stored so that a later effect update (case 4) can write a sprite index into
                // these props.
                fragment.currentProps = props
                val dialog: BindingBottomSheetFragment<BsdfSpriteManagerBinding> = SpriteManagerFragment()
                dialog.show(fragment.childFragmentManager)
            }
            else -> {
                // Any index above 6 lands here. The props are only cast, not stored, before the
                // effect manager sheet opens.
                value as EditProp
                val dialog: BindingBottomSheetFragment<BsdfEffectManagerBinding> = EffectManagerFragment()
                dialog.show(fragment.childFragmentManager)
            }
        }
    }
}
