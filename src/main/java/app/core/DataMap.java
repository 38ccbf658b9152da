package app.core;

import android.util.SparseIntArray;

/** An int-to-int map (SparseIntArray) of view types, for MultiHolder kind 22. */
public final class DataMap extends SparseIntArray {
}
