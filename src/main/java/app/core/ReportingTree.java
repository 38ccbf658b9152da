/*
 * Handles remote-call callbacks according to a level fixed at construction. Among the overrides,
 * onEvent is the one that acts on its arguments: it closes the listener at every level other than
 * 0 and 1.
 */
package app.core;

public final class ReportingTree extends RemoteCall {
    /**
     * Set once in the constructor; selects the onEvent behaviour.
     */
    public final int level;

    public ReportingTree(int i) {
        super();
        this.level = i;
    }

    private final void logError(String message, Throwable error) {
    }

    private final void logInfo(String message, Throwable error) {
    }

    private final void logWarning(String message, Throwable error) {
    }

    @Override
    public final void onError(String message, Throwable error) {
        int level = this.level;
    }

    @Override
    public final void onEvent(ChatMusicUi listener, LogEvent event) {
        // Levels 0 and 1 ignore the event; any other level, negatives included, closes the
        // listener with CallStatus.CLOSED and a new LogEvent rather than the event passed in.
        switch (this.level) {
            case 0:
            case 1:
                break;
            default:
                listener.onClose(CallStatus.CLOSED, new LogEvent());
                break;
        }
    }

    @Override
    public final void onMessage(Object object) {
        int level = this.level;
    }

    @Override
    public final void onSetLevel(int n) {
        int level = this.level;
    }

    @Override
    public final void onFlush() {
        int level = this.level;
    }

    private final void onEventStart(ChatMusicUi listener, LogEvent event) {
    }

    private final void onEventEnd(ChatMusicUi listener, LogEvent event) {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    private final void onReset() {
    }

    private final void onLevelChanged(int n) {
    }

    private final void onLevelSet(int n) {
    }

    private final void onLevelCheck(int n) {
    }

    private final void onObjectLogged(Object object) {
    }

    private final void onObjectReported(Object object) {
    }

    private final void onObjectReset(Object object) {
    }
}
