package app.ui.util;

import android.graphics.Rect;

import androidx.cardview.widget.CardView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The CardView members that ViewHolderWrapper.setCardPadding (kind 5, a copy of the card's own
 * shadow-padding delegate) uses; the card keeps them package-private or private, so they are
 * reached by reflection.
 */
final class CardPadding {
    private CardPadding() {
    }

    private static Object field(CardView cardView, String name) {
        try {
            Field field = CardView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(cardView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CardView has no " + name, e);
        }
    }

    /** The card's shadow bounds (mShadowBounds), to be set in place. */
    static Rect shadowBounds(CardView cardView) {
        return (Rect) field(cardView, "mShadowBounds");
    }

    /** The card's content padding (mContentPadding). */
    static Rect contentPadding(CardView cardView) {
        return (Rect) field(cardView, "mContentPadding");
    }

    /**
     * Pads the card by these amounts although CardView.setPadding does nothing: through the card's
     * own delegate, which pads by shadow bounds plus content padding and records the shadow bounds
     * as these amounts less the content padding.
     */
    static void setPaddingPastOverride(CardView cardView, int left, int top, int right, int bottom) {
        Rect content = contentPadding(cardView);
        Object delegate = field(cardView, "mCardViewDelegate");
        try {
            Method method = delegate.getClass().getMethod("setShadowPadding", int.class, int.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(delegate, left - content.left, top - content.top, right - content.right, bottom - content.bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CardView has no shadow-padding delegate", e);
        }
    }
}
