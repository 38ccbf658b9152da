package app.core

/** Glide's RecyclableBufferedInputStream (a markable stream over the pool's buffers). */
typealias MarkableStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
