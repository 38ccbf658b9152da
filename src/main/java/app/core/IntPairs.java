package app.core;

import android.view.KeyEvent;

/** Compose's packing of two ints into a long (IntOffset, IntSize), and a key event's type. */
public final class IntPairs {
    private IntPairs() {
    }

    public static long pack(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    /** Compose's KeyEventType of a native event: 1 KeyUp, 2 KeyDown, 0 Unknown. */
    public static int eventType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_UP:
                return 1;
            case KeyEvent.ACTION_DOWN:
                return 2;
            default:
                return 0;
        }
    }
}
