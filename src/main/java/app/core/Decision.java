package app.core;

/** A named marker value (kotlinx's Symbol under its R8 name), here MusicPlayerUtils.NO_DECISION. */
public final class Decision {
    public final String name;
    public final int kind;

    public Decision(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
