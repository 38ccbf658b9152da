package app.core

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.mutablePreferencesOf

/** R8's name of DataStore's preferences: the catch blocks' `ClearSignal(true)` is the frozen empty set, emptyPreferences(). */
typealias ClearSignal = Preferences

fun ClearSignal(startFrozen: Boolean): Preferences = if (startFrozen) emptyPreferences() else mutablePreferencesOf()
