package app.core

/** The contact service as the contact repository holds it (its remote data source). */
class ApiContactImpl(@JvmField val api: ApiContact)
