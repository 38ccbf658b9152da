/*
 * A MapDialogBinding that keeps its ServiceContext. When onCreateService is called, it builds a
 * BrowserServiceImpl from itself and that context, stores it in browserService, and only then
 * calls its onCreate.
 */
package app.core;

import android.service.media.MediaBrowserService;

public class MediaBrowserServiceWrapper extends MapDialogBinding {

    public final ServiceContext serviceContext;

    public MediaBrowserServiceWrapper(ServiceContext serviceContext) {
        super(serviceContext);
        this.serviceContext = serviceContext;
    }

    @Override // app.core.MapDialogBinding
    public void onCreateService() {
        MediaBrowserService service = new BrowserServiceImpl(this, this.serviceContext);
        this.browserService = service;
        service.onCreate();
    }
}
