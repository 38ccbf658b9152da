/*
 * Matches exactly one character by equality, and prints itself as CharMatcher.is with that
 * character written as a four-digit hexadecimal unicode escape.
 */
package app.core;

public final class CharIsMatcher extends CharMatcher {
   public final char match;

   public CharIsMatcher(char match) {
      this.match = match;
   }

   @Override
   public boolean matches(char c) {
      return c == this.match;
   }

   @Override
   public String toString() {
      String prefix = "CharMatcher.is('";
      char[] chars = new char[]{'\\', 'u', 0, 0, 0, 0};
      char c = this.match;

      // write the character as a four-digit unicode escape
      for(int i = 0; i < 4; ++i) {
         chars[5 - i] = "0123456789ABCDEF".charAt(c & 15);
         c >>= 4;
      }

      String escaped = String.copyValueOf(chars);
      return prefix + escaped + "')";
   }
}
