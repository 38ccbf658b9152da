package app.core

import com.ixnevia.zigap.model.profile.SaveProfileRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The signed-in user's profile; each flow emits the server's answer (an ApiResult of Profile). */
class ProfileRepository(@JvmField val profile: ApiProfileHolder) {
    /** The profile calls, under the name ReadAllAction reads them by. */
    val source: ApiProfileHolder get() = profile

    fun getProfile(): Flow<Any?> = flow { emit(profile.profile.fetch()) }

    fun saveProfile(body: SaveProfileRequest): Flow<Any?> = flow { emit(profile.profile.update(body)) }

    /** A page (from 1) of the promotions, pageSize a page: SuccessState with the items, or ErrorState. */
    fun loadRange(page: Int, pageSize: Int, type: Int): Flow<Any> = flow {
        emit(try { SuccessState(profile.profile.promotions(page, pageSize, type)) } catch (e: Exception) { ErrorState(e) })
    }
}
