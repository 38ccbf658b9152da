// Stands in for the R8-renamed focus owner of compose-ui that the app was built against: f is its
// root focus node, where a focus search that climbs the tree ends (DispatchFunction case 12).
package androidx.compose.ui.focus;

public final class b {
    public final FocusTargetModifierNode f;

    public b(FocusTargetModifierNode root) {
        this.f = root;
    }
}
