package app.core;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * R8's merged helpers of Compose's packed sizes: two ints packed in a long (width high, height low), and float rounding;
 * p is lifecycle's savedStateHandlesVM (SwitchLambda's case 27).
 */
public class ON0 {
    public static long packTwoInts(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    public static long a(int width, int height) {
        return packTwoInts(width, height);
    }

    public static int C(float value) {
        return Math.round(value);
    }

    /** lifecycle's savedStateHandlesVM: the owner's view model that keeps its saved-state handles. */
    public static SavedStateHandlesVM p(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
