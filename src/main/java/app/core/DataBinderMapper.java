package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevia.zigap.R;

/**
 * Data binding's DataBinderMapper as the app's mapper (com.ixnevia.zigap.DataBinderMapperImpl) is written:
 * it binds a view by its layout id with no binding component (the app has no binding adapters).
 */
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {
    public abstract ViewDataBindingBase getDataBinder(View view, int layoutId);

    public abstract ViewDataBindingBase getDataBinder(View[] views, int layoutId);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return getDataBinder(view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return getDataBinder(views, layoutId);
    }

    /**
     * The layout of a root's tag ("layout/NAME_0", a qualified folder such as "layout-v23/..." alike),
     * 0 for a tag that names no layout of the app; getDataBinder then says whether it is a binding layout.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout") || tag.indexOf('/') < 0 || tag.lastIndexOf('_') < 0) {
            return 0;
        }
        String name = tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'));
        try {
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException unknown) {
            return 0;
        }
    }

    /** The app's bindings take their one variable under any id, so the only named id is BR._all (0). */
    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
