package app.core

import okhttp3.Headers

/** OkHttp's Headers, read by index, as the Cache-Control parser in MiscUtils reads them. */
class HeaderList(@JvmField val headers: Headers) {
    fun size(): Int = headers.size

    fun name(index: Int): String = headers.name(index)

    fun value(index: Int): String = headers.value(index)
}
