package app.core

/** R8's name of the player builder (SwitchLambda's case 9, as MusicPlayerViewModel builds it): PlayerBuilder. */
typealias Q50 = PlayerBuilder

/** R8's names of its audio attributes, its noisy-audio setting, its built flag, its wake mode and its build. */
fun PlayerBuilder.b(audioConfig: AudioConfig) = setAudioConfig(audioConfig)

fun PlayerBuilder.c() = configure()

val PlayerBuilder.y: Boolean get() = built

var PlayerBuilder.m: Int
    get() = mode
    set(value) {
        mode = value
    }

fun PlayerBuilder.a(): androidx.media3.exoplayer.ExoPlayer = build()
