package app.core;

/** Clarity's factory of image shader parsers by picture format version (FeatureDispatcher). */
public interface StyleTaskFactory {
    BaseStyle createVersionedTask(long version, PacketReader input);
}
