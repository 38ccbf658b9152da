package app.core

import kotlin.reflect.KClass

/** Kotlin's class reference (KClass) under the R8 name ClickRouter's case 18 reads a view model's class with. */
class KotlinClassInfo(@JvmField val kclass: KClass<*>) {
    val qualifiedName: String? get() = kclass.qualifiedName
}
