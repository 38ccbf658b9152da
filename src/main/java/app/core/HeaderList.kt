package app.core

/** OkHttp's Headers, as the Cache-Control parser in MiscUtils reads them. */
typealias HeaderList = okhttp3.Headers
