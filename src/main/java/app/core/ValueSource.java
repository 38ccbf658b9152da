package app.core;

/** Something that gives a value when asked (SwitchTask, case 2; ConfigValueResolver is one). */
public interface ValueSource {
    Object get();
}
