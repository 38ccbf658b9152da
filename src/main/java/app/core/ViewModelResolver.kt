package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle's ViewModelProvider under the R8 name ClickRouter's case 18 gets the activity's MainViewModel from. */
class ViewModelResolver(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    @Suppress("UNCHECKED_CAST")
    fun getViewModel(modelClass: KotlinClassInfo, key: String): ViewModel =
        provider.get(key, modelClass.kclass as kotlin.reflect.KClass<ViewModel>)
}
