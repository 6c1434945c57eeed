package app.crashreport;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Functional interface for parsing content from a {@link JsonReader}.
 */
public interface JsonParser {
    /**
     * Parses content from a {@link JsonReader} and returns an {@link Object}.
     *
     * @param reader The {@link JsonReader} from which to parse content.
     * @return The corresponding {@link Object}.
     * @throws IOException If there was a problem reading from the reader.
     */
    Object parse(JsonReader reader) throws IOException;

}
