package androidx.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** A generated binding's base: it holds the inflated layout's root view. */
abstract class x_2(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView
}
