package app.core;

import androidx.fragment.app.Fragment;

/**
 * The base of the image picker's list screens (FolderFragment): a fragment whose rows report their
 * taps (ClickRouter 5 and 19) with the row's position, the tapped view's id and the row's item.
 */
public abstract class BaseFragment3<B, T> extends Fragment {
    /** While set, the rows' taps are dropped. */
    public boolean busy;

    /** A row's tap: its position, the tapped view's id and its item. */
    public abstract void onItemAction(int position, int viewId, Object item);
}
