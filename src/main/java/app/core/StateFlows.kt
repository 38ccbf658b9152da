@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package app.core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' MutableStateFlow under R8's name. */
interface MM1 : MutableStateFlow<Any?> {
    /** value = v, under R8's name. */
    fun m(v: Any?) {
        value = v
    }
}

/** kotlinx.coroutines' MutableStateFlow under this name. */
interface MutableValueFlow : MutableStateFlow<Any?>, ValueFlow

/** kotlinx.coroutines' MutableStateFlow under this name. */
interface MutableStateHolder<T> : MutableStateFlow<T> {
    /** value = v, as LiveData's postValue is called. */
    fun post(v: T) {
        value = v
    }
}

/** A MutableStateFlow that is each of the names the app gives the type. */
class AppStateFlow(flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow, MM1, MutableValueFlow, MutableStateHolder<Any?>,
    StateHolder, MutableStateStore, app.core.MutableStateFlow, StateFlowHolder, ValueFlowImpl {
    override fun toString() = "AppStateFlow(value=$value)"
}

/** A MutableStateFlow that the app's Java sets through update(v) (the player's paused flag and summary episode). */
class UpdatableStateFlow<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    fun update(v: T) {
        value = v
    }
}
