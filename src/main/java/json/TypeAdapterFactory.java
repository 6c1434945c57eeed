package json;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
  /**
   * Returns the TypeAdapter for the requested TypeToken, given the m_2 instance.
   */
  TypeAdapter create(Gson gson, TypeToken type);
}
