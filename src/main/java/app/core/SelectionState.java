package app.core;

/**
 * The selection state that the payment list hands each plan's click (SliderContentLambda case 1)
 * and the text selection's draw step reads (DispatchFunction case 5); nothing in the build reads
 * a member of it yet, so it holds none.
 */
public class SelectionState {
}
