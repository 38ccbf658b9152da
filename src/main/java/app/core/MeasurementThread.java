package app.core;

/**
 * A named worker thread of the measurement executor (MeasurementThreadFactory names them).
 */
public final class MeasurementThread extends Thread {
    public MeasurementThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}
