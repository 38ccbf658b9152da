/*
 * Declares a single onResult callback taking a target, a visitor and a flag, and shares five spec
 * constants created once when the interface initializes.
 */
package app.core;

public interface EventSink {
    public static final ScaleSpec FAST_SCALE = new ScaleSpec(27);
    public static final ScaleSpec MEDIUM_SCALE = new ScaleSpec(28);
    public static final ScaleSpec SLOW_SCALE = new ScaleSpec(29);
    public static final TransitionSpec ENTER_TRANSITION = new TransitionSpec(0);
    public static final TransitionSpec EXIT_TRANSITION = new TransitionSpec(1);

    void onResult(TransitionTarget target, TransitionVisitor transitionVisitor, boolean flag);
}
