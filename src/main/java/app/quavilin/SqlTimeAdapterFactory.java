/*
 * Returns a new SqlTimeAdapter only for the exact raw type java.sql.Time, and returns null for
 * anything else, including subclasses.
 */
package app.quavilin;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import java.sql.Time;

public final class SqlTimeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        return (typeToken.getRawType() == Time.class) ? new SqlTimeAdapter(0) : null;
    }
}
