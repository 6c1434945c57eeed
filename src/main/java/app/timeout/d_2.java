package app.timeout;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An in-memory byte buffer: bytes are written at the end and read from the front; x is the number
 * of bytes held. Writes: M one byte, R a string as UTF-8, Q the part [begin, end) of a string as
 * UTF-8. Reads: readByte one byte, i the next byteCount bytes as a g_2.
 */
public final class d_2 {
    private byte[] data = new byte[16];
    private int start;
    public long x;

    private void append(byte[] bytes) {
        int size = (int) x;
        if (start + size + bytes.length > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, size + bytes.length)];
            System.arraycopy(data, start, grown, 0, size);
            data = grown;
            start = 0;
        }
        System.arraycopy(bytes, 0, data, start + size, bytes.length);
        x = size + bytes.length;
    }

    public d_2 M(int b) throws IOException {
        append(new byte[] {(byte) b});
        return this;
    }

    public d_2 R(String string) throws IOException {
        append(string.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public d_2 Q(int begin, int end, String string) throws IOException {
        append(string.substring(begin, end).getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public byte readByte() throws EOFException {
        if (x == 0L) {
            throw new EOFException();
        }
        byte b = data[start];
        start++;
        x--;
        return b;
    }

    public g_2 i(long byteCount) throws EOFException {
        if (byteCount < 0 || byteCount > x) {
            throw new EOFException();
        }
        g_2 result = new g_2(Arrays.copyOfRange(data, start, start + (int) byteCount));
        start += (int) byteCount;
        x -= byteCount;
        return result;
    }
}
