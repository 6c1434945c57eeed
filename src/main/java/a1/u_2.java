package a1;

/**
 * String-building helper the toString methods end with: appends a value and a closing text and
 * returns the whole text.
 */
public final class u_2 {
    private u_2() {
    }

    /** Appends {@code value}, then {@code suffix}, to {@code sb} and returns its text. */
    public static String o(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
