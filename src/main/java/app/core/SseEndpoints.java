/*
 * Builds the event-stream URLs once, when the class is first loaded, by appending fixed paths to
 * the base URL. Each path has no leading slash, so the joined URL is only well-formed when the
 * base ends in one.
 */
package app.core;

import com.ixnevia.zigap.di.NetworkModule_ProvidesUrlFactory;

/**
 * The server's event-stream endpoints, under the same base URL as the Retrofit services (the
 * "zigap.server" setting, read by NetworkModule_ProvidesUrlFactory.providesUrl).
 */
public final class SseEndpoints {
    /**
     * Read a single time at class initialization; a later change to the server setting is not seen
     * by these constants.
     */
    public static final String BASE_URL = NetworkModule_ProvidesUrlFactory.providesUrl(new NetworkModule());
    public static final String chatUrl = BASE_URL + "chat/stream";
    public static final String c2cChatUrl = BASE_URL + "c2c/chat/stream";
    public static final String historyUrl = BASE_URL + "chat/history/stream";
    public static final String c2cHistoryUrl = BASE_URL + "c2c/chat/history/stream";
    public static final String musicUrl = BASE_URL + "music/stream";
    public static final String podcastEpisodesUrl = BASE_URL + "podcast/episodes/stream";
    public static final String navigationUrl = BASE_URL + "navigation/stream";
    public static final String BASE_IMAGE_API_URL = BASE_URL + "image/stream";

    private SseEndpoints() {
    }
}
