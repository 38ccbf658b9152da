/*
 * Emits Loading, then fetches products for the link and index on the IO dispatcher; retryWhen
 * passes failures to ErrorRecoveryContinuation with the same collector, and results go through
 * StateMachineInvoker.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers

class ProductLinkLoader(
    private val viewModel: MainViewModel,
    private val link: String,
    private val linkIndex: Int
) {

    suspend fun load(collector: FlowCollector2<in State>) {
        collector.emit(Loading)

        val result = viewModel.productRepository.getProducts(link, linkIndex)
            .flowOn(Dispatchers.IO)
            .retryWhen(ErrorRecoveryContinuation(collector, null, 5))

        result.collect(StateMachineInvoker(collector, 14))
    }
}
