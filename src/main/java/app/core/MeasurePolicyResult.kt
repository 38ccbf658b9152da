package app.core

import androidx.compose.ui.layout.MeasurePolicy as UiMeasurePolicy

/**
 * The app's names for a Compose layout measure policy. The layout factories hand the runtime's
 * policies on in a [MeasurePolicyRef], which measures and compares as the policy it holds.
 */
interface MeasurePolicyResult : UiMeasurePolicy

interface MeasurePolicy : UiMeasurePolicy

interface MeasurePolicyHolder : MeasurePolicyResult

interface RowMeasurePolicy : MeasurePolicyResult

/** R8's names of the box, column and row policies. */
interface xO0 : UiMeasurePolicy

interface NE : UiMeasurePolicy

interface sw1 : UiMeasurePolicy

class MeasurePolicyRef(@JvmField val policy: UiMeasurePolicy) :
    MeasurePolicyHolder, RowMeasurePolicy, MeasurePolicy, xO0, NE, sw1, UiMeasurePolicy by policy {
    override fun equals(other: Any?): Boolean =
        policy == (if (other is MeasurePolicyRef) other.policy else other)

    override fun hashCode(): Int = policy.hashCode()

    companion object {
        @JvmStatic
        fun of(policy: UiMeasurePolicy): MeasurePolicyRef =
            policy as? MeasurePolicyRef ?: MeasurePolicyRef(policy)
    }
}
