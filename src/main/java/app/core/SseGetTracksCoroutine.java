/*
 * Runs one request through MainViewModel's chat manager to start a music stream for a track, using
 * the stored token and the current session id. create copies the captured track id and range into
 * a fresh instance for each completion. invoke runs that instance's body at once and returns Unit
 * without suspending.
 */
package app.core;

import com.ixnevia.zigap.ui.main.MainViewModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SseGetTracksCoroutine extends SuspendLambda implements SuspendFunction2 {
   public final int trackFrom;
   public final MainViewModel viewModel;
   public final int trackTo;
   public final String trackId;

   public SseGetTracksCoroutine(MainViewModel mainViewModel, int i, int i2, String str, Continuation2 continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
      this.trackFrom = i;
      this.trackTo = i2;
      this.trackId = str;
   }

   @Override
   public final Continuation2 create(Continuation2 completion, Object value) {
      int to = this.trackTo;
      String id = this.trackId;
      return new SseGetTracksCoroutine(this.viewModel, this.trackFrom, to, id, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope2 coroutineScope = (CoroutineScope2)scope;
      SseGetTracksCoroutine coroutine = (SseGetTracksCoroutine)this.create((Continuation2)continuation, coroutineScope);
      UnitValue unit = UnitValue.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   /**
    * First rethrows if the incoming result is a failure. Any exception from starting the stream is
    * logged under the view model's tag and not passed on, so this body returns Unit.
    */
   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);

      try {
         // A null stored token becomes an empty string before it is passed to the stream call.
         String token = AppPreferences.getString("TOKEN", "");
         if (token == null) {
            token = "";
         }

         this.viewModel.sseChatManager.startMusicStream(this.trackId, this.viewModel.getCurrentSessionId(), this.trackFrom, token, this.trackTo);
      } catch (Exception exception) {
         io.sentry.android.core.r.d(this.viewModel.TAG, "SSE send 'GetTracks' error: ", exception);
      }

      return UnitValue.INSTANCE;
   }
}
