package presets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A page of the preset saver, shown inside the saver dialog. Its content is its view binding;
 * once the view exists it runs initView, initListener and observeData in that order. A page that
 * is not full screen only takes the height its content needs.
 */
abstract class BaseBindingScreenFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
        private set

    abstract fun inflateBinding(): VB

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun observeData() {}

    open fun isFullScreen(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.layoutParams?.let {
            it.height = if (isFullScreen()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = it
        }
        initView(savedInstanceState)
        initListener()
        observeData()
    }
}
