package com.ixnevia.zigap.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.MediaServer;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.di.BaseApp;
import com.ixnevia.zigap.ui.intro.IntroActivity;
import com.ixnevia.zigap.ui.splash.ServerDownFragment;
import com.ixnevia.zigap.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppPreferences;
import app.core.SuccessState;
import standin.StandInServer;

/** The server out of reach or in maintenance: the server-down screen, and its retry once the server is back. */
@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {
    /**
     * This class's own server reference, handed to MainActivityStartTest before that class's logIn
     * is used.
     */
    static StandInServer server;

    /** Before the app starts: it reads the server setting as it is created. */
    @BeforeClass
    public static void pointAppAtServer() throws Exception {
        server = StandInServer.startAndPointAppAtIt();
    }

    @After
    public void closeActivities() {
        MediaServer.closeActivities();
    }

    @Test
    public void withTheServerDownTheSplashOffersARetryThatGoesOnOnceItIsBack() throws Exception {
        server.stop();
        // Preferences are dropped and set up again, so the splash finds no stored login and heads
        // for the intro rather than the main screen.
        AppPreferences.prefs = null; // a fresh install
        AppPreferences.init(RuntimeEnvironment.getApplication());
        BaseApp.activities.clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FragmentManager fragments = splash.getSupportFragmentManager();
        // The splash tags this fragment with its class name, while MainActivity uses the tag
        // ServerDown.
        String tag = ServerDownFragment.class.getName();
        MainActivityStartTest.waitFor(() -> fragments.findFragmentByTag(tag) != null);
        assertNotNull("the update check found no server", fragments.findFragmentByTag(tag));

        Fragment first = fragments.findFragmentByTag(tag);
        splash.findViewById(R.id.btn_retry).performClick();
        // Waits for a different instance, since the old one is still found until the retry's check
        // replaces it.
        MainActivityStartTest.waitFor(() -> fragments.findFragmentByTag(tag) != null && fragments.findFragmentByTag(tag) != first);
        Fragment again = fragments.findFragmentByTag(tag);
        assertTrue("still down: the screen is back", again != null && again != first);
        assertFalse(splash.isFinishing());

        // Reassigning the field keeps the next test on the running server.
        server = StandInServer.startAndPointAppAtIt(); // at the same address
        splash.findViewById(R.id.btn_retry).performClick();
        MainActivityStartTest.waitFor(splash::isFinishing);
        assertTrue("the splash screen went on", splash.isFinishing());
        assertNull(fragments.findFragmentByTag(tag));
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // the notification permission it asks for
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void inMaintenanceTheMainScreenShowsTheServerDownScreenAndItsRetryBringsTheChatBack() throws Exception {
        MainActivityStartTest.server = server;
        MainActivityStartTest.logIn("09121110041");
        server.maintenance = true;
        // Both flags are set here, and the finally block turns maintenance off again so later
        // tests find the server answering.
        server.maintenanceMode = 1;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            FragmentManager fragments = main.getSupportFragmentManager();
            MainActivityStartTest.waitFor(() -> fragments.findFragmentByTag("ServerDown") != null);
            assertNotNull("the update check said maintenance", fragments.findFragmentByTag("ServerDown"));
            assertNull("in the chat's place", fragments.findFragmentByTag("Chat"));

            server.maintenance = false;
            main.findViewById(R.id.btn_retry).performClick();
            // The settings load reaching SuccessState is the point by which the chat must be back.
            MainActivityStartTest.waitFor(() -> main.getSplashViewModel().getStateFlow().getValue() instanceof SuccessState);
            assertTrue("the settings load went on", main.getSplashViewModel().getStateFlow().getValue() instanceof SuccessState);
            assertNull(fragments.findFragmentByTag("ServerDown"));
            assertNotNull("the chat is back", fragments.findFragmentByTag("Chat"));
        } finally {
            server.maintenance = false;
        }
    }
}
