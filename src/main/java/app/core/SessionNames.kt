package app.core

/** The stored preferences under the name the chat's clear-context request reads the token by. */
typealias SharedPrefs = PreferenceHelper

/** The chat's states (UiState) under the name chatStateCollector emits its Loading by. */
typealias ChatState = UiState<Any?>
