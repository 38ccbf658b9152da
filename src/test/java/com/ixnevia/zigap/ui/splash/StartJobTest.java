package com.ixnevia.zigap.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixnevia.zigap.di.BaseApp;
import com.ixnevia.zigap.ui.intro.IntroActivity;
import com.ixnevia.zigap.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The start: from the launcher's SplashActivity, with BaseApp, to the first screens. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startAndPointAppAtIt();
    }

    /** Runs the main looper until done holds, while the app's calls to the server come back. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the splash screen and returns the screen it moves on to. */
    static Intent startFromLauncher() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstLaunchGoesFromSplashToTheIntroductionThenLogin() throws Exception {
        Intent next = startFromLauncher();
        assertNotNull("the splash screen moved on", next);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

        Activity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        intro.findViewById(com.ixnevia.zigap.R.id.btn_start).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
