package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/** Data binding's DataBindingUtil.inflate under the name ListAdapterBase calls: a row's binding, not attached. */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static ViewDataBindingBase inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
