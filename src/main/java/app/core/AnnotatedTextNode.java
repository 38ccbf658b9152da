package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.SemanticsModifierNode;

/**
 * The node of a text with spans (Compose's TextAnnotatedStringNode), as far as clearing its text
 * substitution reads it (SwitchTask, case 7): the substitution shown instead of the text, if any.
 */
public abstract class AnnotatedTextNode extends Modifier.Node implements LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    public Object textSubstitution;
}
