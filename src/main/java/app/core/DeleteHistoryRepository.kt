package app.core

/** Deleting the chat history through the history-deletion service. */
class DeleteHistoryRepository(@JvmField val api: ApiDeleteHistoryImpl)
