/*
 * Builds a flow over the model's application repository, runs it on the IO dispatcher, and
 * collects it into the model.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

suspend fun loadAppRepository(model: MainViewModel) {
    HandledFlow(
        FlowUtils.flowOn(FlowBuilder(2, SuspendValueLoader(model.applicationRepository, null)), AppDispatchers.io),
        TimeoutAction(7, null, model),
        0
    ).collect(MainViewModelHandler(model, 11))
}
