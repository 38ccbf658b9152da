package app.core;

/** Restarts the callback's work under the store's lock when a change reports true. */
public final class LockedListener implements ChangeListener {
  public final Store lock;
  public final Callback2 listener;

  public LockedListener(Store lock, Callback2 listener) {
    this.lock = lock;
    this.listener = listener;
  }

  @Override
  public final void onChanged(boolean synthesized) {
    // Changes reporting false are ignored. restartAll runs while holding lock's monitor,
    // serialised with other code synchronized on the same Store.
    if (synthesized) {
      synchronized (lock) {
        listener.restartAll();
      }
    }
  }
}
