/*
 * Supplies one shared DEFAULT instance of a ConnectionState subtype, created with a null
 * constructor marker.
 */
package unnamed;

import app.core.ConstructorMarker;

public final class DefaultConnectionState extends AsrWebSocketManager.ConnectionState {
    public static final DefaultConnectionState DEFAULT = new DefaultConnectionState(null);

    public DefaultConnectionState(ConstructorMarker marker) {
        super(marker);
    }
}
