package app.core

import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.refresh_token.RefreshTokenBody
import com.ixnevia.zigap.model.refresh_token.RefreshTokenResponse
import kotlinx.coroutines.flow.FlowCollector

/** Trades the stored refresh token for new tokens at the registry's "refreshToken" link. */
class RefreshTokenRepository(@JvmField val api: RefreshTokenWrapper) {

    suspend fun refreshToken(body: RefreshTokenBody): ApiResult<RefreshTokenResponse>? {
        val link = AppGlobals.settingsCache["refreshToken"] as Link? ?: return null
        return api.token.refreshToken(link.href, body)
    }
}

/** The flow block of BaseApp.refreshToken: emits the repository's answer. */
class RefreshTokenCall(
    private val repository: RefreshTokenRepository,
    private val body: RefreshTokenBody,
    completion: Any?
) : Function2<Any?, Any?, Any?> by (refreshBlock(repository, body) as Function2<Any?, Any?, Any?>)

@Suppress("UNCHECKED_CAST")
private fun refreshBlock(repository: RefreshTokenRepository, body: RefreshTokenBody): Any {
    val block: suspend (Any?) -> Unit = { collector -> (collector as FlowCollector<Any?>).emit(repository.refreshToken(body)) }
    return block
}
