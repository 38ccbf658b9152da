// Stand-in for the library session that RunnableTask's default case runs tasks for and whose readiness
// case 28 publishes (no registry here serves it).
package app.core;

public final class Session {
    private volatile Boolean ready;

    public Session(Boolean ready) {
        this.ready = ready;
    }

    public Boolean isReady() {
        return ready;
    }
}
