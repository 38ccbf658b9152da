package app.core;

import java.io.File;

/** The folder a crash reporter keeps its sessions' files in (`ViewHolder`'s fourth constructor). */
public final class Canvas2 {
    public final File root;

    public Canvas2(File root) {
        this.root = root;
    }

    public File sessionFile(String session, String name) {
        File dir = new File(root, session);
        dir.mkdirs();
        return new File(dir, name);
    }
}
