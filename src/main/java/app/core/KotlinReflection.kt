package app.core

/** Kotlin's Reflection.getOrCreateKotlinClass under the R8 name ClickRouter's case 18 calls. */
object KotlinReflection {
    @JvmStatic
    fun getOrCreateKotlinClass(javaClass: Class<*>): KotlinClassInfo = KotlinClassInfo(javaClass.kotlin)
}
