/*
 * Fetches one page of user gifts for the start, end and step values through the profile API and
 * emits it once.
 */
package app.core

class RangeDataLoader(
    private val owner: ProfileRepository,
    private val rangeStart: Int,
    private val rangeEnd: Int,
    private val rangeStep: Int
) {

    suspend fun load(collector: FlowCollector2<in PaginatedResult<UserGift>>) {
        val data = owner.profile.api.fetchRange(rangeStart, rangeEnd, rangeStep)
        collector.emit(data)
    }
}
