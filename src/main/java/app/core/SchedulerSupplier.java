/*
 * Supplies a value from a DecayFunction chosen by kind. Kind 0 builds a published stream over a
 * deferred source task and connects it before returning it. Any other kind returns the source's
 * resolved field after requireProvided.
 */
package app.core;

public final class SchedulerSupplier implements ValueProvider {
    public final int kind;
    public final DecayFunction source;

    public SchedulerSupplier(DecayFunction source, int kind) {
        this.kind=kind;
            this.source = source;
    }

    @Override
    public final Object get() {
        DecayFunction source=this.source;

        switch (kind) {

            case 0: {
                // Calling getClass makes a null source fail here with a NullPointerException.
                source.getClass();
                DeferredSourceTask task = new DeferredSourceTask(8, source);
                int bufferSize = StreamConfig.bufferSize;
                ArgumentChecks.requireNonNull(3, "mode is null");
                PublishedStream stream = new SourceStream(task).publish();
                // connect is called before the return, so callers receive an already connected
                // stream.
                stream.connect();
                return stream;
            }

            default: {
                ResolvedSource resolved = (ResolvedSource) source.resolved;
                AppGlobalState.requireProvided(resolved);
                return resolved;
            }
        }
    }


}
