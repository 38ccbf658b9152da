@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package app.core

import kotlinx.serialization.json.JsonNames

/** kotlinx.serialization's JsonNames (the other names of a property or enum value). */
typealias AlternateNames = JsonNames

fun JsonNames.names(): Array<out String> = names
