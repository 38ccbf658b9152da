/*
 * Serves the music and podcast routes from memory: register binds each path to a handler, and
 * per-user concurrent maps hold saved tracks, saved episodes and paused times. Tracks, albums,
 * podcasts and episodes are made up from their ids. A list's ids come from the hash of the list's
 * key, and audio is a WAV sine tone generated on request.
 */
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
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
        // Before podcast/episodes/{}, which would take "stream" for a list's key.
        server.route("GET", "music/stream", null, true, call -> answer(call, "music"));
        server.route("GET", "podcast/episodes/stream", null, true, call -> answer(call, "podcast"));
        server.route("POST", "podcast/pausedtime", null, true, this::pausedTime);
        server.route("POST", "music/favorite/{}", null, true, call -> favorite(call, true));
        server.route("DELETE", "music/favorite/{}", null, true, call -> favorite(call, false));
        server.route("GET", "music/favorite", null, true, call -> call.json(200, page(saved(favorites, call), id -> track(call.user(), id))));
        server.route("POST", "podcast/favorite/{}", null, true, call -> favorite(call, savedEpisodes, true));
        server.route("DELETE", "podcast/favorite/{}", null, true, call -> favorite(call, savedEpisodes, false));
        server.route("GET", "podcast/favorite", null, true,
                call -> call.json(200, page(saved(savedEpisodes, call), id -> episode(call.user(), id))));
        server.route("GET", "/media/{}", null, false, this::audio);
        server.route("GET", "music/download/{}", null, true, call -> call.json(200, download(Integer.parseInt(call.pathParams.get(0)))));
        server.route("GET", "music/list/{}", null, true, call -> list(call, id -> track(call.user(), id)));
        server.route("GET", "music/albums/{}", null, true, call -> list(call, Music::album));
        server.route("GET", "podcast/episodes/{}", null, true, call -> list(call, id -> episode(call.user(), id)));
        server.route("GET", "podcast/list/{}", null, true, call -> list(call, Music::podcast));
        server.route("GET", "podcast/summarytts/{}", null, true, call -> call.json(200,
                page(List.of(Integer.parseInt(call.pathParams.get(0))), id -> track(call.user(), id))));
    }

    /**
     * A chat's music or podcast answer over SSE: one event naming the list of the asked album (type 2)
     * or podcast (type 1, a podcast's episodes) by id, whose items music/list or podcast/episodes then
     * serve, and the end. podcast/list serves the podcasts of a chat's answer that lists podcasts.
     */
    private void answer(StandInServer.Call call, String kind) throws IOException {
        String id = call.query("id");
        if (id == null) {
            call.error(400, "id is required");
            return;
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("type", kind.equals("music") ? 2 : 1);
        if (kind.equals("music")) {
            payload.put("content", Collections.singletonMap("imageUrl", null));
            payload.put("url", server.baseUrl() + "music/list/album-" + id);
            payload.put("text", "Album " + id);
        } else {
            Map<String, Object> podcast = episode(call.user(), Integer.parseInt(id));
            podcast.put("title", "Podcast " + id);
            payload.put("content", podcast);
            payload.put("url", server.baseUrl() + "podcast/episodes/podcast-" + id);
            payload.put("text", "Podcast " + id);
        }
        OutputStream out = call.sse();
        call.event(out, null, payload);
        call.event(out, "done", "[DONE]");
    }

    /** Items in a list a chat answer links to: the list's key fixes its ids, ten a page. */
    static final int PAGE = 10;

    /** The ids of the list a chat answer links to (music/list/KEY, podcast/episodes/KEY). */
    public static List<Integer> listIds(String key) {
        int base = 1000 * (1 + Math.floorMod(key.hashCode(), 1000));
        int size = 5 + Math.floorMod(key.hashCode(), 20);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < size; i++) ids.add(base + i);
        return ids;
    }

    private void list(StandInServer.Call call, Function<Integer, Map<String, Object>> item) throws IOException {
        List<Integer> ids = listIds(call.pathParams.get(0));
        String asked = call.query("page");
        int page = asked == null ? 1 : Integer.parseInt(asked);
        int pages = (ids.size() + PAGE - 1) / PAGE;
        Map<String, Object> answer = page(ids.subList(Math.min(ids.size(), (page - 1) * PAGE), Math.min(ids.size(), page * PAGE)), item);
        answer.put("pageNumber", page);
        answer.put("totalPages", pages);
        answer.put("totalCount", ids.size());
        answer.put("nextPage", page < pages ? page + 1 : 0);
        call.json(200, answer);
    }

    /** user -> ids of the saved episodes. */
    final Map<String, Set<Integer>> savedEpisodes = new ConcurrentHashMap<>();

    private static List<Integer> saved(Map<String, Set<Integer>> byUser, StandInServer.Call call) {
        List<Integer> ids = new ArrayList<>(byUser.getOrDefault(call.user(), Set.of()));
        Collections.sort(ids);
        return ids;
    }

    /** One page holding every item, as the app's list answers carry it. */
    private static Map<String, Object> page(List<Integer> ids, Function<Integer, Map<String, Object>> item) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (int id : ids) data.add(item.apply(id));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", data);
        answer.put("count", data.size());
        answer.put("pageNumber", 1);
        answer.put("totalPages", 1);
        answer.put("totalCount", data.size());
        answer.put("nextPage", 0);
        return answer;
    }

    /** The audio of a media id: a one-second tone whose pitch follows the id. */
    public String audioUrl(int id) {
        return server.origin() + "/media/" + id + ".wav";
    }

    /**
     * A track's audio: a tone of TRACK_SECONDS, long enough that one track fills the player's start
     * buffer (2.5 s) as a real track does, so the player need not load the list's next ones to start.
     */
    public String trackUrl(int id) {
        return audioUrl(id) + "?seconds=" + TRACK_SECONDS;
    }

    static final int TRACK_SECONDS = 3;

    Map<String, Object> track(String user, int id) {
        Map<String, Object> track = new LinkedHashMap<>();
        track.put("id", id);
        track.put("name", "Track " + id);
        track.put("artistName", "Artist " + id % 7);
        track.put("link", trackUrl(id));
        track.put("duration", TRACK_SECONDS);
        track.put("imageUrl", null);
        track.put("totalTracks", 1);
        track.put("type", 1);
        track.put("isFavorite", favorites.getOrDefault(user, Set.of()).contains(id));
        track.put("mediaType", "MUSIC");
        return track;
    }

    /** An album of a list of albums (music/albums/KEY): its tracks are the list music/list/album-ID. */
    static Map<String, Object> album(int id) {
        Map<String, Object> album = new LinkedHashMap<>();
        album.put("id", id);
        album.put("name", "Album " + id);
        album.put("artistName", "Artist " + id % 7);
        album.put("imageUrl", "");
        album.put("link", "");
        album.put("duration", 0);
        album.put("isFavorite", false);
        album.put("totalTracks", listIds("album-" + id).size());
        album.put("type", 2);
        return album;
    }

    /** A track's download: its cdn link serves the track's audio. */
    private Map<String, Object> download(int id) {
        Map<String, Object> download = new LinkedHashMap<>();
        download.put("artistName", "Artist " + id % 7);
        download.put("cdnLink", trackUrl(id));
        download.put("duration", TRACK_SECONDS);
        download.put("id", String.valueOf(id));
        download.put("imageUrl", "");
        download.put("link", trackUrl(id));
        download.put("name", "Track " + id);
        download.put("totalTracks", 1);
        download.put("type", "1");
        return download;
    }

    static Map<String, Object> podcast(int id) {
        Map<String, Object> podcast = new LinkedHashMap<>();
        podcast.put("id", id);
        podcast.put("title", "Podcast " + id);
        podcast.put("host", "Host " + id % 5);
        podcast.put("coverUrl", "");
        podcast.put("type", 1);
        return podcast;
    }

    Map<String, Object> episode(String user, int id) {
        Map<String, Object> episode = new LinkedHashMap<>();
        episode.put("id", id);
        episode.put("title", "Episode " + id);
        episode.put("durationMinutes", 1 / 60.0);
        episode.put("coverUrl", "");
        episode.put("fileUrl", audioUrl(id));
        episode.put("type", 2);
        episode.put("isFavorite", savedEpisodes.getOrDefault(user, Set.of()).contains(id));
        episode.put("pausedTime", pausedTimes.getOrDefault(user, Map.of()).get(id));
        episode.put("summary", "Summary of episode " + id);
        List<Map<String, Object>> sections = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Three parts of the one-second tone, each a third of it.
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("title", "Part " + (i + 1));
            section.put("duration", 0.3);
            section.put("start", i * 0.3);
            section.put("sectionNumber", i + 1);
            section.put("isRelated", false);
            sections.add(section);
        }
        episode.put("sections", sections);
        return episode;
    }

    private void audio(StandInServer.Call call) throws IOException {
        String name = call.pathParams.get(0);
        int id = Integer.parseInt(name.replace(".wav", ""));
        int rate = 8000;
        String seconds = call.query("seconds");
        int samples = rate * (seconds == null ? 1 : Integer.parseInt(seconds));
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        double hz = 220 + 10 * (id % 50);
        for (int i = 0; i < samples; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        call.exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        call.exchange.sendResponseHeaders(200, wav.capacity());
        call.exchange.getResponseBody().write(wav.array());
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
        favorite(call, favorites, add);
    }

    private void favorite(StandInServer.Call call, Map<String, Set<Integer>> byUser, boolean add) throws IOException {
        int id = Integer.parseInt(call.pathParams.get(0));
        Set<Integer> saved = byUser.computeIfAbsent(call.user(), u -> ConcurrentHashMap.newKeySet());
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
