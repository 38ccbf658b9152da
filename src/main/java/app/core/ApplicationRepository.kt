package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** The application's settings from the server: the link registry with settings, and the update check. */
class ApplicationRepository(@JvmField val api: ApplicationApi) {

    /** The repository, under the name TimedFlowCollector reaches its uploaded files' dao by. */
    val repository: ApplicationRepository get() = this

    /** The uploaded files' server calls (TimedFlowCollector's fetch). */
    val dao = FileDao(api)

    /** GET application: links (by rel), settings, languages and feature flags, as one ApiResult. */
    fun getLinks(): Flow<Any?> = flow {
        val out = this
        LinksLoadJob(this@ApplicationRepository).invoke(object : rb0 {
            override suspend fun a(value: Any?) = out.emit(value)
        })
    }

    /** Uploads a file into a chat session. */
    fun upload(sessionId: Long, part: okhttp3.MultipartBody.Part) = flow { emit(api.service.upload(sessionId, part)) }

    /** GET application/update: whether this version must update, or the service is in maintenance. */
    suspend fun checkUpdate(): Any? = api.service.checkUpdate(AppGlobals.getAppContext().let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName
    })
}

/** The settings load of the splash screen (DelayedStateUpdate): emits the repository's answer. */
class ApplicationLoadBlock(
    private val repository: ApplicationRepository,
    completion: Any?
) : Function2<Any?, Any?, Any?> by (loadBlock(repository) as Function2<Any?, Any?, Any?>)

@Suppress("UNCHECKED_CAST")
private fun loadBlock(repository: ApplicationRepository): Any {
    val block: suspend (Any?) -> Unit = { collector -> (collector as FlowCollector<Any?>).emitAll(repository.getLinks()) }
    return block
}
