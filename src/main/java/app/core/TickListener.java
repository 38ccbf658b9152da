/*
 * Listener that receives a long value through onTick and extends BaseListener.
 */
package app.core;

public interface TickListener extends BaseListener {
    void onTick(long j);
}
