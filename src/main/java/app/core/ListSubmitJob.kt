/*
 * Suspend function that passes its list and the given StoreInitializer to ProviderStub.invokeEach
 * along with LinkifyUtil.provider.
 */
package app.core

class ListSubmitJob(private val list: List<*>) : suspend (StoreInitializer) -> Unit {
    override suspend fun invoke(store: StoreInitializer) {
        ProviderStub.invokeEach(LinkifyUtil.provider, list, store)
    }
}
