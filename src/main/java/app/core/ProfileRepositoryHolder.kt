package app.core

import androidx.datastore.preferences.core.Preferences

/** A read of the app's preferences DataStore, as CaseContinuation's case 12 maps it. */
typealias ProfileRepositoryHolder = Preferences
