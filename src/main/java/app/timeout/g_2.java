package app.timeout;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** An immutable run of bytes (what d_2.i reads out of the buffer); utf8() is its text. */
public final class g_2 {
    private final byte[] data;

    public g_2(byte[] bytes) {
        this.data = bytes.clone();
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && Arrays.equals(data, ((g_2) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return "[text=" + utf8() + "]";
    }
}
