package app.core;

/** Clarity's reader of one recorded picture, which its paint parsers belong to. */
public final class PacketReader {
}
