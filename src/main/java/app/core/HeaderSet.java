package app.core;

/** gRPC's Metadata under R8's name: the headers a stream starts with. */
public final class HeaderSet {
}
