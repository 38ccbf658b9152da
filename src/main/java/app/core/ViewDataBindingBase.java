package app.core;

/**
 * Data binding's ViewDataBinding, the base of the generated bindings.
 */
import android.view.View;

public abstract class ViewDataBindingBase extends androidx.databinding.ViewDataBinding {
    protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected ViewDataBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
