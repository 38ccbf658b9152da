// Stand-in for the library holder that RunnableTask's case 27 hands to its consumer unless it is
// released (no served class posts that check; the build's CallbackHolder is another class).
package app.core;

public class ReleasableHolder {
    public boolean isReleased;
}
