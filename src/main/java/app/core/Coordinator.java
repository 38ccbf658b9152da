package app.core;

/** One link of a tracked node's chain of coordinators: each knows the one it is wrapped by. */
public class Coordinator {
    public Coordinator parent;
}
