package app.core;

/** Glide's loader of a Uri model under R8's name: the one loader a resource id loader hands its Uri to. */
public final class PassThroughSource implements ModelSource {
    public static final PassThroughSource INSTANCE = new PassThroughSource();
}
