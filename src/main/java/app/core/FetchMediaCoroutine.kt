/*
 * Fetches the media at the given URL and emits it to the collector.
 */
package app.core

suspend fun fetchMediaCoroutine(
    paymentRepository: PaymentRepository,
    collector: FlowCollector2,
    mediaUrl: String
) {
    val media = paymentRepository.api.service.getMedia(mediaUrl)
    collector.emit(media)
}
