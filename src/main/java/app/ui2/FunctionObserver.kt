package app.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver  <T> : Observer<T>, FunctionAdapter {
  private val callback: (T) -> Unit
  private val delegate: Function<*>
  constructor(callback: (T) -> Unit) {
    this.callback = callback
    this.delegate = callback
  }

  /**
   * The form most callers use: [kind] numbered the compiled observer classes, each of which only
   * hands the value on to [callback], whose result is ignored.
   */
  constructor(kind: Int, callback: (T) -> Any?) {
    this.callback = { value -> callback(value) }
    this.delegate = callback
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

  override fun getFunctionDelegate(): Function<*> = delegate

  /**
   * Hashing the callback keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = functionDelegate.hashCode()
}
