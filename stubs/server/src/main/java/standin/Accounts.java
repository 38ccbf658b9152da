package standin;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the server's sign-in and profile calls: OTP codes sent and checked, access and
 * refresh tokens issued, refreshed and refused, and each user's profile basics, all kept in memory.
 * The "SMS" with the code goes to {@link #outbox}, where a test reads it as the phone would.
 */
public final class Accounts {
    /** Minutes a sent code stays valid. */
    public static final int OTP_MINUTES = 2;

    private static final class Otp {
        final String code;
        final long expiresAt;

        Otp(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** One user, by phone number. */
    public static final class User {
        public final String id = UUID.randomUUID().toString();
        public final String phoneNumber;
        public String fullName;
        public String email;
        public String avatarId;
        public boolean avatarAutoShow;
        /** The settings' switches: answers read aloud, and the user's chats shared. */
        public boolean ttsAutoPlay, shareChat;

        User(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Otp> otps = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** access token -> phone; refresh token -> phone. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** The text messages "sent", newest last: the phone number and the text with the code. */
    public final List<String[]> outbox = new ArrayList<>();

    Accounts(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "authenticate/sendotp", "sendOtp", false, this::sendOtp);
        server.route("POST", "authenticate/verifyotp", "verifyOtp", false, this::verifyOtp);
        server.route("POST", "authenticate/refreshtoken", "refreshToken", false, this::refresh);
        server.route("GET", "profile", "profile", true, this::profile);
        server.route("PUT", "profile", "updateProfile", true, this::updateProfile);
        server.route("GET", "profile/avatars", null, true, this::avatars);
        server.route("PUT", "profile/avatar-auto-show", null, true, this::toggleAvatarAutoShow);
        server.route("PUT", "profile/tts-auto-play", null, true, this::toggleTtsAutoPlay);
        server.route("PUT", "profile/share-chat", null, true, this::toggleShareChat);
        server.route("GET", "/avatar/{}", null, false, this::avatarImage);
    }

    /** The code last texted to this phone number, as its SMS reads it; null when none was sent. */
    public synchronized String lastCodeSentTo(String phoneNumber) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i)[0].equals(phoneNumber)) {
                Matcher code = Pattern.compile("\\d{5}").matcher(outbox.get(i)[1]);
                return code.find() ? code.group() : null;
            }
        }
        return null;
    }

    /** The user of this phone number, made on first use as a sign-in makes it. */
    public User user(String phoneNumber) {
        return users.computeIfAbsent(phoneNumber, User::new);
    }

    /** The phone number that owns a live access token, else null. */
    public String userOf(String accessToken) {
        return accessToken == null ? null : accessTokens.get(accessToken);
    }

    /** Ends every access token of this user, as expiry would; its refresh tokens stay valid. */
    public void expireAccessTokens(String phoneNumber) {
        accessTokens.values().removeIf(phoneNumber::equals);
    }

    private static boolean validPhone(String phone) {
        return phone != null && phone.matches("(\\+98|0098|0)?9\\d{9}");
    }

    private void sendOtp(StandInServer.Call call) throws IOException {
        String phone = call.bodyString("phoneNumber");
        if (!validPhone(phone)) {
            call.error(400, "Invalid phone number");
            return;
        }
        String code = String.format("%05d", random.nextInt(100000));
        otps.put(phone, new Otp(code, System.currentTimeMillis() + OTP_MINUTES * 60_000L));
        String hash = call.bodyString("hashCode");
        synchronized (this) {
            outbox.add(new String[] {phone, "<#> Code: " + code + "\n" + (hash == null ? "" : hash)});
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("expiredTimeInMinute", OTP_MINUTES);
        call.json(200, answer);
    }

    private void verifyOtp(StandInServer.Call call) throws IOException {
        String phone = call.bodyString("phoneNumber");
        String code = call.bodyString("otp");
        Otp otp = phone == null ? null : otps.get(phone);
        if (otp == null || otp.expiresAt < System.currentTimeMillis()) {
            call.error(400, "The code has expired; ask for a new one");
            return;
        }
        if (!otp.code.equals(code)) {
            call.error(400, "The code is wrong");
            return;
        }
        otps.remove(phone);
        User user = users.computeIfAbsent(phone, User::new);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", user.id);
        answer.put("showProfilePage", user.fullName == null);
        answer.put("profile", profileOf(user));
        answer.put("tokenResult", issueTokens(phone));
        call.json(200, answer);
    }

    private void refresh(StandInServer.Call call) throws IOException {
        String token = call.bodyString("token");
        String phone = token == null ? null : refreshTokens.remove(token);
        if (phone == null) {
            call.error(401, "Refresh token refused");
            return;
        }
        call.json(200, issueTokens(phone));
    }

    private Map<String, Object> issueTokens(String phone) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, phone);
        refreshTokens.put(refresh, phone);
        Map<String, Object> tokens = new LinkedHashMap<>();
        tokens.put("accessToken", access);
        tokens.put("refreshToken", refresh);
        return tokens;
    }

    private Map<String, Object> profileOf(User user) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("phoneNumber", user.phoneNumber);
        profile.put("fullName", user.fullName);
        profile.put("email", user.email);
        profile.put("avatarId", user.avatarId);
        profile.put("avatar", user.avatarId == null ? null : avatarUrl(user.avatarId));
        profile.put("setting", Map.of("avatarAutoShow", user.avatarAutoShow, "ttsAutoPlay", user.ttsAutoPlay));
        profile.put("isFinanceAuthorizationEnabled", server.profiles.pins.containsKey(user.phoneNumber)); // a finance PIN is set
        profile.put("isBiometricEnabled", false);
        profile.put("links", server.links(true));
        return profile;
    }

    private void profile(StandInServer.Call call) throws IOException {
        call.json(200, profileOf(users.get(call.user())));
    }

    private void updateProfile(StandInServer.Call call) throws IOException {
        User user = users.get(call.user());
        String name = call.bodyString("fullName");
        String email = call.bodyString("email");
        if (name != null) user.fullName = name;
        if (email != null) user.email = email;
        String avatarId = call.bodyString("avatarId");
        if (avatarId != null) user.avatarId = avatarId;
        call.json(200, profileOf(user));
    }

    /** The avatars to pick from: one group of AVATARS, each a solid colour image served by {@link #avatarImage}. */
    public static final int AVATARS = 6;

    String avatarUrl(String id) {
        return server.origin() + "/avatar/" + id + ".png";
    }

    private void avatars(StandInServer.Call call) throws IOException {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 1; i <= AVATARS; i++) {
            items.add(Map.of("id", String.valueOf(i), "path", avatarUrl(String.valueOf(i))));
        }
        call.json(200, List.of(Map.of("title", "Avatars", "items", items)));
    }

    private void toggleAvatarAutoShow(StandInServer.Call call) throws IOException {
        User user = users.get(call.user());
        user.avatarAutoShow = !user.avatarAutoShow;
        call.json(200, Map.of("value", user.avatarAutoShow));
    }

    private void toggleTtsAutoPlay(StandInServer.Call call) throws IOException {
        User user = users.get(call.user());
        user.ttsAutoPlay = !user.ttsAutoPlay;
        call.json(200, Map.of("value", user.ttsAutoPlay));
    }

    private void toggleShareChat(StandInServer.Call call) throws IOException {
        User user = users.get(call.user());
        user.shareChat = !user.shareChat;
        call.json(200, Map.of("value", user.shareChat));
    }

    /** A 16x16 PNG in one colour, its hue taken from the avatar's number. */
    private void avatarImage(StandInServer.Call call) throws IOException {
        int id = Integer.parseInt(call.pathParams.get(0).replace(".png", ""));
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB(id / (float) AVATARS, 0.6f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        call.exchange.getResponseHeaders().set("Content-Type", "image/png");
        call.exchange.sendResponseHeaders(200, png.size());
        call.exchange.getResponseBody().write(png.toByteArray());
    }

    /** Ends one access token, as signing that device out does. */
    public void revoke(String accessToken) {
        accessTokens.remove(accessToken);
    }

    /** Forgets a user and ends every token of theirs, as deleting the account does. */
    public void forget(String phoneNumber) {
        users.remove(phoneNumber);
        accessTokens.values().removeIf(phoneNumber::equals);
        refreshTokens.values().removeIf(phoneNumber::equals);
    }
}
