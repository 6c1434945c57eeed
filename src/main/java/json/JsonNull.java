/*
 * Shared JSON null node; every JsonNull equals any other and all share one class-based hash code.
 */
package json;

public final class JsonNull extends JsonElement {
  public static final JsonNull INSTANCE = new JsonNull();

  @Override
  public final boolean equals(Object o) {
    return o instanceof JsonNull;
  }

  @Override
  public final int hashCode() {
    return JsonNull.class.hashCode();
  }
}
