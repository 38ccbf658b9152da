package app.core

/**
 * Emits the service result for tagName once, unchanged.
 */
suspend fun ResultForwarder3(ResponseBody2: FlowCollector2<Any?>, orderRepository: OrderRepository, tagName: String) { ResponseBody2.emit(orderRepository.api.service.fetch(tagName)) }
