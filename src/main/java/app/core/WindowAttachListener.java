/*
 * Ties a ResourceCache to a view's window attachment. The attach callback sets a flag and
 * registers the attachment key. getOrCreateCache reuses the current cache only on the main thread
 * while that flag is set, and clears the flag when it does; otherwise it cancels any pending job
 * and installs a new cache. Detach cancels the attachment's job and removes the attachment, and
 * its item if that item is observed, from the lifecycle.
 */
package app.core;

import kotlinx.coroutines.Job;
import android.os.Looper;
import android.view.View;

public final class WindowAttachListener implements View.OnAttachStateChangeListener {

    public AttachmentState attachment;
    public boolean attached;

    public ResourceCache cache;

    public CancellableJob pendingJob;

    /**
     * Synchronized, so cache, pendingJob and attached change together for concurrent callers.
     */
    public final synchronized ResourceCache getOrCreateCache() {
        ResourceCache resourceCacheReset;
        ResourceCache resourceCache = this.cache;
        // A second call on the main thread after one attach event gets a new cache, because the
        // first reuse cleared attached.
        if (resourceCache == null || !Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) || !this.attached) {
            Job cancellableJob = this.pendingJob;
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
            this.pendingJob = null;
            resourceCacheReset = new ResourceCache(14);
            this.cache = resourceCacheReset;
        } else {
            // Reuse the cache once, on the main thread, after the view was attached
            this.attached = false;
            resourceCacheReset = resourceCache;
        }
        return resourceCacheReset;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        AttachmentState attachmentState = this.attachment;
        // Without an attachment, attached stays false and nothing is registered.
        if (attachmentState == null) {
            return;
        }
        this.attached = true;
        attachmentState.cache.register(attachmentState.key);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        AttachmentState attachmentState = this.attachment;
        if (attachmentState != null) {
            attachmentState.job.cancel(null);
            ResourceItem item = attachmentState.item;
            if (item instanceof ObservedResourceItem) {
                attachmentState.lifecycle.removeObserver((ObservedResourceItem) item);
            }
            attachmentState.lifecycle.removeObserver(attachmentState);
        }
    }
}
