/*
 * Each function performs one step of building platform AudioAttributes and takes the builder as
 * its first argument. Java callers chain create, setContentType, setUsage and build by passing the
 * same builder along.
 */
package app.core

import android.media.AudioAttributes

/** android.media.AudioAttributes.Builder's calls, one static function each (as R8 outlined them). */
object AudioAttributesBuilder {
    @JvmStatic
    fun create(): AudioAttributes.Builder = AudioAttributes.Builder()

    @JvmStatic
    fun setContentType(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder =
        builder.setContentType(contentType)

    @JvmStatic
    fun setUsage(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder = builder.setUsage(usage)

    @JvmStatic
    fun build(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
}
