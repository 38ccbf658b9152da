package app.core

/** R8's name of Glide's BitmapPool. */
typealias xp = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
