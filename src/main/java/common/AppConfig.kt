package common

import android.content.Context
import app.core.AppGlobals
import com.ixnevia.zigap.model.language.Language
import com.ixnevia.zigap.model.setting.Setting

/** The wake-word sheet's name for the process-wide state that AppGlobals holds. */
object AppConfig {
    val setting: Setting? get() = AppGlobals.setting

    val languages: HashMap<String, Language> get() = AppGlobals.languages

    /** The server clock's offset from the device's in ms, measured at the start (AppGlobals.lastSyncTime). */
    val serverTimeOffset: Long get() = AppGlobals.lastSyncTime

    @JvmStatic
    fun getAppContext(): Context = AppGlobals.getAppContext()
}
