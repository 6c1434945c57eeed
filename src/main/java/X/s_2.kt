package X

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * androidx.core's OnApplyWindowInsetsListener under the short name its implementers use: they
 * write [p], which the real onApplyWindowInsets hands on to.
 */
interface s_2 : OnApplyWindowInsetsListener {
    fun p(v: View, insets: o0_2): o0_2

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = p(v, insets)
}
