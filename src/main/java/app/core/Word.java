/*
 * Value type for one word: its text, a display state, an id and a flag for typing animation. The
 * constructor rejects a null text or id but accepts a null state. Equality, hashing and toString
 * all cover all four fields.
 */
package app.core;

import unnamed.CacheHelpersKt;

public final class Word {
   public final String text;
   /**
    * This field is mutable yet takes part in equals and hashCode. Changing it while the word sits
    * in a hash-based collection changes its hash.
    */
   public WordState state;
   public final String id;
   public boolean animateTyping;

   public Word(String text, WordState state, String id, boolean animateTyping) {
      Intrinsics.checkParameterNotNull(text, "text");
      Intrinsics.checkParameterNotNull(id, "id");
      this.text = text;
      this.state = state;
      this.id = id;
      this.animateTyping = animateTyping;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Word)) {
         return false;
      } else {
         Word word = (Word)other;
         if (!Intrinsics.areEqual(this.text, word.text)) {
            return false;
         } else if (this.state != word.state) {
            return false;
         } else if (!Intrinsics.areEqual(this.id, word.id)) {
            return false;
         } else {
            return this.animateTyping == word.animateTyping;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.text.hashCode() * 31;
      // The hash folds text, state and id with multiplier 31, then adds 1231 or 1237 for the flag,
      // the same values Boolean.hashCode uses. State is dereferenced here, so a null state throws
      // in hashCode even though equals accepts it.
      return CacheHelpersKt.mixFlags((this.state.hashCode() + result) * 31, 31, this.id) + (this.animateTyping ? 1231 : 1237);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("Word(text=").append(this.text).append(", state=").append(this.state).append(", id=").append(this.id).append(", animateTyping=");
      return CacheHelpersKt.appendBooleanAndChar(builder, this.animateTyping, ')');
   }
}
