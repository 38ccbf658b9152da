package app.core

import com.ixnevia.zigap.adapter.ChatHistoryDrawerItem
import com.ixnevia.zigap.model.sessions.SessionDataItem

/** The names MainViewModel gives classes that stand here under others. */
typealias AdvertisementRepository = AdvertisementHolder

/** The stored preferences, read as MainViewModel names them. */
object PreferenceHelper {
    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = AppPreferences.getString(key, defaultValue)
}

/** A session row of the drawer's history (HistoryDiffCallback names it so, MainViewModel ChatSessionDrawerItem). */
open class ChatDrawerItem(@JvmField val chat: SessionDataItem) : ChatHistoryDrawerItem(null) {
    /** The session, as SessionCallback reads it. */
    val session: SessionDataItem get() = chat
}

/** A drawer row of a session under the name SessionCallback gives it. */
typealias SessionWrapper = ChatDrawerItem

class ChatSessionDrawerItem(@JvmField val value: SessionDataItem) : ChatDrawerItem(value)

/** A heading row of the drawer's history, as HistoryDiffCallback matches it by its text. */
class LabelDrawerItem(@JvmField val label: String) : ChatHistoryDrawerItem(null)

/** The drawer's footer while a further page of sessions loads. */
object LoadingDrawerItem : ChatHistoryDrawerItem(null)

/** A one-off message from a view model to its screen. */
sealed class UiEvent {
    data class ShowToast(val message: String) : UiEvent()
}

/** The network state as MainViewModel names it (core.NetworkChecker). */
typealias NetworkChecker = core.NetworkChecker
