package app.core;

/** An item that MultiHolder.apply maps and collects. */
public interface SourceItem {
}
