package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle's ViewModelProvider under the R8 name ClickRouter's case 18 gets the activity's MainViewModel from (and ClickActionListener2's case 3 its card view model). */
class ViewModelResolver(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    @Suppress("UNCHECKED_CAST")
    fun getViewModel(modelClass: KotlinClassInfo, key: String): ViewModel =
        provider.get(key, modelClass.kclass as kotlin.reflect.KClass<ViewModel>)

    /** The same lookup by a Kotlin class (ClickActionListener2 3's receipt view model). */
    @Suppress("UNCHECKED_CAST")
    fun getViewModel(modelClass: kotlin.reflect.KClass<*>, key: String): ViewModel =
        provider.get(key, modelClass as kotlin.reflect.KClass<ViewModel>)
}
