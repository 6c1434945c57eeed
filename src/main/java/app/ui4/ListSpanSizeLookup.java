/*
 * Span sizes for a grid: a NativeAdItem takes 3 spans and every other item takes 1.
 */
package app.ui4;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads4.NativeAdItem;

import java.util.ArrayList;
import java.util.List;

public final class ListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final List items;

    public ListSpanSizeLookup(ArrayList arrayList) {
        super();
        this.items = arrayList;
    }

    @Override
    public final int getSpanSize(int i) {
        // Any exception from the lookup, such as an index past the end of items, falls back to a
        // span of 1.
        try {
            return this.items.get(i) instanceof NativeAdItem ? 3 : 1;
        } catch (Exception unused) {
            return 1;
        }
    }
}
