package app.emoji;

/**
 * Matches candidate character sequences against emoji metadata.
 */
public interface SequenceMatcher {

    /**
     * @param candidate text containing the match candidate
     * @param start start index of the match candidate
     * @param end end index of the match candidate (exclusive)
     * @param reader metadata of the match candidate
     *
     * @return {@code false} when no further checks are required
     */
    boolean matches(CharSequence candidate, int start, int end,
            EmojiMetadataReader reader);

    /**
     * LiteralSequenceMatcher returns itself here; callers receive an Object and must cast it.
     */
    Object self();
}
