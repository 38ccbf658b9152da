package app.core

/** R8's name of the player's audio attributes (SwitchLambda's case 9): AudioConfig. */
typealias Gh = AudioConfig
