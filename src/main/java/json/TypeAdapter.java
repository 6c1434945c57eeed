package json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class TypeAdapter {
  public abstract Object read(JsonReader reader) throws MalformedJsonException, MalformedURLException, UnknownHostException;

  /**
   * Each call handles one value: read returns it, write emits the given value.
   */
  public abstract void write(JsonWriter writer, Object value) throws IOException;
}
