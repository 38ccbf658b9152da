package app.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.StandInServer;

/** The media tests' stand-in server, a signed-in user on it, and the app's services pointed at it. */
public final class MediaServer {
    public static StandInServer server;
    public static String token;

    public static void start() throws Exception {
        server = StandInServer.startAndPointAppAtIt();
        token = signIn();
    }

    /** Signs the test user in once more (another device) and returns its access token. */
    static String signIn() throws Exception {
        return signIn("09120000007");
    }

    static String signIn(String phone) throws Exception {
        post("authenticate/sendotp", "{\"phoneNumber\":\"" + phone + "\"}");
        String code = server.accounts.lastCodeSentTo(phone);
        JsonObject answer = JsonParser.parseString(post("authenticate/verifyotp",
                "{\"phoneNumber\":\"" + phone + "\",\"otp\":\"" + code + "\"}")).getAsJsonObject();
        return answer.getAsJsonObject("tokenResult").get("accessToken").getAsString();
    }

    /** Signs the test user in on another device, which then calls the server once. */
    public static void signInElsewhere() throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "authenticate/session/get-all-active-sessions")
                .header("Token-Header", signIn()).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    private static String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    public static <T> T api(Class<T> service) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Token-Header", token).build())).build();
        return new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addCallAdapterFactory(ApiResultCallAdapterFactory.INSTANCE)
                .addConverterFactory(GsonConverterFactory.create()).build().create(service);
    }

    /** Runs the main looper until done holds (network calls answer on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Compose's snapshot writes reach recomposition through these notifications, which the global
            // snapshot manager sends on the main looper of the first test that composed.
            androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
