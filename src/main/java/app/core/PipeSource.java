/*
 * Reads the buffered bytes of one stream of a StreamPipe, blocking until data, the end of the
 * stream or an error arrives. Every state check runs under the pipe's monitor and inside the
 * pipe's read timeout. read hands the consumed byte counts back to the connection as window
 * updates. close discards unread bytes, wakes waiting threads and returns the discarded count to
 * connection flow control.
 */
package app.core;

import java.io.IOException;

/** A {@link Source} that reads the bytes buffered for its {@link StreamPipe}. */
public final class PipeSource implements Source {
  public final StreamPipe pipe;
  public final long streamId;
  public boolean finishedWriting;
  public boolean closed;
  public final Buffer2 receiveBuffer = new Buffer2();
  public final Buffer2 readBuffer = new Buffer2();

  public PipeSource(StreamPipe pipe, long streamId, boolean finishedWriting) {
    this.pipe = pipe;
    this.streamId = streamId;
    this.finishedWriting = finishedWriting;
  }

  @Override
  public long read(Buffer2 sink, long byteCount) {
    try {
      Intrinsics.checkNotNullParameter(sink, "sink");
      if (byteCount < 0L) {
        throw new IllegalArgumentException(StringBuilders.ofLong(byteCount, "byteCount < 0: ").toString());
      }
      IOException e;
      long bytesRead;
      boolean resend;
      do {
        resend = false;
        synchronized (pipe) {
          pipe.readTimeout.enter();
          try {
            // An error counts only until the writer has finished. When no exception is stored, a
            // ResetStreamException is built from the validated error code.
            if (pipe.errorCode() != 0 && !finishedWriting) {
              e = pipe.errorException;
              if (e == null) {
                int errorCode = pipe.errorCode();
                ErrorCodes.validate(errorCode);
                e = new ResetStreamException(errorCode);
              }
            } else {
              e = null;
            }

            if (closed) {
              throw new IOException("stream closed");
            }

            // If there are bytes available return them, regardless of whether we errored.
            Buffer2 pipeBuffer = readBuffer;
            if (pipeBuffer.size > 0L) {
              bytesRead = pipeBuffer.read(sink, Math.min(byteCount, pipeBuffer.size));
              pipe.readBytesTotal += bytesRead;
              // Acknowledge consumed bytes once half the initial window is unacknowledged, unless we errored.
              long delta = pipe.readBytesTotal - pipe.readBytesAcknowledged;
              // Example: with an initial window of 65535, an update is queued once 32767 bytes are
              // unacknowledged. The acknowledged count then catches up to the total.
              if (e == null && delta >= (pipe.connection.settings.initialWindowSize() / 2)) {
                pipe.connection.writeWindowUpdateLater(pipe.id, delta);
                pipe.readBytesAcknowledged = pipe.readBytesTotal;
              }
            } else {
              // With no data and no error, the reader waits for IO and loops to check again. A
              // finished writer or an error ends the loop with -1 instead.
              if (!finishedWriting && e == null) {
                pipe.waitForIo();
                resend = true;
              }
              bytesRead = -1L;
            }
          } finally {
            pipe.readTimeout.exitAndThrowIfTimedOut();
          }
        }
      } while (resend);
      if (bytesRead != -1L) {
        return bytesRead;
      }

      // After the loop, buffered data wins. Otherwise a pending error is thrown, and only a clean
      // finish returns -1 for the end of the stream.
      if (e != null) {
        throw e;
      }
      return -1L;
    } catch (Throwable thrown) {
      // Any throwable, including the checked IOException, is rethrown unchanged through the
      // generic cast.
      throw rethrow(thrown);
    }
  }

  @Override
  public Timeout timeout() {
    return pipe.readTimeout;
  }

  @Override
  public void close() {
    long bytesDiscarded;
    synchronized (pipe) {
      closed = true;
      Buffer2 pipeBuffer = readBuffer;
      bytesDiscarded = pipeBuffer.size;
      pipeBuffer.clear();
      // notifyAll wakes threads waiting on the pipe's monitor so they can see the closed state.
      pipe.notifyAll();
    }
    // Flow control is credited outside the lock, and only when bytes were actually dropped.
    if (bytesDiscarded > 0L) {
      byte[] emptyBytes = ByteConstants.EMPTY;
      pipe.connection.updateConnectionFlowControl(bytesDiscarded);
    }
    pipe.cancelStreamIfNecessary();
  }

  /** Rethrows checked exceptions without declaring them. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
