/*
 * A Reader whose read and close both throw AssertionError, so any use fails immediately.
 */
package app.core;

import java.io.Reader;

public final class ThrowingReader extends Reader {
   @Override
   public int read(char[] cbuf, int off, int len) {
      throw new AssertionError();
   }

   @Override
   public void close() {
      throw new AssertionError();
   }
}
