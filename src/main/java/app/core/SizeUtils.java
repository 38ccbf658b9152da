package app.core;

import java.util.List;

/** Two small helpers R8 merged under one name: a read-only copy of a list, and an IntSize as a float Size. */
public final class SizeUtils {
    private SizeUtils() {
    }

    /** A read-only copy of the list (coil's registry lists). */
    public static List toUnmodifiable(List list) {
        return ImmutableLists.copyOf(list);
    }

    /** The size width x height as Compose's packed float Size (IntSize.toSize). */
    public static long toSize(int width, int height) {
        return IntSizePack.toSize(IntSizePack.pack(width, height));
    }
}
