/*
 * Byte sink that can be written, flushed, closed, reconfigured and filled from an InputStream.
 */
package app.core;

import java.io.InputStream;

public interface OutputSink {
    void flush();

    void close();

    void write(int b);

    OutputSink withConfig(SinkConfig config);

   boolean isClosed();

    void readFrom(InputStream inputStream);
}
