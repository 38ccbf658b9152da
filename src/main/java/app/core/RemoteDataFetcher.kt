/*
 * Suspends until the data source's provider finishes fetching, then returns its result.
 */
package app.core

suspend fun RemoteDataFetcher(dataSource: RemoteDataSource): Any? {
    return dataSource.provider.fetch()
}
