/*
 * Keeps the set of MediaCodec instances attached to an Android LoudnessCodecController, which is
 * rebuilt for each audio session. Codecs added before any controller exists are only recorded.
 * reset closes the old controller, creates one for the new session and re-adds every recorded
 * codec, dropping those it refuses. release clears the set and closes the controller.
 */
package app.core;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessController {
   /**
    * Null until reset is first called; release closes it but does not clear the reference.
    */
   public LoudnessCodecController controller;
   public final HashSet codecs;
   public final GenericHandler defaults;

   public LoudnessController() {
      GenericHandler handler = GenericHandler.primary;
      this.codecs = new HashSet();
      this.defaults = handler;
   }

   public final void addCodec(MediaCodec codec) {
      LoudnessCodecController current = this.controller;
      // With no controller yet the codec is still recorded, so a later reset attaches it; a codec
      // the current controller refuses is not recorded.
      if(current == null || current.addMediaCodec(codec)) {
         boolean added = this.codecs.add(codec);
         // Adding a codec that is already recorded fails this state check.
         Assert.checkState(added);
      }
   }

   public final void release() {
      this.codecs.clear();
      LoudnessCodecController current = this.controller;
      if(current != null) {
         current.close();
      }
   }

   public final void removeCodec(MediaCodec codec) {
      // Only codecs in the set are removed from the controller; unknown ones are ignored.
      if(this.codecs.remove(codec)) {
         LoudnessCodecController current = this.controller;
         if(current != null) {
            current.removeMediaCodec(codec);
         }
      }
   }

   public final void reset(int sessionId) {
      LoudnessCodecController previous = this.controller;
      if(previous != null) {
         previous.close();
         this.controller = null;
      }

      this.controller = LoudnessCodecController.create(sessionId, MainExecutor2.INSTANCE, new LoudnessCallback(this));
      LoudnessCodecController current = this.controller;
      Iterator iterator = this.codecs.iterator();

      // Drops every codec the new controller refuses to take.
      while(true) {
         if(!iterator.hasNext()) {
            break;
         }

         MediaCodec codec = (MediaCodec)iterator.next();
         if(!current.addMediaCodec(codec)) {
            iterator.remove();
         }
      }

   }
}
