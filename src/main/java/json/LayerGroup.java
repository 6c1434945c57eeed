/*
 * JSON array node backed by an ArrayList; equality, hashing and iteration all delegate to that
 * list, so element order matters for equals.
 */
package json;

import java.util.ArrayList;
import java.util.Iterator;

public final class LayerGroup extends JsonElement implements Iterable {
  public final ArrayList elements = new ArrayList();

  @Override
  public final boolean equals(Object o) {
    return o == this || o instanceof LayerGroup && ((LayerGroup)o).elements.equals(this.elements);
  }

  @Override
  public final int hashCode() {
    return this.elements.hashCode();
  }

  @Override
  public final Iterator iterator() {
    return this.elements.iterator();
  }
}
