package app.ui.callback

import android.view.View

/**
 * Listener đơn giản cho các action trên View.
 * 
 * @property action Callback được gọi khi listener được invoke
 * @property kind Loại action; chỉ loại 0 chấp nhận action null
 */
class ViewActionListener(
    private val action: (() -> Unit)?,
    private val kind: Int
) : Function1<View, Unit> {

    /**
     * Kind 0 tolerates a null action; any other kind dereferences it with !!, so null throws
     * there.
     */
    override fun invoke(view: View) {
        when (kind) {
            0 -> action?.invoke()
            else -> action!!.invoke()
        }
    }
}
