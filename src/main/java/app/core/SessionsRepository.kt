package app.core

/** The user's chat sessions (list, rename, pin, delete, search) through the sessions service. */
class SessionsRepository(@JvmField val api: ApiSessionsImpl)
