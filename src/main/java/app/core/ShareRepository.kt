package app.core

/** Share links of a chat message or session (the share link of the profile), and turning one off. */
class ShareRepository(@JvmField val apiShareImpl: ApiShareImpl) {
    suspend fun share(link: String, type: String?) = FinanceCalls.body(apiShareImpl.service.share(link, type))

    suspend fun toggleShare(link: String, type: String?, enable: Boolean) =
        FinanceCalls.body(apiShareImpl.service.toggleShare(link, type, enable))
}
