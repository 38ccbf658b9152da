package app.core

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/** Kotlin's KClass of a view model, under the name the decompiled fragments hold it by. */
class KClassRef<T : Any>(private val kClass: KClass<T>) : KClass<T> by kClass, ClassBasedDeclarationContainer {
    override val jClass: Class<*> get() = kClass.java
}
