package app.core;

import java.util.List;

/** A thread of a crash report: its name, importance and frames. */
public final class StackFrameInfo {
    public final String name;
    public final int importance;
    public final List frames;

    public StackFrameInfo(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
