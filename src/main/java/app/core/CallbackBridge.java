/*
 * Adapts three callback styles onto one pending result: HTTP call failure, HTTP response, and task
 * state changes. Each outcome either resumes the result with a value, resumes it with a wrapped
 * failure, or cancels it.
 */
package app.core;

public final class CallbackBridge implements ResponseCallback, StateChangeListener {

  public final PendingResult delegate;

  public CallbackBridge(PendingResultImpl cont) {
    this.delegate = cont;
  }

  @Override
  public void onFailure(ApiCall call, Throwable t) {
      NullChecks.checkParameter(call, "call");
      NullChecks.checkParameter(t, "t");
      // The throwable is wrapped as a failure value and passed to resumeWith, so the waiting side
      // receives it as an error result rather than as a thrown exception.
      final Failure2 error = CommonHelpers.createFailure(t);
      this.delegate.resumeWith(error);
  }

  @Override
  public void onStateChanged(ContentEvent event) {
      PendingResult it;
      final Exception error = event.getException();
      if (error == null) {
          // The cast requires that every state event reaching this bridge is a LocationTask.
          final boolean emptyResult = ((LocationTask) event).emptyResult;
          it = this.delegate;
          // A successful event flagged as empty cancels the pending result with no cause instead
          // of resuming it with a null value.
          if (emptyResult) {
              it.cancel(null);
          } else {
              it.resumeWith(event.getResult());
          }
      } else {
          this.delegate.resumeWith(CommonHelpers.createFailure((Throwable) error));
      }
  }


  @Override
  public void onResponse(ApiCall call, ApiResult result) {
      NullChecks.checkParameter(call, "call");
      NullChecks.checkParameter(result, "response");
      this.delegate.resumeWith(result);
  }
}
