package app.core;

/** R8's name of ComposeUiNode's companion. */
public final class MH {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion y = androidx.compose.ui.node.ComposeUiNode.Companion;

    private MH() {
    }
}
