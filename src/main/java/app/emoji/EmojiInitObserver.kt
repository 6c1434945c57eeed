/*
 * Posts a DelayedRunnable(1) to the main looper 500 ms after callback g runs, then passes itself
 * to the lifecycle's b; the other lifecycle callbacks do nothing.
 */
package app.emoji

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.A_2
import androidx.lifecycle.d_2
import androidx.lifecycle.p_2
import app.tasks.DelayedRunnable

class EmojiInitObserver(
    val initializer: EmojiCompatInitializer,
    val lifecycle: p_2,
) : d_2 {
    override fun g(owner: A_2) {
        // API 28 and above gets its main-looper handler from AsyncHandlerFactory; older versions
        // build a plain Handler on the main looper.
        val handler = if (Build.VERSION.SDK_INT >= 28) {
            AsyncHandlerFactory.create(Looper.getMainLooper())
        } else {
            Handler(Looper.getMainLooper())
        }
        handler.postDelayed(DelayedRunnable(1), 500L)
        lifecycle.b(this)
    }

    override fun h(owner: A_2) {}

    override fun o(owner: A_2) {}

    override fun onDestroy(owner: A_2) {}

    override fun onStart(owner: A_2) {}

    override fun onStop(owner: A_2) {}
}
