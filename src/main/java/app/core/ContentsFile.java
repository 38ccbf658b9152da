package app.core;

/** A file of a crash report: its name and contents. */
public final class ContentsFile {
    public final String filename;
    public final byte[] contents;

    public ContentsFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
