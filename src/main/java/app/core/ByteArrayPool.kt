package app.core

/** Glide's byte array pool. */
typealias ByteArrayPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
