/*
 * Immutable value for one link between a playlist and a song, with a row id; equality and hashing
 * use all three longs.
 */
package app.database;

import a1.u_2;

public final class PlaylistSongCrossRef {

    public final long id;

    public final long playlistId;

    public final long songId;

    /**
     * Leaves id at 0, so links made this way with the same playlist and song are equal to each
     * other.
     */
    public PlaylistSongCrossRef(long playlistId, long songId) {
        this(0L, playlistId, songId);
    }

    public PlaylistSongCrossRef(long id, long playlistId, long songId) {
        this.id = id;
        this.playlistId = playlistId;
        this.songId = songId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistSongCrossRef)) {
            return false;
        }
        PlaylistSongCrossRef playlistSongCrossRef = (PlaylistSongCrossRef) obj;
        return this.id == playlistSongCrossRef.id && this.playlistId == playlistSongCrossRef.playlistId && this.songId == playlistSongCrossRef.songId;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        long playlistId = this.playlistId;
        long songId = this.songId;
        // Each long folds its high and low 32 bits together with XOR, as Long.hashCode does. The
        // three results are then combined as (a*31 + b)*31 + c.
        return (((((int) (id ^ (id >>> 32))) * 31) + ((int) (playlistId ^ (playlistId >>> 32)))) * 31) + ((int) (songId ^ (songId >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlaylistSongCrossRef(id=");
        sb.append(this.id);
        sb.append(", playlistId=");
        sb.append(this.playlistId);
        sb.append(", songId=");
        return u_2.o(sb, this.songId, ")");
    }
}
