package app.core;

/**
 * What an animated scroll to a page reads of a pager and how it moves it (DelegatingHolder on a
 * pager's state): the first and last visible pages, the first one's offset, the page count, the
 * distance to a page, and a jump to a page and offset.
 */
public interface ScrollScope {
    int getCurrentPageIndex();

    int getSelectedId();

    int getCurrentPage();

    int getItemCount();

    float getOffsetForPosition(int position);

    void updateProgress(int index, int offset);
}
