/*
 * Answers a media browser's request for a parent's children by sending a null result through a
 * DelegatingHolder that wraps the framework Result. While sendResult runs, the host's
 * ServiceContext marks its framework item as the active item. activeItem is cleared afterward, so
 * it stays set only during that call.
 */
package app.core;

import android.os.Bundle;
import android.service.media.MediaBrowserService;

public final class MediaChildrenCallback extends MediaServiceImpl {
    public final MediaServiceHost owner;

    public MediaChildrenCallback(MediaServiceHost host, ServiceContext context) {
        super(host, context);
        owner = host;
    }

    @Override
    public final void onLoadChildren(String parentId, MediaBrowserService.Result result, Bundle options) {
        LoadMoreBinding.prepare(options);
        final ServiceContext serviceContext = owner.serviceContext;
        TierItem tierItem = serviceContext.frameworkItem;
        // The wrapper is built before activeItem is set, so sendResult runs with the framework
        // item already marked active.
        final DelegatingHolder holder = new DelegatingHolder(2, (Object) result);
        ServiceContext serviceContext2 = serviceContext;
        serviceContext2.activeItem = tierItem;
        holder.sendResult((Object) null);
        serviceContext.activeItem = null;
        owner.serviceContext.activeItem = null;
    }
}
