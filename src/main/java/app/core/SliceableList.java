package app.core;

import java.util.List;
import java.util.RandomAccess;

/**
 * Raw random-access List that can return a slice for a given size.
 */
public interface SliceableList extends List, RandomAccess {
    SliceableList slice(int size);
}
