/*
 * Creates a TypeAdapter for a given TypeToken, using an m_2 instance.
 */
package json;

import I5.m_2;

import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
  TypeAdapter create(m_2 gson, TypeToken type);
}
