/*
 * Long-click handler that passes its song to the adapter's song listener. It returns true to mark
 * the long press as consumed, so no ordinary click follows it.
 */
package app.songlist;

import android.view.View;

import app.model2.Song;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final SongListAdapter adapter;
    public final Object song;

    public ItemLongClickListener(SongListAdapter adapter, Object song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final boolean onLongClick(View v) {
        this.adapter.getOnSongListener().onSongLongClick((Song) this.song);
        return true;
    }
}
