package io.sentry.android.replay.capture;

/**
 * R8's name of a session replay capture strategy, as far as SwitchTask's case 17 reads it: h_2, the
 * value its lazy getter hands out.
 */
public final class h {
    public final Object h_2;

    public h(Object value) {
        this.h_2 = value;
    }
}
