/*
 * A pooled output buffer that wraps a CueTimeline. It subtracts offset from times it passes in and
 * adds it to times it returns, so callers see the delegate's events moved by offset. begin clears
 * the base fields and drops the delegate. end hands the buffer back to whichever owner the mode
 * selects. The no-argument constructor sets mode 0 and leaves owner null, so owner must be
 * assigned before end is called.
 */
package app.core;

import java.util.List;

/**
 * Delegates to the wrapped timeline with all times shifted by {@code offset}.
 */
public final class OffsetSampleBuffer extends TimedOperation implements CueTimeline {
   public CueTimeline delegate;
   public long offset;
   // 0: returned to the owning decoder's pool, otherwise released through the owner
   public final int mode;

   public Object owner;

   public OffsetSampleBuffer() {
      super(1);
      this.mode = 0;
   }

   @Override
   public int getEventCount() {
      return this.delegate.getEventCount();
   }

   @Override
   public List getCues(long time) {
      // With offset 1000, a query at 5000 asks the delegate for 4000, and timeOfIndex turns a
      // delegate time of 4000 back into 5000.
      return this.delegate.getCues(time - this.offset);
   }

   @Override
   public int indexForTime(long time) {
      return this.delegate.indexForTime(time - this.offset);
   }

   @Override
   public long timeOfIndex(int index) {
      return this.delegate.timeOfIndex(index) + this.offset;
   }

   @Override
   public void begin() {
      this.flags = 0;
      this.timeUs = 0L;
      this.shouldBeSkipped = false;
      this.delegate = null;
   }

   @Override
   public void end() {
      switch (this.mode) {
         case 0: {
            ReleaseCallback callback = (ReleaseCallback)this.owner;
            CueDecoder decoder = (CueDecoder)callback.decoder;
            // Resetting before pooling clears the delegate, so a buffer waiting in
            // availableBuffers holds no reference to its old timeline.
            this.begin();
            decoder.availableBuffers.add(this);
            return;
         }
         default:
            ((BufferDecoder)this.owner).releaseOutputBuffer(this);
            return;
      }
   }

   public OffsetSampleBuffer(BufferDecoder owner) {
      super(1);
      this.mode = 1;
      this.owner = owner;
   }
}
