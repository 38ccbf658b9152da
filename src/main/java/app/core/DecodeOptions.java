/*
 * Immutable set of decode settings. The full constructor folds enabled, mode and clip into a flags
 * bit mask and keeps the other booleans as given. Equality and hashing cover flags, oneShot,
 * checkBounds, strict and fastPath.
 */
package app.core;

public final class DecodeOptions {
    public final int flags;
    public final boolean oneShot;
    public final boolean checkBounds;
    public final boolean strict;
    public final boolean fastPath;


    /**
     * Bit 0 of mask forces enabled to false, and every other setting is fixed to true with mode 1.
     * Example: DecodeOptions(true, 1) equals DecodeOptions(false, 0).
     */
    public DecodeOptions(boolean enabled, int mask) {
        this((mask & 1) != 0 ? false : enabled, true, true, 1, true, true);
    }

    @Override

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecodeOptions)) {
            return false;
        }
        DecodeOptions decodingOptions = (DecodeOptions) obj;
        if (this.flags != decodingOptions.flags) {
            return false;
        }
        if (this.oneShot != decodingOptions.oneShot) {
            return false;
        }
        if (this.checkBounds != decodingOptions.checkBounds) {
            return false;
        }
        if (this.strict != decodingOptions.strict) {
            return false;
        }
        if (this.fastPath != decodingOptions.fastPath) {
            return false;
        }
        return true;
    }

    @Override

    public final int hashCode() {
        return (((((this.flags * 31) + (this.oneShot ? 1231 : 1237)) * 31 + (this.checkBounds ? 1231 : 1237)) * 31 + (this.strict ? 1231 : 1237)) * 31 + (this.fastPath ? 1231 : 1237)) * 31 + 1237;
    }

    public DecodeOptions(boolean enabled, boolean checkBounds, boolean strict, int mode, boolean fastPath, boolean clip) {
        ConfigEntry configEntry = ConfigDefaults.DEFAULT;
        // Example: enabled with mode 2 and clip false gives 0x40000 | 0x2000 | 0x200 = 0x42200,
        // while disabled with mode 1 and clip true gives 0x40008.
        int flagBits = 0x40000;
        if (!enabled) {
            flagBits = 0x40008;
        }
        if (mode == 2) {
            flagBits |= 0x2000;
        }
        if (!clip) {
            flagBits |= 0x200;
        }
        // Only mode 1 sets oneShot. Mode 2 shows up only as a flag bit, and any other mode affects
        // neither.
        boolean oneShot = mode == 1;
        this.flags = flagBits;
        this.oneShot = oneShot;
        this.checkBounds = checkBounds;
        this.strict = strict;
        this.fastPath = fastPath;
    }
}
