/*
 * Converts java.sql.Time values to and from JSON strings in the same way as the date adapter, with
 * a per-instance "hh:mm:ss a" formatter guarded by the instance lock. read gives null when in.T()
 * returns 9, and otherwise turns the parsed Date's milliseconds into a Time. write formats the
 * value, or calls out.G() for null.
 */
package app.quavilin;

import json.TypeAdapter;

import stream.JsonReader;
import stream.JsonWriter;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeAdapter extends TypeAdapter {
    public static final SqlTimeAdapterFactory FACTORY = new SqlTimeAdapterFactory();
    /**
     * "hh" is a 12-hour field and "a" is the AM/PM marker, so an hour of 13 is written as 01
     * followed by PM. The default locale and time zone apply.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public final Object read(JsonReader in) {
        if (in.T() == 9) {
            in.P();
            return null;
        } else {
            String string = in.R();

            synchronized (this) {
                TimeZone originalTimeZone = this.format.getTimeZone(); // Save original TimeZone

                try {
                    Date date1 = this.format.parse(string);
                    // The pattern has no date fields, so the date part of the resulting Time comes
                    // from the formatter's defaults and not from the input.
                    return new Time(date1.getTime());
                } catch (ParseException e) {
                    throw new JsonSyntaxException("Failed parsing '" + string + "' as SQL Time; at path " + in.w(true), e);
                } finally {
                    this.format.setTimeZone(originalTimeZone); // Revert back to the original TimeZone
                }
            }
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Time value2 = (Time) value;
        if (value2 == null) {
            out.G();
        } else {
            String timeFormatAsString;
            synchronized (this) {
                timeFormatAsString = this.format.format(value2);
            }

            out.P(timeFormatAsString);
        }
    }

    // The argument is unused; this only delegates to the private constructor.
    public SqlTimeAdapter(int i) {
        this();
    }
}
