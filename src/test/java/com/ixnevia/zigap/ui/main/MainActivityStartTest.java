package com.ixnevia.zigap.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import app.core.MediaServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.di.BaseApp;
import com.ixnevia.zigap.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.AppPreferences;
import app.core.SuccessState;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.StandInServer;

/** A logged-in start: the splash screen goes on to MainActivity, which loads the profile and shows the user. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    /**
     * Shared, and reassigned by each test class's startup, so logIn and post go to whichever
     * server was assigned last.
     */
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startAndPointAppAtIt();
    }

    /**
     * Polls up to 400 times, draining the main looper and then sleeping 25 ms, so it waits about
     * ten seconds at most. On timeout it returns quietly, leaving the caller's assert to report
     * the failure. The condition is checked before each pass, so one that is already true costs no
     * wait.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * A blocking call on the test thread with a fresh OkHttp client; the body comes back as text.
     */
    static String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Signs in on the server as a user would (OTP), and stores the tokens as the app does. */
    static void logIn(String phone) throws Exception {
        post("authenticate/sendotp", "{\"phoneNumber\":\"" + phone + "\"}");
        // The code is read from the server's record of the last one sent to this phone, so sendotp
        // must come first; the tokens sit under tokenResult in the verify answer.
        JsonObject tokens = JsonParser.parseString(post("authenticate/verifyotp", "{\"phoneNumber\":\"" + phone
                + "\",\"otp\":\"" + server.accounts.lastCodeSentTo(phone) + "\"}")).getAsJsonObject().getAsJsonObject("tokenResult");
        // Set before any activity is built, so the screens start as this user.
        AppPreferences.putString("TOKEN", tokens.get("accessToken").getAsString());
        AppPreferences.putString("REFRESH_TOKEN", tokens.get("refreshToken").getAsString());
        AppPreferences.putString("PHONE", phone);
        AppPreferences.putBoolean("IS_LOGIN", true);
    }

    @After
    public void closeActivities() {
        MediaServer.closeActivities();
    }

    @Test
    public void aLoggedInStartEndsOnTheMainScreenShowingTheUser() throws Exception {
        logIn("09121110000");
        Robolectric.buildActivity(SplashActivity.class).setup();
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Permission requests are started too; the next screen is the intent with a component.
            for (Intent started; next[0] == null && (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null) next[0] = started;
            }
            return next[0] != null;
        });
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        TextView user = main.findViewById(R.id.profile_name);
        waitFor(() -> user.getText().length() > 0);
        // For phone 09121110000 only the last ten digits, 9121110000, are required, so a shown
        // form without the leading 0 or with text before it still passes.
        assertTrue(user.getText().toString(), user.getText().toString().endsWith("9121110000"));
    }

    @Test
    public void withNoNetworkTheMainScreenOffersARetryThatGoesOnOnceTheNetworkIsBack() throws Exception {
        logIn("09121110001");
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The original network info is kept so it can be restored below; a null active network is
        // the offline case.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("NoInternet") != null);
        assertNotNull("the connectivity check found no network",
                main.getSupportFragmentManager().findFragmentByTag("NoInternet"));

        // Kept so the wait can tell a fresh screen from the one already shown.
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("NoInternet");
        main.findViewById(R.id.btn_retry).performClick();
        waitFor(() -> { // the retry brings the chat back, then the check shows the screen again
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("NoInternet");
            return shown != null && shown != first;
        });
        Fragment again = main.getSupportFragmentManager().findFragmentByTag("NoInternet");
        assertTrue("still offline: the screen is back", again != null && again != first);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        main.findViewById(R.id.btn_retry).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("NoInternet") == null);
        // This wait is expected to run to its full timeout, and returns early only if the screen
        // comes back.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("NoInternet") != null); // it must not come back
        assertNull("online: the screen is gone", main.getSupportFragmentManager().findFragmentByTag("NoInternet"));
        assertTrue("the settings load went on", main.getSplashViewModel().getStateFlow().getValue() instanceof SuccessState);
    }

    /** The drawer's listener: closing the drawer while its search is shown leaves the search. */
    @Test
    public void closingTheDrawerLeavesItsSearch() throws Exception {
        logIn("09121110002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Until its first layout the drawer only records a non-animated open or close, and calls no listener.
        // The profile load is waited for too, so that its answer does not reach the next test.
        TextView user = main.findViewById(R.id.profile_name);
        for (int i = 0; i < 400 && (!main.binding.drawerLayout.isLaidOut() || main.binding.drawerLayout.isLayoutRequested()
                || user.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        main.binding.btnSearch.performClick();
        assertEquals(View.VISIBLE, main.binding.searchContainer.getVisibility());

        main.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.binding.searchContainer.getVisibility());
    }
}
