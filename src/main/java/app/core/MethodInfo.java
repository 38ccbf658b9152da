package app.core;

/** gRPC's MethodDescriptor under R8's name: the method's full name, the path a call is sent to. */
public final class MethodInfo {
    public final String fullName;

    public MethodInfo(String fullName) {
        this.fullName = fullName;
    }
}
