package app.core;

/**
 * Operation base that adds a timestamp and an enabled flag, with abstract begin and end steps.
 */
public abstract class TimedOperation extends OperationBase {
    public long timestamp;
    public boolean enabled;

    public TimedOperation(int i) {
        super(i);
    }

    public abstract void begin();

    public abstract void end();
}
