/*
 * Adapts java.sql.Timestamp by routing both directions through a delegate adapter for
 * java.util.Date. read converts the delegate's Date to a Timestamp and keeps null as null. write
 * passes the Timestamp straight on, since Timestamp is a Date subclass.
 */
package app.quavilin;

import json.TypeAdapter;

import stream.JsonReader;
import stream.JsonWriter;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter {
    public static final SqlTimestampAdapterFactory FACTORY = new SqlTimestampAdapterFactory();
    public final TypeAdapter delegate;

    public SqlTimestampAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader in) throws MalformedJsonException, MalformedURLException, UnknownHostException {
        Date date = (Date)this.delegate.read(in);
        // Only milliseconds survive this conversion. For example, 1500 ms becomes a Timestamp with
        // 1 second and 500000000 nanos.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Timestamp value2 = (Timestamp) value;
        this.delegate.write(out, value2);
    }
}
