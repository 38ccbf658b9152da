package app.core

/** The user's contacts on the server (ContactViewModel calls the service through it). */
class ContactRepository(@JvmField val remoteDataSource: ApiContactImpl)
