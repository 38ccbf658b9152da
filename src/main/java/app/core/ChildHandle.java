package app.core;

import kotlinx.coroutines.DisposableHandle;

/** kotlinx.coroutines' ChildHandleNode: a job's link to its parent job; dispose drops the link. */
public final class ChildHandle implements ParentHierarchyIterator {
    private final JobBase job;
    private final DisposableHandle link;

    public ChildHandle(JobBase job, DisposableHandle link) {
        this.job = job;
        this.link = link;
    }

    /** The parent job. */
    public JobBase getJob() {
        return this.job;
    }

    @Override
    public void dispose() {
        this.link.dispose();
    }
}
