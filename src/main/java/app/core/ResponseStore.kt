package app.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The preferences DataStore whose reads RetryFlow's map kind turns into TextPayloads (CaseContinuation's case 12). */
typealias ResponseStore = DataStore<Preferences>
