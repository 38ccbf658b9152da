package app.core

/*
 * Kotlin's lazy values under the names the screens keep their view models and helpers by.
 */

/** A view model by its class, store, factory and extras producers (androidx's ViewModelLazy), made on first read. */
class ViewModelDelegate(viewModelClass: Any?, storeProducer: Any?, factoryProducer: Any?, extrasProducer: Any?) :
    LazyValue({ ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer).value })

/** kotlin's synchronized lazy: the value made by the initializer on first read. */
class SynchronizedLazyValue(initializer: () -> Any?) : LazyValue(initializer)
