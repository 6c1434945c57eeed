package app.emoji;

import app.lifecycle.FlatTable;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Cursor object to walk an emoji sequence through the metadata trie.
 */
public final class EmojiSequenceCursor {
    public final TrieNode root;
    public final boolean checkAllowed;
    public final int[] allowedIds;

    public int lastCodepoint;

    /**
     * Starts at 1, and reset restores the same value.
     */
    public int stage = 1;

    public TrieNode current;
    public TrieNode previous;
    public int cursorOffset;

    /**
     *
     * @param rootCursor root node for the emoji sequence
     * @param checkAllowed checks whether all trie nodes are within the allowed list of
     *                     codepoints
     * @param allowedIds allowed ids to filter trie nodes, if null no nodes are allowed
     */
    public EmojiSequenceCursor(TrieNode rootCursor, boolean checkAllowed,
            int[] allowedIds) {
        root = rootCursor;
        current = root;
        this.checkAllowed = checkAllowed;
        this.allowedIds = allowedIds;
    }

    /**
     * Resets the stage, the current node and the offset.
     */
    public final void reset() {
        // Keeps root, the allowed list and lastCodepoint; only the walk position is cleared.
        stage = 1;
        current = root;
        cursorOffset = 0;
    }

    /**
     * Checks run in order: table flag byte, preceding FE0F, then the allowed list.
     */
    public final boolean shouldSkip() {
        FlatTable temp = current.metadata.getReader();
        final int flagsOffset = temp.offset(6);
        // A missing field 6 gives offset 0 and counts as not set.
        if (flagsOffset != 0 && ((ByteBuffer) temp.buffer).get(flagsOffset + temp.position) != 0) {
            return true;
        }
        if (lastCodepoint == 0xFE0F) {
            // Do not match right after variation selector 16
            return true;
        }
        if (checkAllowed) {
            if (allowedIds == null) {
                // no allowed codepoints means none are allowed
                return true;
            } else if (Arrays.binarySearch(allowedIds, current.metadata.getCodepoint(0)) < 0) {
                return true;
            }
        }
        return false;
    }
}
