// Stands in for src/main/java/app/core/DefaultLocalsProvider.java, Compose's default composition-local factories
// under one R8 class, that stays left out: the same name with only the factory CallbackAdapter3's no-argument form
// takes (its index 0: a random key from 65536 up, as the left-out file's case 0 draws it). Delete this file when that
// one comes in.
package app.core

import kotlin.random.Random

class DefaultLocalsProvider private constructor() : Function0<Any?> {
    override fun invoke(): Any? = Random.nextInt(2147418112) + 65536

    companion object {
        @JvmField
        val frameRateProvider = DefaultLocalsProvider()
    }
}
