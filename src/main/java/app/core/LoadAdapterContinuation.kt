/*
 * Sets the loading state, then fetches the profile from the repository on the background
 * dispatcher. The fetch is wrapped in RetryFlow with a FlowLambda handler, and the results are
 * collected into ResponseHandler.
 */
package app.core

suspend fun LoadAdapterContinuation(host: ProfileSettingsViewModel) {
	host.loadingState.value = Loading
	val profileRepository = host.profileRepository
	val fetchBlock = ProfileFetchLambda(profileRepository, null)
	val profileFlow = ChatMusicUi.applyContext(FlowBuilder(2, fetchBlock), AppDispatchers.background)
	val errorHandler = FlowLambda(10, null, host)
	val handledFlow = RetryFlow(profileFlow, errorHandler, 0)
	handledFlow.collect(ResponseHandler(host, 10, 0))
}
