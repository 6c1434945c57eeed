/*
 * Each instance names one entry, by index, in the database's metadata list. Every accessor first
 * calls getReader, which points a per-thread table reader at that entry inside the shared byte
 * buffer. Fields are found through a vtable slot. A zero slot offset is treated as an absent field
 * and gives 0. A present field holds a relative int offset to a vector that starts with a 4-byte
 * length followed by 4-byte elements.
 */
package app.emoji;

import app.lifecycle.FlatTable;

import database.DatabaseHolder;

import ui.viewtypes.ViewTypeOne;
import ui.viewtypes.ViewTypeTwo;

import java.nio.ByteBuffer;

/**
 * Reads one emoji entry of the metadata list.
 */
public final class EmojiMetadataReader {
    /**
     * Keeps one reader per thread so concurrent callers never move each other's position. Each
     * getReader call on a thread re-points that thread's reader, so a reader returned earlier on
     * the same thread follows the latest entry.
     */
    public static final ThreadLocal readerCache = new ThreadLocal<>();

    public final DatabaseHolder database;

    /**
     * Cached match status bits of this entry.
     */
    public volatile int cachedPosition = 0;

    public EmojiMetadataReader(DatabaseHolder database, int id) {
        this.database = database;
        this.index = id;
    }

    public final int index;

    public final ViewTypeOne getReader() {
        // One reader per thread, pointed at this entry of the shared buffer.
        ViewTypeOne reader = (ViewTypeOne) readerCache.get();
        if (reader == null) {
            reader = new ViewTypeOne(3);
            readerCache.set(reader);
        }
        FlatTable list = (ViewTypeTwo) database.metadataList;
        // Slot 6 of the list table holds the entry vector. When it is zero, the reader is returned
        // with whatever position an earlier call on this thread left in it.
        final int listOffset = list.offset(6);
        if (listOffset != 0) {
            int vectorField = listOffset + list.position;
            // Follows the relative offset to the vector and skips its 4-byte length prefix. For
            // example, vectorField 100 holding 20 gives a vectorStart of 124.
            int vectorStart = ((ByteBuffer) list.buffer).getInt(vectorField) + vectorField + 4;
            // Each element is a 4-byte relative offset, so entry 3 of a vector starting at 124 is
            // read at 136.
            int entryField = this.index * 4 + vectorStart;
            int entryPosition = ((ByteBuffer) list.buffer).getInt(entryField) + entryField;
            ByteBuffer buffer = (ByteBuffer) list.buffer;
            reader.buffer = buffer;
            if (buffer != null) {
                reader.position = entryPosition;
                // Subtracts the table's first int from its position to find the vtable, whose
                // first short is the vtable size.
                int vtableStart = reader.vtableStart = entryPosition - buffer.getInt(entryPosition);
                reader.vtableSize = ((ByteBuffer) reader.buffer).getShort(vtableStart);
            } else {
                reader.position = 0;
                reader.vtableStart = 0;
                reader.vtableSize = 0;
            }
        }
        return reader;
    }

    public final int getCodepointCount() {
        final FlatTable reader = getReader();
        // Slot 16 holds the codepoint vector, and its first int is the element count.
        final int offset = reader.offset(16);
        if (offset != 0) {
            final int field = offset + reader.position;
            final int start = ((ByteBuffer) reader.buffer).getInt(field) + field;
            return ((ByteBuffer) reader.buffer).getInt(start);
        } else {
            return 0;
        }
    }

    public final int getCodepoint(int position) {
        final FlatTable reader = getReader();
        final int offset = reader.offset(16);
        if (offset != 0) {
            final ByteBuffer buffer = (ByteBuffer) reader.buffer;
            final int field = offset + reader.position;
            final int start = buffer.getInt(field) + field;
            // Skips the 4-byte length and reads element position. Position must stay below
            // getCodepointCount. For example, start 200 and position 2 read the int at 212.
            return buffer.getInt(start + 4 + position * 4);
        } else {
            return 0;
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb =  new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        final FlatTable reader = getReader();
        // Slot 4 holds the entry id, which is printed in hex, or as 0 when absent.
        final int idOffset = reader.offset(4);
        sb.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) reader.buffer).getInt(idOffset + reader.position) : 0));
        sb.append(", codepoints:");
        final int count = getCodepointCount();
        // Prints each codepoint in hex followed by a space, so the text ends with a trailing
        // space.
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toHexString(getCodepoint(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
