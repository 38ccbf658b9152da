/*
 * Interface for counting items, getting an item or key by index, reverse index lookup, and
 * Composer-based binding.
 */
package app.core;

public interface ItemProvider {
    int getItemCount();

    Object getItem(int index);

    int indexOfItem(Object item);

    void bindItem(int index, Object item, androidx.compose.runtime.Composer context, int flags);

    Object getItemKey(int index);
}
