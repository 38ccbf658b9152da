package app.core

class SuspendValueLoader(private val owner: ApplicationRepository) {

    suspend fun load(collector: FlowCollector2<in String>) {
        val result = owner.api.service.fetchData()
        collector.emit(result)
    }
}
