/*
 * Writes a session's key names, one per line, into the file the store gives for that session,
 * named internal-keys or keys by the flag.
 */
package app.core;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;

/** Writes a session's metadata keys into its file store (`ViewHolder`'s fourth constructor). */
public final class CanvasWrapper {
    public final Canvas2 store;

    public CanvasWrapper(Canvas2 store) {
        this.store = store;
    }

    public void writeKeys(String session, Collection<String> keys, boolean internal) {
        File file = store.sessionFile(session, internal ? "internal-keys" : "keys");
        try (Writer writer = new FileWriter(file)) {
            for (String key : keys) {
                writer.write(key);
                writer.write('\n');
            }
        } catch (IOException e) {
            // A failed write deletes the file, so no partial key list is left behind.
            file.delete();
        }
    }
}
