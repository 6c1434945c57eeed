package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import app.res.EntryPointInjector

/**
 * An activity whose content is its view binding. The constructor takes the screen orientation
 * the activity is held in (an ActivityInfo.SCREEN_ORIENTATION_* value, 1 = portrait). onCreate
 * shows the binding's root, then runs onInitView, setupListeners and observeViewModel in that
 * order. The activity receives EventBus events between onCreate and onDestroy.
 */
abstract class BaseViewBindingActivity<VB : ViewBinding>(
    private val screenOrientation: Int
) : AppCompatActivity() {

    lateinit var binding: VB
        private set

    /**
     * When true the content is laid out behind the status and navigation bars.
     */
    open val edgeToEdgeEnabled: Boolean = false

    /** Hilt's view model factory over the default one, as Hilt's generated activity bases answer it. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = EntryPointInjector.viewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = screenOrientation
        if (edgeToEdgeEnabled) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        binding = inflateBinding()
        setContentView(binding.root)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        onInitView(savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    abstract fun inflateBinding(): VB

    abstract fun onInitView(b: Bundle?)

    open fun setupListeners() {}

    open fun observeViewModel() {}
}
