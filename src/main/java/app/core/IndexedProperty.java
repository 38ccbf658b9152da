package app.core;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * androidx.transition's view properties, one class by kind (R8 merged them): 11 the transition
 * alpha, 12 the clip bounds of a view.
 */
public final class IndexedProperty extends Property<View, Object> {
    private final int kind;

    public IndexedProperty(Class<?> type, String name, int kind) {
        super((Class<Object>) type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        return kind == 11 ? (Object) view.getAlpha() : view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 11) {
            view.setAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
