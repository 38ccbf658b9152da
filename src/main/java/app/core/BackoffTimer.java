/*
 * Tracks a retry attempt index and sets nextAttemptTime to the current monotonic millisecond time
 * plus RetryDelays.DELAYS at that index, advancing the index only up to 4.
 */
package app.core;

public final class BackoffTimer {

   public int attemptIndex;
   public long nextAttemptTime;

   public final void scheduleNext() {
      long[] backoffLabels = RetryDelays.DELAYS;
      int index = this.attemptIndex;
      long nextBackoff = backoffLabels[index];
      if (index < 4) {
         index++;
         this.attemptIndex = index;
      }
      // The delay is read before the increment, so the first call uses DELAYS[0] and every call
      // from the fifth on reuses DELAYS[4].
      long currentTimeMs = System.nanoTime() / 1000000L;
      this.nextAttemptTime = currentTimeMs + nextBackoff;
   }

}
