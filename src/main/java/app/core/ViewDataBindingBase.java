package app.core;

/**
 * Data binding's ViewDataBinding, the base of the generated bindings.
 */
import android.util.SparseIntArray;
import android.view.View;

public abstract class ViewDataBindingBase extends androidx.databinding.ViewDataBinding {
    protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected ViewDataBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The views of an inflated binding layout by index: tagged views by their tag, the others by id. */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return androidx.databinding.ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    /** Stores this binding on its root view, where DataBindingUtil finds it. */
    public void bindRootView(View root) {
        setRootTag(root);
    }
}
