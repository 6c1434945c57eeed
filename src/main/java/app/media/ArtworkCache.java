/*
 * Exposes one process-wide HashMap, created once during class initialization and shared through
 * CACHE.
 */
package app.media;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ArtworkCache {
  public static final HashMap CACHE;

  static {
    new ArrayList();
    new ArrayList();
    CACHE = new HashMap();
  }
}
