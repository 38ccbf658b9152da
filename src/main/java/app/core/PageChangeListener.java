/*
 * Callbacks for a paging view: scroll state changes, ongoing scroll offsets and newly selected
 * page positions.
 */
package app.core;

public interface PageChangeListener {

    void onPageScrollStateChanged(int state);

    void onPageScrolled(
            int position,
            float positionOffset,
            int positionOffsetPixels);

    void onPageSelected(int position);
}
