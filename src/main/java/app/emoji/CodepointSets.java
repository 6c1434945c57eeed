package app.emoji;

import androidx.annotation.NonNull;

import codepoints.CodepointSetProvider;

import java.util.Set;

/**
 * Returns the codepoint sets used on newer platform versions.
 */
public abstract class CodepointSets {

    @NonNull
    public static Set<int[]> emptyIntArraySet() {
        // Delegates to the provider; no set is built in this class.
        return CodepointSetProvider.provide();
    }
}
