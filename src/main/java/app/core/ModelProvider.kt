package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Androidx lifecycle's view-model provider as `BankInfoLoadContinuation` builds it: a store, its factory and extras. */
class ModelProvider(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {
    fun <T : ViewModel> get(modelClass: KClass<T>, key: String): T =
        ViewModelProvider(store, factory, extras).get(key, modelClass.java)
}
