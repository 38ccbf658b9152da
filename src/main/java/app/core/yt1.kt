package app.core

/** R8's name of Glide's Resource. */
typealias yt1 = com.bumptech.glide.load.engine.Resource<*>
