/*
 * Base for a source that can attach a target and reports its handle and a timestamp.
 */
package app.core;

public abstract class TimedSource {

    public abstract void attach(Target r);

    public abstract SourceHandle getSource();

    public abstract long getTimestamp();
}
