/*
 * Orders Android Message objects by their getWhen() times, passing the two longs to
 * ComparisonUtils.compare; non-Message arguments throw ClassCastException.
 */
package app.sessions;

import android.os.Message;

import app.util.ComparisonUtils;

import java.util.Comparator;

public final class MessageWhenComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonUtils.compare(((Message) obj).getWhen(), ((Message) obj2).getWhen());
    }
}
