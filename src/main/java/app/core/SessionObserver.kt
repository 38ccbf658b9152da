/*
 * Passes the block straight to the repository's collectInternal, which calls it with nullable
 * entities.
 */
package app.core

class SessionObserver(
    private val repository: UserInfoRepository
) {
    suspend fun observe(
        block: suspend (UserInfoFormEntity?) -> Unit
    ) {
        repository.collectInternal(block)
    }
}
