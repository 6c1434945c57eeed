/*
 * JSON object node whose equality and hash code come entirely from its m_2 member map, created
 * with false.
 */
package json;

import K5.m_2;

public final class JsonObject extends JsonElement {
  public final m_2 members = new m_2(false);

  @Override
  public final boolean equals(Object o) {
    return o == this || o instanceof JsonObject && ((JsonObject)o).members.equals(this.members);
  }

  @Override
  public final int hashCode() {
    return this.members.hashCode();
  }
}
