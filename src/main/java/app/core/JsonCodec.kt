@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

/** kotlinx.serialization's Json under the name the grab-bags give it, with its configuration. */
typealias JsonCodec = Json

val Json.settings: JsonConfiguration get() = configuration

/** Whether enum values are read whatever their case. */
val JsonConfiguration.caseInsensitiveEnums: Boolean get() = decodeEnumsCaseInsensitive
