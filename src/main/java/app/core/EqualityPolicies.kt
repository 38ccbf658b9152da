/*
 * Shares Compose's structural policy: writing an equal value to state counts as no change.
 */
package app.core

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** The runtime's snapshot mutation policies. */
object EqualityPolicies {
    @JvmField val STRUCTURAL: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
