package app.core;

import com.bumptech.glide.util.Preconditions;

/** R8's merged class of static checks; the members its callers use hand on to Glide's Preconditions. */
public final class BackpressureHelper {
    private BackpressureHelper() {
    }

    public static <T> T checkNotNull(T arg, String message) {
        return Preconditions.checkNotNull(arg, message);
    }
}
