// Stand-in for a library's loader that RunnableTask 22 runs off the caller's thread.
package app.core;

public interface ValueLoader {
    Object load() throws Exception;
}
