package z1;

/**
 * The JSON string escapes that ViewHolderWrapper.escapeStrings writes: E[c] is the replacement of
 * the character c (below 0x80), or null when c is written as it is. Control characters become
 * a backslash-u escape with four hex digits (tab, backspace, newline, return and form feed their short forms); the quote and the backslash are escaped.
 */
public final class a_2 {
    public static final String[] E = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            E[i] = String.format("\\u%04x", i);
        }
        E['"'] = "\\\"";
        E['\\'] = "\\\\";
        E['\t'] = "\\t";
        E['\b'] = "\\b";
        E['\n'] = "\\n";
        E['\r'] = "\\r";
        E['\f'] = "\\f";
    }

    private a_2() {
    }
}
