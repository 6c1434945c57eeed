/*
 * Hosts the property editor. onPrepare hands the editor frame, lifecycle scope, child fragment
 * manager and a props listener to the injected ConsentManager. onInitViews observes five LiveData
 * sources from three view models and sends each change to a PropEditorObserver case. currentProps
 * carries the props being edited between the sprite dialog and later effect updates.
 */
package app.propeditor

import android.os.Bundle
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentPropEditorBinding

import app.jalvemex.DelegateFunction
import androidx.lifecycle.ViewModelLazy
import editor.ConsentManager
import app.visualizer.viewmodel.FunctionObserver
import app.visualizer3.EditProp
import app.ui.visualizer.JalveMexViewModel
import viewmodel.EffectViewModel
import app.visualizer4.SpriteViewModel
import javax.inject.Inject
class PropEditorFragment : HiltBindingFragment<FragmentPropEditorBinding>() {

    @Inject
    lateinit var editorClassifier: ConsentManager

    /**
     * Set by observer case 6 when the sprite manager opens, and read by case 4 to store a sprite
     * index and republish these props.
     */
    var currentProps: EditProp? = null

    /**
     * Given to the classifier in onPrepare; case 5 publishes any props it receives to the editor
     * view model's props LiveData.
     */
    val propsListener = PropEditorObserver(this, 5)

    /**
     * Case 6 remembers the props in currentProps and then opens the sprite manager sheet.
     */
    private val spriteListener = PropEditorObserver(this, 6)

    /**
     * Case 7 falls into the observer's else branch, which opens the effect manager sheet.
     */
    private val effectListener = PropEditorObserver(this, 7)

    val editorViewModel: JalveMexViewModel by ViewModelLazy(JalveMexViewModel::class, DelegateFunction(this, 20), DelegateFunction(this, 22), DelegateFunction(this, 21))

    /**
     * The store owner is created lazily. EditorFactoryProvider case 0 uses that owner's default
     * factory, falling back to this fragment's factory.
     */
    val effectViewModel: EffectViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelClass(DelegateFunction(this, 26), 2)).let { owner ->
        ViewModelLazy(EffectViewModel::class, ViewModelStoreSupplier(owner, 0).producing(), EditorFactoryProvider(this, 0, owner).producing(), ViewModelStoreSupplier(owner, 1).producing())
    }

    val spriteViewModel: SpriteViewModel by ViewModelLazy(SpriteViewModel::class, DelegateFunction(this, 23), DelegateFunction(this, 25), DelegateFunction(this, 24))

    override fun onPrepare(bundle: Bundle?) {
        val classifier = (editorClassifier)
        val frameEditor: ViewGroup = binding.frameEditor
        val scope = lifecycleScope
        val fragmentManager = childFragmentManager
        // Old views and any earlier binder are dropped before the classifier is pointed at this
        // frame, scope, listener and child fragment manager.
        frameEditor.removeAllViews()
        classifier.binder?.release()
        classifier.container = frameEditor
        classifier.scope = scope
        classifier.listener = propsListener
        classifier.fragmentManager = fragmentManager
    }

    override val isResumeEnabled: Boolean
        get() = false

    override fun onInitViews() {
        val themeCache = editorViewModel.themeCache.value
        val themeObserver = PropEditorObserver(this, 0)
        // All five observers are wrapped the same way, in FunctionObserver(7, ...), and bound to
        // this fragment's lifecycle.
        themeCache.observe(this, FunctionObserver(7, themeObserver))
        val selectedIndex = editorViewModel.indexLiveData.value
        val indexObserver = PropEditorObserver(this, 1)
        // A new index makes case 1 pick that entry from the theme cache list.
        selectedIndex.observe(this, FunctionObserver(7, indexObserver))
        val sprites = spriteViewModel.sprites()
        val spritesObserver = PropEditorObserver(this, 2)
        sprites.observe(this, FunctionObserver(7, spritesObserver))
        val selectedProps = editorViewModel.propsLiveData.value
        val propsObserver = PropEditorObserver(this, 3)
        selectedProps.observe(this, FunctionObserver(7, propsObserver))
        val selectedSprite = effectViewModel.effectsLiveData.value
        val spriteNameObserver = PropEditorObserver(this, 4)
        // Effect updates carry a sprite name, and case 4 turns it into an index in the current
        // sprite list.
        selectedSprite.observe(this, FunctionObserver(7, spriteNameObserver))
    }

    override fun createBinding(): FragmentPropEditorBinding = FragmentPropEditorBinding.inflate(layoutInflater)
}
