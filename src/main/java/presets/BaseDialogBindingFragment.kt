package presets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose content is its view binding. Once the view exists it runs onViewCreated,
 * setupClickListeners and observeViewModels in that order; cancelable says whether back and a
 * touch outside close it.
 */
abstract class BaseDialogBindingFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB
        private set

    open val cancelable: Boolean = true

    abstract fun createBinding(): VB

    open fun onViewCreated(savedInstanceState: Bundle?) {}

    open fun setupClickListeners() {}

    open fun observeViewModels() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = cancelable
        onViewCreated(savedInstanceState)
        setupClickListeners()
        observeViewModels()
    }

    override fun onStart() {
        super.onStart()
        // The layout draws its own background, so the window is transparent and spans the screen.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
