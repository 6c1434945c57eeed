package app.quavilin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import java.sql.Time;

public final class SqlTimeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        // Exact raw-type match only, so subclasses get null; each call builds a fresh adapter.
        return (typeToken.getRawType() == Time.class) ? new SqlTimeAdapter(0) : null;
    }
}
