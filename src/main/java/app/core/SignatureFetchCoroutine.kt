/*
 * Marks loading, then fetches the privacy signature through a handled flow collected into this
 * view model.
 */
package app.core

suspend fun ProfileSettingsViewModel.fetchSignature(signature: String) {
    _loadingState.value = LoadingState.Loading
    HandledFlow(
        FlowBuilder(2, SignatureFetch(privacyRepository.apiPrivacy, signature, null)),
        FlowLambda(0, null, this),
        0
    ).collect(ViewModelCollector(this, 0))
}
