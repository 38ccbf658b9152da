/*
 * Forwards subscription events to the ConnectionSession in holder.target: errors go to its fail
 * method, while a subscription stores the value in holder.source, builds holder.drawer from it and
 * then calls start.
 */
package app.core;

import android.os.Build;

public final class ConnectionErrorHandler extends ComposeUtils {
    public final ListenerHolder holder;

    public ConnectionErrorHandler(ListenerHolder refreshSignal) {
        this.holder = refreshSignal;
    }

    @Override
    public final void onError(Throwable e) {
        ((ConnectionSession) this.holder.target).fail(e);
    }

    @Override
    public final void onSubscribe(MultiHolder value) {
        ListenerHolder holder = this.holder;
        holder.source = value;
        // From API 34 the last argument comes from Api34Helper.create(), below that from
        // Assert.legacyDefault().
        holder.drawer = new DrawerHolder((MultiHolder) holder.source, ((ConnectionSession) holder.target).settings, ((ConnectionSession) holder.target).handler, Build.VERSION.SDK_INT >= 34 ? Api34Helper.create() : Assert.legacyDefault());
        ((ConnectionSession) this.holder.target).start();
    }
}
