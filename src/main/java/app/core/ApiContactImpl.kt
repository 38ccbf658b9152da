package app.core

/** The contact service as the contact repository holds it (its remote data source). */
class ApiContactImpl(@JvmField val api: ApiContact) {
    /** The service as the repository's callers name it. */
    val service: ApiContact get() = api
}
