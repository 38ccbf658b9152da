/*
 * Adds extension calls on Glide's image header parser that read an image's orientation from a
 * stream, using the array pool, and its type from a stream or a byte buffer.
 */
package app.core

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream
import java.nio.ByteBuffer

/** Glide's ImageHeaderParser, as MiscUtils' header readers name it and its calls. */
typealias HeaderParser = ImageHeaderParser

fun ImageHeaderParser.orientation(stream: InputStream, pool: ArrayPool): Int = getOrientation(stream, pool)

fun ImageHeaderParser.imageType(stream: InputStream): ImageHeaderParser.ImageType = getType(stream)

fun ImageHeaderParser.bufferImageType(buffer: ByteBuffer): ImageHeaderParser.ImageType = getType(buffer)
