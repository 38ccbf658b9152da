/*
 * When remove is false, deletes the first item whose key matches; when remove is true, appends the
 * item unless one with its key exists. Either way it then sends true on the owner's channel.
 */
package app.core

internal class ToggleItemAction(
    private val owner: FolderViewModel,
    private val remove: Boolean,
    private val item: FolderItem,
) {
    suspend operator fun invoke() {
        val items = owner.items
        val channel = owner.channel

        val existsById = items.any { candidate -> item.key == candidate.key }

        if (!remove) {
            // drop the entry with the same key
            val index = items.indexOfFirst { candidate -> item.key == candidate.key }
            if (existsById && index != -1) {
                items.removeAt(index)
            }
        } else {
            if (!existsById) items.add(item)
        }

        channel.send(true)
    }
}
