package standin;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the server's voice cloning: a recorded sample is checked (a WAV file holding at
 * least a second of sound), a voice is made from a checked sample under a name, and the made voices
 * can be read back (their audio is the media tone of their id), renamed and deleted; a voice costs the
 * user the energy of the server's setting voiceCloningEnergy (refused with 422 when they have less). Also the samples of each
 * user's wake word (addWakeWord): base64 audio, each kept if it decodes to some sound. Kept in memory.
 */
public final class VoiceClones {
    private final StandInServer server;
    private final AtomicLong ids = new AtomicLong(100);
    /** sample id -> user who sent it. */
    final Map<Long, String> samples = new ConcurrentHashMap<>();
    /** voice id -> its name, per user. */
    final Map<Long, String[]> voices = new ConcurrentHashMap<>();
    /** user -> the wake word samples they sent. */
    public final Map<String, java.util.List<byte[]>> wakeWordSamples = new ConcurrentHashMap<>();

    VoiceClones(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "voicecloning/validate", null, true, this::validate);
        server.route("POST", "voicecloning/upload", null, true, this::upload);
        server.route("GET", "voicecloning/retrieve/{}", null, true, this::retrieve);
        server.route("PUT", "voicecloning/{}", null, true, this::rename);
        server.route("GET", "voicecloning/history", null, true, this::history);
        server.route("DELETE", "voicecloning/{}", null, true, this::delete);
        server.route("POST", "wakeword/sample", "addWakeWord", true, this::addWakeWord);
    }

    private void addWakeWord(StandInServer.Call call) throws IOException {
        byte[] audio;
        try {
            String sample = call.bodyString("wakeWord");
            audio = sample == null ? new byte[0] : java.util.Base64.getDecoder().decode(sample);
        } catch (IllegalArgumentException e) {
            audio = new byte[0];
        }
        boolean sound = false;
        for (int i = 0; i + 1 < audio.length && !sound; i += 2) {
            sound = Math.abs((short) ((audio[i] & 0xff) | (audio[i + 1] << 8))) > 500;
        }
        if (sound) {
            wakeWordSamples.computeIfAbsent(call.user(), u -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(audio);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("value", sound);
        answer.put("error", sound ? "" : "The sample holds no sound");
        answer.put("isFailure", !sound);
        answer.put("success", sound);
        call.json(200, answer);
    }

    private void validate(StandInServer.Call call) throws IOException {
        byte[] body = call.exchange.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int riff = text.indexOf("RIFF");
        Map<String, Object> answer = new LinkedHashMap<>();
        String error = null;
        if (riff < 0 || !text.startsWith("WAVE", riff + 8)) {
            error = "The sample is not a WAV file";
        } else {
            ByteBuffer wav = ByteBuffer.wrap(body, riff, body.length - riff).order(ByteOrder.LITTLE_ENDIAN);
            int byteRate = wav.getInt(riff + 28);
            int data = text.indexOf("data", riff + 12);
            int length = data < 0 ? 0 : wav.getInt(data + 4);
            if (byteRate <= 0 || length < byteRate) error = "The sample is shorter than a second";
        }
        long id = error == null ? ids.incrementAndGet() : 0;
        if (error == null) samples.put(id, call.user());
        answer.put("success", error == null);
        answer.put("id", id);
        answer.put("errorMessage", error);
        call.json(200, answer);
    }

    private void upload(StandInServer.Call call) throws IOException {
        String sample = call.query("modelIndex");
        String name = call.query("voiceName");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (sample == null || !call.user().equals(samples.get(Long.parseLong(sample))) || name == null || name.isBlank()) {
            answer.put("statusCode", 422);
            answer.put("hasError", true);
            answer.put("errorMessage", "A checked sample and a name are needed");
        } else if (!server.finance.spend(call.user(), cost())) {
            answer.put("statusCode", 422);
            answer.put("hasError", true);
            answer.put("errorMessage", "Not enough energy for a voice");
        } else {
            long id = ids.incrementAndGet();
            voices.put(id, new String[] {call.user(), name, Instant.now().toString()});
            answer.put("statusCode", 200);
            answer.put("traceId", id);
            answer.put("hasError", false);
        }
        call.json(200, answer);
    }

    /** The energy a voice costs: the server's setting voiceCloningEnergy, none until set. */
    private int cost() {
        Object cost = server.setting.get("voiceCloningEnergy");
        return cost instanceof Number ? ((Number) cost).intValue() : 0;
    }

    private void retrieve(StandInServer.Call call) throws IOException {
        String[] voice = voices.get(Long.parseLong(call.pathParams.get(0)));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (voice == null || !voice[0].equals(call.user())) {
            answer.put("isSuccess", false);
            answer.put("statusCode", 404);
            answer.put("errorMessage", "No such voice");
        } else {
            long id = Long.parseLong(call.pathParams.get(0));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("displayName", voice[1]);
            data.put("voiceCloningUrl", server.origin() + "/media/" + id + ".wav");
            data.put("id", id);
            data.put("createdAt", voice[2]);
            answer.put("isSuccess", true);
            answer.put("data", data);
            answer.put("statusCode", 200);
        }
        call.json(200, answer);
    }

    /** The user's voices, newest first, a page at a time (page from 1); nextPage is null on the last. */
    private void history(StandInServer.Call call) throws IOException {
        int page = Math.max(1, Integer.parseInt(call.query("page")));
        int size = Math.max(1, Integer.parseInt(call.query("pageSize")));
        java.util.List<Map<String, Object>> mine = new java.util.ArrayList<>();
        voices.entrySet().stream().filter(e -> e.getValue()[0].equals(call.user()))
            .sorted((a, b) -> Long.compare(b.getKey(), a.getKey())).forEach(e -> {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", e.getKey());
                item.put("displayName", e.getValue()[1]);
                item.put("voiceCloningUrl", server.origin() + "/media/" + e.getKey() + ".wav");
                item.put("createdAt", e.getValue()[2]);
                mine.add(item);
            });
        int from = Math.min(mine.size(), (page - 1) * size), to = Math.min(mine.size(), from + size);
        int pages = (mine.size() + size - 1) / size;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("isFailure", false);
        answer.put("data", mine.subList(from, to));
        answer.put("count", to - from);
        answer.put("pageNumber", page);
        answer.put("totalCount", mine.size());
        answer.put("totalPages", pages);
        answer.put("nextPage", page < pages ? page + 1 : null);
        call.json(200, answer);
    }

    private void rename(StandInServer.Call call) throws IOException {
        String[] voice = voices.get(Long.parseLong(call.pathParams.get(0)));
        String name = call.bodyString("displayName");
        if (voice == null || !voice[0].equals(call.user())) {
            call.error(404, "No such voice");
        } else if (name == null || name.isBlank()) {
            call.error(400, "A name is needed");
        } else {
            voice[1] = name;
            call.json(200, Map.of("success", true));
        }
    }

    private void delete(StandInServer.Call call) throws IOException {
        long id = Long.parseLong(call.pathParams.get(0));
        String[] voice = voices.get(id);
        if (voice == null || !voice[0].equals(call.user())) {
            call.error(404, "No such voice");
        } else {
            voices.remove(id);
            call.json(200, Map.of("success", true));
        }
    }
}
