/*
 * Sets the animator's target to the held value, then hands the animator and content to one of two
 * runners chosen by kind. Kind 0 uses the first entry point; any other kind uses
 * ComposeNodeHelper.restartOnChange.
 */
package app.core

class ActionRunner(
    private val animator: AnimatorValues,
    private val value: Any?,
    private val content: ComposableFunction4,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                // The target is set before either runner is called, so both branches start from
                // the updated animator.
                animator.setTarget(value)
                androidx.compose.material3.internal.a_2.a(
                    AnimatorInputs(
                        animator,
                        1,
                    ),
                    AnimatorContentBlock(
                        content,
                        animator,
                    ),
                )
            }

            else -> {
                animator.setTarget(value)
                ComposeNodeHelper.restartOnChange(
                    AnimatorTargetInputs(
                        animator,
                        1,
                    ),
                    AnimatorContentRunner(
                        content,
                        animator,
                    ),
                )
            }
        }
    }
}
