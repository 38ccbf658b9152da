package app.core

import androidx.lifecycle.LifecycleOwner

/** A lifecycle's owner (LifecycleOwner), as the composables read it from the composition. */
typealias LifecycleHolder = LifecycleOwner
