/*
 * Wraps an AudioAttributes in a holder class chosen by SDK level, and maps flag bits and a usage
 * code to a legacy stream type number. Equality and toString delegate to the held impl.
 */
package app.core;

import android.media.AudioAttributes;
import android.os.Build;
import android.util.SparseIntArray;

public final class AudioAttributesWrapper {
    public static final int NO_FLAGS;
    public final AudioAttributesHolder impl;

    static {
        NO_FLAGS = 0;
        // Usage table that is filled here but not kept afterwards.
        SparseIntArray usageToInt = new SparseIntArray();
        usageToInt.put(5, 1);
        usageToInt.put(6, 2);
        usageToInt.put(7, 2);
        usageToInt.put(8, 1);
        usageToInt.put(9, 1);
        usageToInt.put(10, 1);
    }

    public AudioAttributesWrapper(AudioAttributesHolder impl) {
        this.impl = impl;
    }

    /**
     * Returns 7 whenever bit 1 is set, even when bit 4 is also set, so flags 5 gives 7; returning
     * 6 needs bit 4 without bit 1.
     */
    public static int legacyStreamType(int flags, int usage) {
        // Flags take precedence over the usage.
        if ((flags & 1) == 1) {
            return 7;
        }
        if ((flags & 4) == 4) {
            return 6;
        }

        // This switch is reached only when neither flag bit is set. Usage 8 gives 5, and any
        // unlisted usage, such as 15 or 99, gets 3, the same as usage 0.
        switch (usage) {
            case 0:
            case 1:
            case 12:
            case 14:
            case 16:
                return 3;
            case 2:
                return 0;
            case 3:
                return 8;
            case 4:
                return 4;
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
                return 5;
            case 6:
                return 2;
            case 11:
                return 10;
            case 13:
                return 1;
            default:
                return 3;
        }
    }

    /**
     * SDK 26 or later gets the Api26 holder and older devices get the base holder, so callers see
     * one wrapper type either way.
     */
    public static AudioAttributesWrapper wrap(AudioAttributes aa) {
        if (Build.VERSION.SDK_INT >= 26) {
            return new AudioAttributesWrapper(new AudioAttributesHolderApi26(aa));
        }
        return new AudioAttributesWrapper(new AudioAttributesHolder(aa));
    }

    @Override
    public final boolean equals(Object o) {
        // Two wrappers are equal when both impls are null or when the impls are equal. Any other
        // type, including null, is unequal.
        if (!(o instanceof AudioAttributesWrapper)) {
            return false;
        }
        AudioAttributesWrapper that = (AudioAttributesWrapper) o;
        return this.impl == null ? that.impl == null : this.impl.equals(that.impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return impl.toString();
    }

}
