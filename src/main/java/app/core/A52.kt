package app.core

import androidx.lifecycle.ViewModelStoreOwner

/**
 * R8's name of lifecycle's ViewModelStoreOwner (SwitchLambda's case 27, SavedStateHandlesProvider's
 * view-model lambda: `ON0.p` is SavedStateHandleSupport's savedStateHandlesVM of the owner).
 */
typealias A52 = ViewModelStoreOwner
