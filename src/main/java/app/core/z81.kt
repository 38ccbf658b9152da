package app.core

/** R8's name of Glide's Options. */
typealias z81 = com.bumptech.glide.load.Options
