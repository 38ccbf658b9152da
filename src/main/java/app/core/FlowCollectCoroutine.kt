/*
 * Marks the profile settings state as Loading, then collects a request flow for the given id
 * through a ResultCollector, with the flow wrapped in a RetryFlow; observers see Loading before
 * any result.
 */
package app.core

class FlowCollectCoroutine(
    private val viewModel: ProfileSettingsViewModel,
    private val id: Int
) {
    suspend operator fun invoke() {
        viewModel.state.value = Loading

        FlowBuilder(
            2,
            ApiRequestBlock(
                viewModel.repository.api,
                id,
                null
            )
        ).let {
            RetryFlow(
                it,
                FlowLambda(
                    12,
                    null,
                    viewModel
                ),
                0
            )
        }.collect(
            ResultCollector(
                id,
                viewModel
            )
        )
    }
}
