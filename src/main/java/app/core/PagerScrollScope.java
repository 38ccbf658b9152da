package app.core;

/** The scroll scope a pager's fling runs in: Compose's ScrollScope. */
public interface PagerScrollScope extends androidx.compose.foundation.gestures.ScrollScope {
}
