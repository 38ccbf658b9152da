package app.core

/** The product calls of the chat's product cards. */
class ProductRepository(@JvmField val apiProductImpl: ApiProductImpl)
