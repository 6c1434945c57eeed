/*
 * Relays the outcome of a load to the EmojiRegistry held as the state's listener. A failure is
 * forwarded unchanged. A success stores the database in the state, builds an EmojiReplacer from
 * it, and only then signals success, so the listener sees a ready processor. The listener must be
 * an EmojiRegistry, or each cast throws ClassCastException.
 */
package app.emoji;

import android.os.Build;

import app.billing.consume.LoaderState;

import codepoints.CodepointSetProvider;

import database.DatabaseHolder;

import db.ActivityIntents;

import emojitext.EmojiReplacer;

/**
 * Loader callback that builds the processor from the loaded data and
 * then notifies the listener.
 */
public final class LoaderCallbackBridge extends ActivityIntents {
    public final LoaderState state;
    
    public LoaderCallbackBridge(LoaderState state) {
        this.state = state;
    }
    
    @Override
    public final void onFailed(Throwable throwable) {
        ((EmojiRegistry) state.listener).onLoadFailed(throwable);
    }
    
    @Override
    public final void onLoaded(DatabaseHolder database) {
        state.database = database;
        
        
        // Combines the database with the registry's span factory and glyph checker. On SDK 34 and
        // above the codepoint set comes through CodepointSets, which calls the same provider used
        // below 34.
        state.processor = new EmojiReplacer((DatabaseHolder) state.database,
                ((EmojiRegistry) state.listener).spanFactory,
                ((EmojiRegistry) state.listener).glyphChecker, 
                Build.VERSION.SDK_INT >= 34 ? CodepointSets.emptyIntArraySet() : CodepointSetProvider.provide()
        );
        
        ((EmojiRegistry) state.listener).onLoadSucceeded();
    }
}
