package app.core

/** AppPreferences under the name the chat's session coroutines read the token by. */
object SharedPrefs {
    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = AppPreferences.getString(key, defaultValue)
}
