/*
 * Abstract FragmentHolder subclass that passes its host and name straight to the superclass.
 */
package app.core;

public abstract class FragmentPagerAdapterBase extends FragmentHolder {

    public FragmentPagerAdapterBase(androidx.fragment.app.o host, String name) {
        super(host, name);
    }
}
