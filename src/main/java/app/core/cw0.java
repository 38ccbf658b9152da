package app.core;

/**
 * R8's merged class of Kotlin's checks: w, h, n0, v and s are those of Intrinsics; J writes an int
 * as 0x-prefixed hex, as zip signatures are reported.
 */
public final class cw0 extends Intrinsics {

    public static String J(int value) {
        return "0x" + Integer.toHexString(value);
    }
}
