package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose's MutableState under its R8 name (the order screen's chosen payment method title). */
interface p01<T> : MutableState<T>

/** A p01 on Compose's snapshot state, starting at value. */
fun <T> p01(value: T): p01<T> = object : p01<T>, MutableState<T> by mutableStateOf(value) {}
