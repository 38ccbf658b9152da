package standin;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the server's music and podcast calls: each user's saved (favourite) tracks and the
 * time each episode was paused at, kept in memory.
 */
public final class Music {
    private final StandInServer server;
    /** user -> ids of the saved tracks. */
    final Map<String, Set<Integer>> favorites = new ConcurrentHashMap<>();
    /** user -> episode id -> paused time in seconds. */
    final Map<String, Map<Integer, Float>> pausedTimes = new ConcurrentHashMap<>();

    Music(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "podcast/pausedtime", null, true, this::pausedTime);
        server.route("POST", "music/favorite/{}", null, true, call -> favorite(call, true));
        server.route("DELETE", "music/favorite/{}", null, true, call -> favorite(call, false));
    }

    private void pausedTime(StandInServer.Call call) throws IOException {
        String episode = call.query("episodeId");
        String seconds = call.query("pausedTimeSeconds");
        if (episode == null || seconds == null) {
            call.error(400, "episodeId and pausedTimeSeconds are required");
            return;
        }
        pausedTimes.computeIfAbsent(call.user(), u -> new ConcurrentHashMap<>())
                .put(Integer.parseInt(episode), Float.parseFloat(seconds));
        call.json(200, status(200, "Paused time of episode " + episode + " is " + seconds + " s"));
    }

    private void favorite(StandInServer.Call call, boolean add) throws IOException {
        int id = Integer.parseInt(call.pathParams.get(0));
        Set<Integer> saved = favorites.computeIfAbsent(call.user(), u -> ConcurrentHashMap.newKeySet());
        boolean changed = add ? saved.add(id) : saved.remove(id);
        call.json(200, status(200, (changed ? (add ? "Saved " : "Removed ") : "Unchanged ") + id));
    }

    private static Map<String, Object> status(int status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }
}
