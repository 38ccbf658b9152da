/*
 * Sets isLoading to true while block runs, and the finally clears it even if block throws.
 */
package app.core

class LoadingStateWrapper(
    private val loadingHolder: LoadingHolder,
    private val block: suspend Interpolator2.() -> Unit
) { 
    suspend operator fun invoke(interpolator: Interpolator2) { loadingHolder.isLoading.value = true
        try { block(interpolator)
        }
        finally { loadingHolder.isLoading.value = false
        }
    
    }
}
