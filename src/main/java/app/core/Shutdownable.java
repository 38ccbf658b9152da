package app.core;

/** Something that shuts down asynchronously (a span processor, an exporter). */
public interface Shutdownable {
    bG shutdown();
}
