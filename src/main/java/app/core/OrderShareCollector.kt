/*
 * Returns without collecting if the share view model or its eventFlow is null; otherwise it
 * collects eventFlow through ShareCollectLambda.
 */
package app.core

import com.ixnevia.zigap.ui.payment.order.OrderFragment

suspend fun orderShareCollector(fragment: OrderFragment) {
    val shareViewModel = fragment.shareViewModel ?: return
    val flow = shareViewModel.eventFlow ?: return
    FlowUtils.collectWithTransform(flow, ShareCollectLambda(fragment, null))
}
