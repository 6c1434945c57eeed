/*
 * For the exact raw type java.sql.Timestamp, fetches gson's adapter for java.util.Date and wraps
 * it in a SqlTimestampAdapter. Every other type gets null.
 */
package app.quavilin;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.getRawType() == Timestamp.class) {
            // Because this is the Date adapter of the same gson, timestamps are read and written
            // in whatever form that adapter uses.
            TypeAdapter dateTypeAdapter = gson.getAdapter(TypeToken.get(Date.class));
            return new SqlTimestampAdapter(dateTypeAdapter);
        } else {
            return null;
        }
    }
}
