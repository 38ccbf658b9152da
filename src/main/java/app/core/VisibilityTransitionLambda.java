/*
 * Gives the animation spec for the current phase of an AnimatedSlideNode's visibility transition,
 * as a one-argument function over a TransitionState. A PreEnter to Visible transition reads the
 * node's enter data, and a Visible to PostExit transition reads its exit data. Mode 0 returns the
 * change-size animation spec and falls back to TransitionDefaults.NONE. Any other mode returns the
 * slide ref and falls back to TransitionDefaults.EMPTY. Any other transition gets the mode's
 * fallback directly, so the function never returns null.
 */
package app.core;

public final class VisibilityTransitionLambda extends FunctionBase implements UnaryFunction {

    public final int mode;
    public final AnimatedSlideNode fragment;


    public  VisibilityTransitionLambda(AnimatedSlideNode fragment, int mode) {
        super(1);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override 
    public final Object invoke(Object obj) {

        switch (mode) {
            case 0: {
                TransitionState visibilityState = (TransitionState) obj;
                VisibilityState visibilityState2 = VisibilityState.PreEnter;
                VisibilityState visibilityState3 = VisibilityState.Visible;
                // The enter pair is tested first; the exit pair is checked only when this one does
                // not match.
                boolean isTransitionBetween = visibilityState.isTransitionBetween(visibilityState2, visibilityState3);
                TextRef textRef = null;
                AnimatedSlideNode animatedSlideNode = this.fragment;
                if (isTransitionBetween) {
                    ChangeSizeParams changeSize = animatedSlideNode.enterData.data.changeSize;
                    if (changeSize != null) {
                        textRef = changeSize.animationSpec;
                    }
                } else if (visibilityState.isTransitionBetween(visibilityState3, VisibilityState.PostExit)) {
                    ChangeSizeParams changeSize = animatedSlideNode.exitData.data.changeSize;
                    if (changeSize != null) {
                        textRef = changeSize.animationSpec;
                    }
                } else {
                    textRef = TransitionDefaults.NONE;
                }
                // Covers a missing change-size entry or a null spec, so callers always get a
                // value.
                return textRef == null ? TransitionDefaults.NONE : textRef;
            }

            default: {
                TransitionState visibilityState = (TransitionState) obj;
                TextRef textRef;
                VisibilityState visibilityState2 = VisibilityState.PreEnter;
                VisibilityState visibilityState3 = VisibilityState.Visible;
                AnimatedSlideNode animatedSlideNode = this.fragment;
                if (visibilityState.isTransitionBetween(visibilityState2, visibilityState3)) {
                    SlideData slideData = animatedSlideNode.enterData.data.slide;
                    // textRef is assigned inside the condition; when a slide entry has a non-null
                    // ref, that ref is kept.
                    if (slideData == null || (textRef = slideData.ref) == null) {
                        textRef = TransitionDefaults.EMPTY;
                    }
                } else if (visibilityState.isTransitionBetween(visibilityState3, VisibilityState.PostExit)) {
                    SlideData slideData2 = animatedSlideNode.exitData.data.slide;
                    if (slideData2 == null || (textRef = slideData2.ref) == null) {
                        textRef = TransitionDefaults.EMPTY;
                    }
                } else {
                    // Transitions other than the enter or exit pair have no slide spec.
                    textRef = TransitionDefaults.EMPTY;
                }
                return textRef;
            }
        }


    }
}
