package app.core;

import com.ixnevia.zigap.model.podcast.PodcastItem;

/** What a chat row hands a tapped podcast to; the chat screen opens its episodes. */
public interface ChatCallbacks {
    void onPodcastClicked(PodcastItem podcast);
}
