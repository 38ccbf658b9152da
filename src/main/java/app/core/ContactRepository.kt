package app.core

/** The user's contacts on the server (ContactViewModel calls the service through it). */
class ContactRepository(@JvmField val remoteDataSource: ApiContactImpl) {
    /** The remote data source as the contact calls name it (`api.service`). */
    val api: ApiContactImpl get() = remoteDataSource
}
