/*
 * One touch listener class that serves two uses, selected by kind. Kind 0 reports a press on a
 * layer row to the adapter's item-click callback and then lets the view handle the event itself.
 * Any other kind delegates to ViewExKt.handleTouch with a function and a Handler.
 */
package app.ui.adapter2;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.ViewExKt;

import kotlin.jvm.functions.Function0;
import functions.Callback;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    /**
     * Its meaning depends on kind: the LayerViewHolder for kind 0 and the Handler otherwise.
     * Likewise, target is the LayerAdapter or the Function0.
     */
    public final Object handler;

    public TouchDispatchListener(Object target, int kind, Object handler) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                if (motionEvent.getAction() == 0) {
                    Callback callbackOnItemClick = LayerDragStartKt.getOnItemClick((LayerAdapter) this.target);
                    if (callbackOnItemClick != null) {
                        callbackOnItemClick.invoke((LayerViewHolder) this.handler);
                    }
                }
                return view.onTouchEvent(motionEvent);
            default:
                return ViewExKt.handleTouch((Function0) this.target, (Handler) this.handler, view, motionEvent);
        }
    }
}
