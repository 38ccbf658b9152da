package app.core;

/** What holds a coroutine job, cancelled when the work it follows fails. */
public class JobOwner {
    public final Object job;

    public JobOwner(kotlinx.coroutines.Job job) {
        this.job = job;
    }
}
