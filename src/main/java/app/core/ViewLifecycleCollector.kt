/*
 * Runs ViewLifecycleBlock whenever the fragment's view lifecycle is at least CREATED, and suspends
 * until that lifecycle is destroyed.
 */
package app.core

import app.core.BaseFragment3
import app.core.ViewLifecycleBlock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectInViewLifecycle(fragment: BaseFragment3) =
    fragment.viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.CREATED,
        ViewLifecycleBlock(fragment, null)
    )
