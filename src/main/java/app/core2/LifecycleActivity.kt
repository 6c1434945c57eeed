/*
 * Extends a plain Activity with a lifecycle registry built on itself and routes key events through
 * ThemeUtils. The registry is moved to CREATED before instance state is saved.
 */
package app.core2

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.A_2
import androidx.lifecycle.C_2
import androidx.lifecycle.X_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.o_2
import app.lifecycle.KeyEventComponent
import app.view.ThemeUtils

abstract class LifecycleActivity : Activity(), A_2, KeyEventComponent {
    @JvmField
    val lifecycleRegistry: C_2 = C_2(this)

    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        // Exposes Activity's own key dispatch so callers can reach it without re-entering the
        // dispatchKeyEvent override below.
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView: View = window.decorView
        // The decor view gets the event first; ThemeUtils.dispatchKeyEvent runs only when that
        // returns false.
        return ThemeUtils.dispatchBeforeHierarchy(decorView, event)
                || ThemeUtils.dispatchKeyEvent(this, decorView, this, event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView: View = window.decorView
        return ThemeUtils.dispatchBeforeHierarchy(decorView, event) || super.dispatchKeyShortcutEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        X_2.x
        b0_2.i(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        val state: o_2 = o_2.CREATED
        // Sets the registry to CREATED before the superclass saves state.
        lifecycleRegistry.g(state)
        super.onSaveInstanceState(outState)
    }
}
