/*
 * Adds handwriting-gesture calls to the input-connection wrapper, forwarding each call to the
 * wrapped connection only when one is set.
 */
package app.core;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingInputWrapper extends InputConnectionWrapper {
  public HandwritingInputWrapper(InputConnectionState state, LambdaDispatcher dispatcher) {
    super(state, dispatcher);
  }

  @Override
  public void performHandwritingGesture(
      HandwritingGesture gesture,
      Executor executor,
      IntConsumer consumer) {
    // The field is read once into a local, so the null check and the call use the same connection.
    // With no connection the gesture is dropped, and the consumer is not called here.
    InputConnection connection = this.connection;
    if (connection != null) {
      connection.performHandwritingGesture(gesture, executor, consumer);
    }
  }

  @Override
  public boolean previewHandwritingGesture(
      PreviewableHandwritingGesture gesture,
      CancellationSignal signal) {
    InputConnection connection = this.connection;
    // With no connection the preview returns false instead of throwing.
    return (connection != null) && connection.previewHandwritingGesture(gesture, signal);
  }
}
