package app.core

import androidx.media3.common.util.ParsableByteArray

/** media3's ParsableByteArray, as the MP4 metadata reader in MiscUtils names it. */
typealias AtomReader = ParsableByteArray

/** ParsableByteArray.readBytes, with the offset and length first. */
fun ParsableByteArray.readInto(offset: Int, length: Int, buffer: ByteArray) = readBytes(buffer, offset, length)

/** ParsableByteArray.readUnsignedIntToInt. */
fun ParsableByteArray.readUnsignedIntAsInt(): Int = readUnsignedIntToInt()
