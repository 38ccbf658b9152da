package app.core;

/**
 * A lazy list's interval (foundation's LazyListInterval): block draws one of its items from the item
 * scope, the item's index in the interval, the composer and the change flags.
 */
public final class ComposableLambdaHolder {
    public final FeedbackCallback block;

    public ComposableLambdaHolder(FeedbackCallback block) {
        this.block = block;
    }
}
