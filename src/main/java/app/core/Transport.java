/*
 * A Closeable transport that opens a ClientConnection to a socket address using given options and
 * a logger, and exposes a ScheduledExecutorService.
 */
package app.core;

import java.io.Closeable;
import java.net.SocketAddress;
import java.util.concurrent.ScheduledExecutorService;

public interface Transport extends Closeable {
    ClientConnection connect(SocketAddress socketAddress, TransportOptions options, LoggerAdapter loggerAdapter);

    ScheduledExecutorService getScheduledExecutorService();
}
