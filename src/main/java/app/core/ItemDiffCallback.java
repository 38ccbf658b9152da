/*
 * Routes DiffUtil's two callbacks to the abstract pair that subclasses implement. The final
 * overrides keep subclasses from bypassing that pair.
 */
package app.core;

import androidx.recyclerview.widget.DiffUtil;

/**
 * DiffUtil.ItemCallback under the names its subclasses override (areItemsSame, areContentsSame).
 */
public abstract class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {

    public abstract boolean areItemsSame(Object oldItem, Object newItem);

    public abstract boolean areContentsSame(Object oldItem, Object newItem);

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsSame(oldItem, newItem);
    }

    /**
     * DiffUtil asks about contents only for pairs whose areItemsTheSame returned true.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsSame(oldItem, newItem);
    }
}
