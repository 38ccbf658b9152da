package app.core;

import android.content.ServiceConnection;

/**
 * The connection that a CallbackHolder binds its service with; ActionRunnable case 1 unbinds it.
 */
public interface ServiceConnector extends ServiceConnection {
}
