/*
 * Abstract base for a map from keys to collections of values, whose subclasses supply asMap,
 * entries, size and clear. equals, hashCode and toString all defer to asMap, so any two views with
 * equal maps are equal whatever their subclass. containsValue scans each key's collection in turn
 * and stops at the first match.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class MultiMapView {
  public transient Set keySet;

  public transient Map<Object, Collection<Object>> map;
  public transient Collection values;

  public abstract Map asMap();

  public abstract void clear();

  public boolean containsValue(Object obj) {
    Iterator<Collection<Object>> it = asMap().values().iterator();
    while (it.hasNext()) {
      if (it.next().contains(obj)) {
        return true;
      }
    }
    return false;
  }

  public boolean equals(Object obj) {
    if (obj != this) {
      return (obj instanceof MultiMapView) && asMap().equals(((MultiMapView) obj).asMap());
    }
    return true;
  }

  public final int hashCode() {
    return asMap().hashCode();
  }

  public final String toString() {
    return asMap().toString();
  }

  public abstract Set entries();
  public abstract Iterator entryIterator();

  public abstract int size();
}
