package app.core

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/**
 * The view model RequestGuard guards a request of (worked out from its names alone): listener hears
 * the text of a failed request, and cursor is the running request's job, cancelled with the guard.
 */
class PcTagInputViewModel : ViewModel() {
    @JvmField
    var listener: ((String) -> Unit)? = null

    @JvmField
    var cursor: Job? = null
}
