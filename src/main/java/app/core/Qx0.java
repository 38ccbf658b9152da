package app.core;

/** kotlinx.coroutines' Job under R8's name (the Kotlin callers import Job as Qx0). */
public interface Qx0 extends kotlinx.coroutines.Job {
}
