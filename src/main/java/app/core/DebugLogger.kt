package app.core

/**
 * The app's stored preferences under the name CaseContinuation and ProfileEditScreens give them: the chat
 * title's profile load stores the user's full name under "FULLNAME" (case 1), and the profile screen reads it back.
 */
object DebugLogger {
    @JvmStatic
    fun log(key: String, value: String) {
        AppPreferences.putString(key, value)
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = AppPreferences.getString(key, defaultValue)
}
