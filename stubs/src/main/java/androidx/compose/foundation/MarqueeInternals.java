package androidx.compose.foundation;

/**
 * A door into compose-foundation's package (the served androidx.compose.foundation): the marquee
 * node and its animation's lambdas are private there, so this class, in the same package, runs the
 * library's own lambda for the app's R8-merged copy of it (app.core's SwitchLambda case 5). It adds
 * no logic of its own.
 */
public final class MarqueeInternals {
    private MarqueeInternals() {
    }

    /**
     * The distance the marquee's animation runs to: the content width plus the spacing, or null while
     * the content fits or the node waits for focus (MarqueeModifierNode.runAnimation's snapshot lambda).
     */
    public static Float animationTarget(Object node) {
        return new MarqueeModifierNode$runAnimation$2$1((MarqueeModifierNode) node).invoke();
    }
}
