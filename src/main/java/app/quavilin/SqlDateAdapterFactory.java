package app.quavilin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import java.sql.Date;

public final class SqlDateAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        // Exact raw-type match only, so subclasses get null; each call builds a fresh adapter.
        return (typeToken.getRawType() == Date.class) ? new SqlDateAdapter(0) : null;
    }
}
