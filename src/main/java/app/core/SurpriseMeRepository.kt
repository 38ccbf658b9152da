package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Asks the server for a surprise question of a type (SurpriseMeFragment's "type" argument). */
class SurpriseMeRepository(@JvmField val api: ApiSurpriseMeImpl) {
    fun getSurpriseMe(type: String): Flow<Any> = flow {
        emit(
            try {
                SuccessHttp(api.service.getSurpriseMe("surpriseme", type))
            } catch (e: retrofit2.HttpException) {
                ErrorHttp(e)
            }
        )
    }
}
