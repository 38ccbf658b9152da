package app.core

/** R8's name of lifecycle's `Lifecycle.State`, as the lifecycle helpers name it. */
typealias LifecycleState = androidx.lifecycle.Lifecycle.State
