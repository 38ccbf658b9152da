package app.core;

import kotlinx.coroutines.DisposableHandle;

/** kotlinx.coroutines' ChildHandle (a job's link to its parent) under the name JobBase.parentHandleUpdater's readers cast to. */
public interface ParentHierarchyIterator extends DisposableHandle {
}
