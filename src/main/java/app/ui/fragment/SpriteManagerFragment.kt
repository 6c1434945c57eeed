/*
 * Shows the sprites of an activity-scoped SpriteViewModel in a four-column grid sized to the full
 * screen height. FragmentProvider supplies two things lazily: the adapter (kind 0) and the owner
 * of the EffectViewModel (kind 1), which is the parent fragment when there is one. When the event
 * bus reports EVENT_LOADED, the first sprite becomes that view model's selected image.
 */
package app.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import app.database.CallbackDispatcher
import flow.slot.MultiActionFunction
import app.media.PlayerPrefs
import app.model2.AppEvents
import app.ui.adapter2.SpriteAdapter
import app.ui2.ItemsObserver
import app.viewmodel.EffectViewModel
import app.visualizer4.SpriteViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BsdfSpriteManagerBinding
import dagger.hilt.android.AndroidEntryPoint
import eb.j_2
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SpriteManagerFragment : HiltViewBindingActivityBase<BsdfSpriteManagerBinding>() {

    @Inject
    lateinit var pref: PlayerPrefs

    /**
     * Activity-scoped, so other screens of the same activity see the same sprite list.
     */
    private val spriteListViewModel: SpriteViewModel by activityViewModels()

    /**
     * Built on first access rather than at construction, because SpriteAdapter needs
     * requireActivity(), which only works once the fragment is attached.
     */
    private val spriteAdapter by lazy(FragmentProvider(this, 0))

    @Suppress("UNCHECKED_CAST")
    private val spriteEditViewModel: EffectViewModel by viewModels(
        ownerProducer = FragmentProvider(this, 1) as () -> ViewModelStoreOwner
    )

    override fun getThemeResId() = sheetHeight; private val sheetHeight: Int
        get() = pref.screenHeight

    override fun createBinding() = BsdfSpriteManagerBinding.inflate(layoutInflater)

    override fun onPrepare(savedInstanceState: Bundle?) = with(binding) {
        rvSpriteManager.run {
            // The cast is needed because the lazy provider's type is Any.
            adapter = (spriteAdapter as SpriteAdapter).apply { changeListener = MultiActionFunction(8, this@SpriteManagerFragment) }
            layoutManager = GridLayoutManager(context, 4)
        }
    }

    override fun onInitViews() {
        spriteListViewModel.getSprites().e(this, ItemsObserver(CallbackDispatcher(28, this)))
    }

    // ============================================================================================
    // Event bus
    @j_2(threadMode = ThreadMode.MAIN)
    fun onEventBus(state: AppEvents) {
        when (state) {
            AppEvents.EVENT_LOADED -> with(spriteEditViewModel) {
                // A null or empty sprite list leaves selectedImage as it was; otherwise the first
                // sprite is selected. Every other event is ignored.
                spriteListViewModel.getSprites().value
                    ?.takeIf { it.isNotEmpty() }
                    ?.firstOrNull()
                    ?.let { selectedImage.setValue(it) }
            }
            else -> Unit
        }
    }
}
