/*
 * Sealed outcome of a deletion: either Success or Error, each carrying a message string.
 */
package com.ixnevia.zigap.model.memory

import androidx.annotation.Keep

@Keep
sealed class DeletionResult {
    data class Success(val message: String) : DeletionResult()
    data class Error(val message: String) : DeletionResult()
}
