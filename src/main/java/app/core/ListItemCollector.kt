package app.core

import com.ixnevia.zigap.ui.login.profile.MyListsFragment

/**
 * Custom [FlowCollector2] implementation used to collect [ListItem] emissions
 * and update the adapter in a [MyListsFragment].
 *
 * This collector receives [ListItem] objects from a flow and submits them to the
 * fragment's adapter, then registers a listener on that adapter.
 *
 * @property fragment The [MyListsFragment] where this collector is applied.
 */
class ListItemCollector(
	val fragment: MyListsFragment
) : FlowCollector2<ListItem> {
	
	private var observedAdapter: Any? = null
	
	/**
	 * Collects the latest [ListItem] object from the flow and updates the
	 * adapter with this item.
	 *
	 * @param value The latest [ListItem] object to be submitted to the adapter.
	 */
	override suspend fun emit(value: ListItem) {
		// Update the adapter with the received ListItem
		fragment.adapter.submitPage(value)
		
		// Register a listener on the adapter, once per adapter instance
		if (observedAdapter !== fragment.adapter) {
			fragment.adapter.addStateListener(AdapterObserverDispatcher(2, fragment))
			observedAdapter = fragment.adapter
		}
	}
}
