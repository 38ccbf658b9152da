package app.core;

import androidx.media3.container.Mp4Box;

/** The four-letter name of an MP4 box type (media3's Mp4Box.getBoxTypeString), for the metadata reader's warnings. */
public final class AtomTypes {
    private AtomTypes() {
    }

    public static String typeName(int type) {
        return Mp4Box.getBoxTypeString(type);
    }
}
