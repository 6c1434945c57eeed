/*
 * A small holder whose kind, fixed at construction, decides what its two slots hold and which
 * methods apply. Kind 1 acts as a pair with value equality, hashing and a "Pair{…}" text. Kind 4
 * holds an AtomicReference and an e_2 map used by putCachedList. Kind 5 wraps a CardView for
 * setCardPadding. Kind 6 is built by escapeStrings from quoted, escaped strings. The methods cast
 * the slots without checking the kind, so each one must be called only on the matching kind.
 */
package app.ui.util;

import B2.n_2;

import app.events.EventDispatcher;
import app.effects.AudioEvent;

import W.b_2;

import android.graphics.Rect;

import androidx.cardview.widget.CardView;

import app.audio.AudioEffectManager;
import frame.FrameTimer;

import app.timeout.d_2;
import app.timeout.g_2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import y.e_2;

public final class ViewHolderWrapper {
    public final int kind;
    public Object first;
    public Object second;

    public ViewHolderWrapper(int kind) {
        this.kind = kind;
        // Kind 4 gets an AtomicReference and an e_2. Every other kind gets FrameTimer(0) with
        // second left null.
        switch (kind) {
            case 4:
                this.first = new AtomicReference<>();
                this.second = new e_2();
                return;
            default:
                this.first = new FrameTimer(0);
                this.second = null;
                return;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Kind 1 behaves as a pair: it equals any b_2 with equal first and second values.
        switch (this.kind) {
            case 1:
                {
                    boolean isPair = o instanceof b_2;
                    // Anything that is not a b_2 compares unequal. For example, null gives false.
                    boolean result = false;
                    if (isPair) {
                        b_2<?, ?> other = (b_2<?, ?>) o;
                        result = Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second);
                    }
                    return result;
                }
            default:
                // Every kind other than 1 keeps identity equality.
                return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 1:
                {
                    Object first = this.first;
                    // A null part counts as 0, and the two hashes are XORed. This matches equals,
                    // so equal pairs hash alike; for example, two null parts give 0.
                    int hash = first == null ? 0 : first.hashCode();
                    Object second = this.second;
                    return hash ^ (second != null ? second.hashCode() : 0);
                }
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "Pair{" + this.first + " " + this.second + "}";
            default:
                return super.toString();
        }
    }

    public void dispatchEvent(AudioEvent event) {
        // Any exception from dispatch is swallowed. It is recorded as "LE-set/get" only when
        // second is not null.
        try {
            ((EventDispatcher) this.first).dispatch(event);
        } catch (Exception e) {
            if (this.second != null) {
                ((AudioEffectManager) this.second).recordError("LE-set/get");
            }
        }
    }

    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.second;
        // The requested insets are stored as the card's shadow bounds. The padding then applied
        // adds the content padding to each side. For example, left 4 with a content left of 8 pads
        // 12.
        CardPadding.shadowBounds(cardView).set(left, top, right, bottom);
        Rect contentPadding = CardPadding.contentPadding(cardView);
        CardPadding.setPaddingPastOverride(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
    }

    public static ViewHolderWrapper escapeStrings(String... strings) {
        try {
            // Each input string produces one escaped entry in the same position.
            g_2[] escapedStrings = new g_2[strings.length];
            d_2 buffer = new d_2();
            for (int index = 0; index < strings.length; index++) {
                String value = strings[index];
                String[] replacements = z1.a_2.E;
                // Character code 34, the double quote, is passed before and after each value.
                buffer.M(34);
                int length = value.length();
                int last = 0;
                for (int i = 0; i < length; i++) {
                    char c = value.charAt(i);
                    String replacement;
                    // Characters below 0x80 use the replacement table entry for their code; a null
                    // entry means they are kept. Of the higher characters, only U+2028 and U+2029
                    // are escaped.
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (c != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < i) {
                        buffer.Q(last, i, value);
                    }
                    buffer.R(replacement);
                    last = i + 1;
                }
                if (last < length) {
                    buffer.Q(last, length, value);
                }
                buffer.M(34);
                buffer.readByte();
                escapedStrings[index] = buffer.i(buffer.x);
            }
            // The result has kind 6, with a clone of the inputs first and the Y1.g_2.i result of
            // the escaped entries second.
            return new ViewHolderWrapper(strings.clone(), 6, Y1.g_2.i(escapedStrings));
        } catch (IOException e) {
            // An IOException is rethrown as an AssertionError, so callers need no checked
            // handling.
            throw new AssertionError(e);
        }
    }

    public void putCachedList(Class first, Class second, Class third, List list) {
        // Locks on the e_2 itself, so concurrent puts are serialized. This only works on kind 4
        // instances, where second is that map.
        synchronized ((e_2) this.second) {
            ((e_2) this.second).put(new n_2(first, second, third), list);
        }
    }

    /**
     * Leaves first and second null.
     */
    public ViewHolderWrapper(int kind, boolean isList) {
        this.kind = kind;
    }

    /**
     * Kind 5, with the card in second, as setCardPadding expects.
     */
    public ViewHolderWrapper(CardView cardView) {
        this.kind = 5;
        this.second = cardView;
    }

    /**
     * Sets all three fields directly. escapeStrings uses this with kind 6.
     */
    public ViewHolderWrapper(Object x0, int i, Object x1) {
        this.kind = i;
        this.first = x0;
        this.second = x1;
    }
}
