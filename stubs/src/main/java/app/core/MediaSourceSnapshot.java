// Stand-in for media3's snapshot of one playlist item (package-private in the served ExoPlayer): the
// timeline it last reported (RunnableTask 19).
package app.core;

import androidx.media3.common.Timeline;

public final class MediaSourceSnapshot {
    public Timeline timeline;

    public MediaSourceSnapshot(Timeline timeline) {
        this.timeline = timeline;
    }
}
