/*
 * Reads an MP3 file into memory and splits it into frames by walking the frame headers from byte
 * 0; each frame is one sample, and the rate and channel count come from the last header walked.
 * Sample times follow from frame indexes alone: frame i starts at i * 1152 samples. next is the
 * read cursor shared by seekTo, readSampleData, getSampleTime and advance.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's media extractor for MPEG-1 Layer III files (host's part): Robolectric's own has no
 * seek and no sample time. Each frame is one sample of 1152 samples of sound, timed by its place.
 */
@Implements(MediaExtractor.class)
public class HostMediaExtractor {
    private static final int[] KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] RATES = {44100, 48000, 32000};
    private byte[] data = new byte[0];
    private final List<int[]> frames = new ArrayList<>(); // offset, length
    private int rate;
    private int channels;
    /**
     * The index of the frame the next read returns; it equals frames.size() once reads are past
     * the end.
     */
    private int next;

    @Implementation
    protected void setDataSource(String path) throws IOException {
        data = Files.readAllBytes(Paths.get(path));
        // The walk stops at the first byte that is not a frame header, so the file must start with
        // a frame. A file that opens with anything else, such as an ID3 tag, yields no frames.
        for (int at = 0; at + 4 <= data.length && (data[at] & 0xff) == 0xff && (data[at + 1] & 0xfe) == 0xfa; ) {
            rate = RATES[(data[at + 2] >> 2) & 3];
            channels = (data[at + 3] & 0xc0) == 0xc0 ? 1 : 2;
            // Frame length in bytes is 144000 * kbps / rate plus the padding bit: 128 kbps at
            // 44100 Hz gives 417, or 418 when padded.
            int length = 144000 * KBPS[(data[at + 2] >> 4) & 15] / rate + ((data[at + 2] >> 1) & 1);
            // A last frame cut short by the end of the file keeps only the bytes that are there.
            frames.add(new int[] {at, Math.min(length, data.length - at)});
            at += length;
        }
    }

    @Implementation
    protected int getTrackCount() {
        return frames.isEmpty() ? 0 : 1;
    }

    @Implementation
    protected MediaFormat getTrackFormat(int index) {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, rate, channels);
        // The duration is the start time of the frame one past the last.
        format.setLong(MediaFormat.KEY_DURATION, timeOf(frames.size()));
        return format;
    }

    @Implementation
    protected void selectTrack(int index) {}

    @Implementation
    protected void seekTo(long timeUs, int mode) {
        // Rounds down to the frame that holds timeUs and clamps the result to 0 through
        // frames.size(), whatever the mode. At 44100 Hz, 1 s gives 44100 / 1152 = 38.3, so frame
        // 38.
        next = (int) Math.min(frames.size(), Math.max(0, timeUs * rate / 1152 / 1_000_000L));
    }

    @Implementation
    protected int readSampleData(ByteBuffer buffer, int offset) {
        if (next >= frames.size()) return -1;
        int[] frame = frames.get(next);
        buffer.clear();
        buffer.position(offset);
        buffer.put(data, frame[0], frame[1]);
        // Leaves position at offset and limit just past the frame, ready for the caller to read.
        // The buffer's capacity must hold offset plus the frame length, or put throws
        // BufferOverflowException.
        buffer.limit(offset + frame[1]).position(offset);
        return frame[1];
    }

    @Implementation
    protected long getSampleTime() {
        // Returns -1 once reads have passed the last frame, when readSampleData also returns -1.
        return next < frames.size() ? timeOf(next) : -1;
    }

    @Implementation
    protected int getSampleFlags() {
        return MediaExtractor.SAMPLE_FLAG_SYNC;
    }

    @Implementation
    protected boolean advance() {
        // Moves past the end as well, so after the last frame it returns false and later reads
        // give -1.
        return ++next < frames.size();
    }

    @Implementation
    protected void release() {}

    private long timeOf(int frame) {
        return frame * 1152L * 1_000_000L / rate;
    }
}
