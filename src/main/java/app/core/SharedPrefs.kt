package app.core

/** The stored preferences under the name the chat's clear-context request reads the token by. */
typealias SharedPrefs = PreferenceHelper
