/*
 * Coroutine body that runs a blocking Function0 on the current thread while tied to the caller's
 * job. invoke builds a fresh runner through g, binding the CoroutineScope, and starts it with k. k
 * wraps the scope's job in a QV1, stores the handle from gj2.B in its b field, and runs the block
 * once the QV1 state allows it. An InterruptedException surfaces as a CancellationException with
 * the original as its cause.
 */
package app.core;

import app.core.QV1;
import app.core.gj2;
import app.core.mQ1;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class BlockingCallRunner extends mQ1 implements Function2 {
  public Object scope;
  public final Function0 block;

  public BlockingCallRunner(Function0 block, Continuation continuation) {
    super(2, continuation);
    this.block = block;
  }

  @Override
  public final Continuation g(Continuation continuation, Object value) {
    // A new instance per call keeps each run's scope separate while the block is shared.
    BlockingCallRunner runner = new BlockingCallRunner(block, continuation);
    runner.scope = value;
    return runner;
  }

  @Override
  public final Object invoke(Object value, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) value;
    return ((BlockingCallRunner) g((Continuation) continuation, coroutineScope)).k(Unit.INSTANCE);
  }

  @Override
  public final Object k(Object result) {
    // This rethrows if the resumed value is a failure result, before any work starts.
    ResultKt.throwOnFailure(result);
    CoroutineContext context = ((CoroutineScope) this.scope).getCoroutineContext();
    Function0 block = this.block;
    try {
      // never taken; lets the InterruptedException handler below compile
      if (false) {
        throw (InterruptedException) null;
      }
      Job job;
      QV1 threadState = new QV1(job = gj2.u(context));
      threadState.b = gj2.B(job, true, true, threadState);
      while (true) {
        AtomicIntegerFieldUpdater state = QV1.c;
        int current = state.get(threadState);
        // States 2 and 3 go on to the block; any other nonzero state is handed to QV1.b and never
        // reaches it.
        if (current != 0) {
          if (current != 2 && current != 3) {
            QV1.b(current);
            throw null;
          }
        } else if (!state.compareAndSet(threadState, current, 0)) {
          continue;
        }
        try {
          return block.invoke();
        } finally {
          // This runs whether the block returns or throws, so QV1.a follows every run of the
          // block.
          threadState.a();
        }
      }
    } catch (InterruptedException e) {
      throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
    }
  }
}
