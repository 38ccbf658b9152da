/*
 * Continuation frame for a suspending Coroutine method. Its fields keep state across suspension,
 * and each resume stores the input and re-enters the owner with this frame.
 */
package app.core;

import java.io.Serializable;
import java.util.Iterator;

public final class SuspendContinuation4 extends ContinuationBase {
   public Object context;
   public Coroutine coroutine;
   public StoreInitializer state;
   public Serializable savedState;
   public Iterator iterator;
   public int flags;
   public Object input;
   public Object result;
   public final Coroutine owner;

   public SuspendContinuation4(Coroutine owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.input = input;
      // Sets the high bit of the flags before handing control back to the owner.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
