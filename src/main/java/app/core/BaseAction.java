package app.core;

/** An action that runs on the caller's thread when executed. */
public abstract class BaseAction {
    public abstract void execute();
}
