package app.core;

/**
 * A pager's interval (foundation's PagerIntervalContent): block draws one of its pages from the pager
 * scope, the page's index in the interval, the composer and the change flags.
 */
public final class ComposeSlotHolder {
    public final FeedbackCallback block;

    public ComposeSlotHolder(FeedbackCallback block) {
        this.block = block;
    }
}
