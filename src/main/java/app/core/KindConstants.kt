package app.core

import kotlinx.serialization.descriptors.SerialKind

/** The kinds of serial descriptors that the grab-bags compare with. */
object KindConstants {
    @JvmField val ENUM_KIND: SerialKind = SerialKind.ENUM
}
