/*
 * Runnable that does one of two things to a ConnectionController, picked by mode. Mode 0 restarts
 * the controller only when its state holder's source reference is empty. Any other mode builds a
 * LoadMoreBinding for the controller, creates a browser for the configured service component with
 * that binding and the session's arguments, stores it on the controller and connects it.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

public final class ConnectTask implements Runnable {
    public final int mode;
    public final ConnectionController owner;

    public ConnectTask(ConnectionController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ConnectionController controller = this.owner;
                StateHolder stateHolder = (StateHolder) controller.state.holder;
                // An empty reference is the only case that triggers a restart; a set source leaves
                // the controller as it is.
                if (stateHolder.source.get() == null) {
                    controller.restart();
                    return;
                }
                return;
            default:
                ConnectionController target = this.owner;
                target.getClass();
                ComponentName componentName = target.config.source.getComponentName();
                LoadMoreBinding connection = new LoadMoreBinding();
                // The owner is set before the callback is built, so the ServiceCallback gets a
                // fully wired binding.
                connection.owner = target;
                connection.callback = new ServiceCallback(connection);
                Bundle bundle = target.session.params.getArguments();
                Context context = target.context;
                (target.browser = new MediaBrowserImplSelector(context, componentName, connection, bundle)).impl.IMPL_VERSION.connect();
                return;
        }
    }
}
