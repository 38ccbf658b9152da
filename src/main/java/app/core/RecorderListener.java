/*
 * Recorder callbacks: cancel, the output file path, and notice of a saved recording with its time
 * and path.
 */
package app.core;

public interface RecorderListener {
    void cancel();

    String getFilePath();

    void onRecordSaved(long time,String path);
}
