package app.core

import androidx.datastore.preferences.core.stringPreferencesKey

/** The preferences DataStore's keys that CaseContinuation reads. */
object PreferenceKeys {
    @JvmField
    val textKey = stringPreferencesKey("text")
}
