/*
 * Click handler for a song row that forwards to the adapter's song listener. Id 0 reports a song
 * click, but only while the adapter is in mode 0. Any other id reports a menu click.
 */
package app.songlist;

import android.view.View;

import app.model2.Song;

public final class ItemClickListener implements View.OnClickListener {
    public final int classId;
    public final SongListAdapter adapter;
    /**
     * Stored as Object and cast to Song on each click, so a value that is not a Song throws
     * ClassCastException at that point.
     */
    public final Object song;

    public ItemClickListener(SongListAdapter adapter, Object song, int classId) {
        this.classId = classId;
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final void onClick(View v) {
        switch (this.classId) {
            case 0:
                // The item itself only reacts in the default mode.
                if (this.adapter.getMode() == 0) {
                    this.adapter.getOnSongListener().onSongClick((Song) this.song);
                }
                break;
            default:
                this.adapter.getOnSongListener().onSongMenuClick((Song) this.song);
                break;
        }
    }
}
