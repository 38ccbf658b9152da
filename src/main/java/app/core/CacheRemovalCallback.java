/*
 * Lifecycle callback that, on start, removes its key's entry from the owner's cache map; close and
 * reset do nothing.
 */
package app.core;

import java.util.HashMap;

public final class CacheRemovalCallback implements Lifecycle2 {
   public final ClientOptions owner;
   public final Lifecycle key;

   public CacheRemovalCallback(ClientOptions owner, Lifecycle key) {
      this.owner = owner;
      this.key = key;
   }

   public final void start() {
      ((HashMap)this.owner.cache).remove(this.key);
   }

   public final void close() {
   }

   public final void reset() {
   }
}
