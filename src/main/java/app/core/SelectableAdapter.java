package app.core;

/** ListAdapterBase 0 under the name ClickRouter 19 gives a list whose rows its fragment selects. */
public abstract class SelectableAdapter extends ListAdapterBase {
    public SelectableAdapter(BaseFragment3 fragment) {
        super(fragment);
    }
}
