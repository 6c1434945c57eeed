package app.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver  <T> : Observer<T>, FunctionAdapter {
  private val callback: (T) -> Unit
  constructor(callback: (T) -> Unit) {
    this.callback = callback
  }
  override fun onChanged(t: T) {
    callback.invoke(t)
  }
  override fun equals(other: Any?): Boolean = when (other) {
    is Observer<*> -> {
      // Two observers are equal when they wrap the same callback, so the same lambda wrapped twice
      // matches on removal.
      other is FunctionAdapter && functionDelegate == other.functionDelegate
    }
      else -> {
      false
    }
  }

  override val functionDelegate: Function<*>
    get() = callback

  /**
   * Hashing the callback keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = functionDelegate.hashCode()
}
