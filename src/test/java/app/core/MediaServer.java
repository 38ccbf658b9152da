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
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            kickCompose();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Closes each app screen that the test left open (BaseApp.activities holds every one from its
     * onCreate to its onDestroy) through the controller that built it, so that none of them, with their
     * windows, view models and coroutines, goes on into the next test. What is due runs first, while the
     * screens are there; what closing them posts (Compose's disposal among it) runs after.
     */
    public static void closeActivities() {
        shadowOf(Looper.getMainLooper()).idle();
        for (android.app.Activity activity : new java.util.ArrayList<>(com.ixnevia.zigap.di.BaseApp.activities)) {
            org.robolectric.android.controller.ActivityController<?> controller =
                    org.robolectric.util.ReflectionHelpers.getField(shadowOf(activity), "controller");
            if (controller != null) controller.close();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compose's main-thread dispatcher is one object for the whole JVM; a test that ends while it waits
     * for a posted callback leaves it waiting for good (Robolectric drops the main looper's queue
     * between tests), and state written later never recomposes. This posts its callback again and
     * sends the snapshot apply notifications that its global snapshot manager would send.
     */
    public static void kickCompose() {
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
        try {
            androidx.compose.ui.platform.AndroidUiDispatcher dispatcher = (androidx.compose.ui.platform.AndroidUiDispatcher)
                    androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain().get(kotlin.coroutines.ContinuationInterceptor.Key);
            java.lang.reflect.Field callback = androidx.compose.ui.platform.AndroidUiDispatcher.class.getDeclaredField("dispatchCallback");
            java.lang.reflect.Field handler = androidx.compose.ui.platform.AndroidUiDispatcher.class.getDeclaredField("handler");
            callback.setAccessible(true);
            handler.setAccessible(true);
            Object runnable = callback.get(dispatcher);
            ((android.os.Handler) handler.get(dispatcher)).post((Runnable) runnable);
            dispatcher.getChoreographer().postFrameCallback((android.view.Choreographer.FrameCallback) runnable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
