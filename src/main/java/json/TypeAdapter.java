/*
 * Abstract converter between Java values and JSON: read builds a value from an a_2 source, and
 * write emits a value to a b_2 writer.
 */
package json;

import P5.a_2;
import P5.b_2;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class TypeAdapter {
  public abstract Object read(a_2 reader) throws MalformedJsonException, MalformedURLException, UnknownHostException;

  public abstract void write(b_2 writer, Object value) throws IOException;
}
