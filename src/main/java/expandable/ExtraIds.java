package expandable;

/**
 * The view ids that ExpandableTextView's own layout defines (its collapse button and text), which
 * the theme detail binding looks up inside that view.
 */
public final class ExtraIds {
    public static final int expand_collapse = com.ms.square.android.expandabletextview.R.id.expand_collapse;
    public static final int expandable_text = com.ms.square.android.expandabletextview.R.id.expandable_text;

    private ExtraIds() {
    }
}
