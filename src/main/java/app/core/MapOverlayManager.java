package app.core;

import java.util.AbstractList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * osmdroid's DefaultOverlayManager list as its reverse iterable reads it: the overlays in a
 * copy-on-write list, drawn first to last and walked last to first.
 */
public class MapOverlayManager extends AbstractList<Object> {
    public final CopyOnWriteArrayList<Object> markers = new CopyOnWriteArrayList<>();

    @Override
    public Object get(int index) {
        return markers.get(index);
    }

    @Override
    public int size() {
        return markers.size();
    }

    @Override
    public void add(int index, Object element) {
        markers.add(index, element);
    }

    @Override
    public Object set(int index, Object element) {
        return markers.set(index, element);
    }

    @Override
    public Object remove(int index) {
        return markers.remove(index);
    }
}
