/*
 * Fetches the order for tagName through the repository's API service and emits it downstream.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

suspend fun ResultForwarder3(ResponseBody2: FlowCollector<Any?>, orderRepository: OrderRepository, tagName: String) { ResponseBody2.emit(orderRepository.api.service.fetchOrder(tagName)) }
