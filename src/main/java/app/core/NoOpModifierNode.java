/*
 * Semantics node that contributes nothing: it neither merges nor clears descendants and leaves the
 * configuration unchanged.
 */
package app.core;

public final class NoOpModifierNode extends AbstractNodeBase implements NodeCallbacks {
  @Override
  public boolean shouldMergeDescendants() {
    return false;
  }

  @Override
  public void applySemantics(androidx.compose.ui.semantics.SemanticsConfiguration config) {
  }

  @Override
  public boolean shouldClearDescendants() {
    return false;
  }
}
