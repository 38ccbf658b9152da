package app.core

import com.ixnevia.zigap.model.profile.SaveProfileRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The signed-in user's profile; each flow emits the server's answer (an ApiResult of Profile). */
class ProfileRepository(@JvmField val profile: ApiProfileHolder) {
    fun getProfile(): Flow<Any?> = flow { emit(profile.profile.fetch()) }

    fun saveProfile(body: SaveProfileRequest): Flow<Any?> = flow { emit(profile.profile.update(body)) }
}
