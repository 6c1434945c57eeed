/*
 * Converts java.sql.Date values to and from JSON strings with a SimpleDateFormat held by each
 * adapter instance, using the pattern "MMM d, yyyy". read returns null when in.T() gives 9.
 * Otherwise it parses the string from in.R() and wraps its millisecond value in a java.sql.Date.
 * write emits the formatted text, or calls out.G() for null.
 */
package app.quavilin;

import json.TypeAdapter;

import stream.JsonReader;
import stream.JsonWriter;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends TypeAdapter {
    public static final SqlDateAdapterFactory FACTORY = new SqlDateAdapterFactory();
    /**
     * This is built with the default locale and time zone, so the month abbreviation and the
     * instant a string maps to depend on the JVM's settings.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public final Object read(JsonReader in) {
        if (in.T() == 9) {
            in.P();
            return null;
        } else {
            String string = in.R();

            java.util.Date date;
            // SimpleDateFormat keeps mutable parsing state, so every parse and format on this
            // shared instance runs under the adapter's own lock.
            synchronized (this) {
                TimeZone originalTimeZone = this.format.getTimeZone(); // Save original TimeZone

                try {
                    date = this.format.parse(string);
                    return new Date(date.getTime());
                } catch (ParseException e) {
                    // Text that does not match the pattern surfaces as JsonSyntaxException. The
                    // message holds the text and in.w(true), and the ParseException is kept as the
                    // cause.
                    throw new JsonSyntaxException("Failed parsing '" + string + "' as SQL Date; at path " + in.w(true), e);
                } finally {
                    this.format.setTimeZone(originalTimeZone); // Revert back to the original TimeZone
                }
            }
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Date value2 = (Date) value;
        if (value2 == null) {
            out.G();
        } else {
            String dateFormatAsString;
            synchronized (this) {
                dateFormatAsString = this.format.format(value2);
            }
            out.P(dateFormatAsString);
        }
    }

    // The argument is unused; this only delegates to the private constructor.
    public SqlDateAdapter(int i) {
        this();
    }
}
