/*
 * These tests drive the app's start under Robolectric, from SplashActivity to the screens it
 * opens. startFromLauncher builds the splash screen and pumps the main looper with waitFor until
 * it finishes. It then returns the first started intent that names a component. loginScreen builds
 * on that to open LoginActivity and keeps its controller in a static field that the @After method
 * destroys. Preferences are rebuilt before each test, while the class's server is started once for
 * all of them.
 */
package com.ixnevia.zigap.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.core.MediaServer;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnevia.zigap.R;

import app.core.AppPreferences;

import com.ixnevia.zigap.di.BaseApp;
import com.ixnevia.zigap.ui.intro.IntroActivity;
import com.ixnevia.zigap.ui.keyguard.KeyguardActivity;
import com.ixnevia.zigap.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import standin.StandInServer;

/** The start: from the launcher's SplashActivity, with BaseApp, to the first screens. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    /**
     * Set once by the class setup and shared by every test, which reads the codes it recorded.
     */
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startAndPointAppAtIt();
    }

    /** AppPreferences keeps the first app's preferences for the process, as on a device: each test is a fresh install. */
    @Before
    public void freshInstall() {
        // Setting prefs to null first is what makes init take this test's application; without it
        // the previous test's values would carry over.
        AppPreferences.prefs = null;
        AppPreferences.init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until done holds, while the app's calls to the server come back. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of idling plus 25 ms of sleep, about five seconds. It returns
        // silently when done never holds, so callers assert the condition themselves afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Launches the splash screen and returns the screen it moves on to. */
    public static Intent startFromLauncher() throws InterruptedException {
        BaseApp.activities.clear(); // a new process has none
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        // The splash screen finishes itself once its load is done; it is then destroyed so it does
        // not stay in the app's activity list.
        waitFor(() -> splash.get().isFinishing());
        splash.destroy();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // the notification permission it asks for
            next = shadowOf(app).getNextStartedActivity();
        }
        // Null when the splash screen started nothing that names a component.
        return next;
    }

    static ActivityController<LoginActivity> login;

    /** The login screen as the intro's start button opens it, after the splash screen's load. */
    public static Activity loginScreen() throws InterruptedException {
        startFromLauncher();
        // The intent returned by startFromLauncher is not used; LoginActivity is built with no
        // intent of its own.
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return login.get();
    }

    /** LoginActivity lets one instance live at a time. */
    @After
    public void closeLogin() {
        if (login != null) {
            // Destroying it before the next test builds one keeps to the rule of one login
            // instance at a time.
            login.destroy();
            login = null;
        }
        MediaServer.closeActivities();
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

    @Test
    public void aPhoneNumberIsSentForItsCodeAndAnEmptyOneIsRefused() throws Exception {
        Activity login = loginScreen();
        TextInputLayout holder = login.findViewById(R.id.holder_input);
        // With the field still empty, the click only sets the holder's error to the
        // invalid-username text.
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.invalid_username), String.valueOf(holder.getError()));

        ((EditText) login.findViewById(R.id.edt_input)).setText("09121234567");
        login.findViewById(R.id.login).performClick();
        // The number is typed in local form, but the server records it in international form,
        // which is the key polled here.
        waitFor(() -> server.accounts.lastCodeSentTo("+989121234567") != null);
        assertNotNull("the server texted a code", server.accounts.lastCodeSentTo("+989121234567"));
    }

    @Test
    public void aRefusedRefreshTokenSendsTheUserBackToLogin() throws Exception {
        startFromLauncher();
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        AppPreferences.putString("REFRESH_TOKEN", "a token the server never issued");
        AppPreferences.putBoolean("IS_LOGIN", true);
        // refreshToken is a suspend function, so it is called through runBlocking with its
        // continuation; an unknown refresh token makes it return false.
        Object refreshed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> app.refreshToken(done));
        assertEquals(false, refreshed);
        // Idling lets the app start the login screen that the refused refresh leads to.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLockScreenActivityWaitsForTheUserToUnlockThenStartsTheApp() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);

        // The keyguard starts unlocked, so the activity finishes during setup.
        assertTrue("with no lock there is nothing to wait for",
                Robolectric.buildActivity(KeyguardActivity.class).setup().get().isFinishing());

        shadowOf(keyguard).setKeyguardLocked(true);
        KeyguardActivity waiting = Robolectric.buildActivity(KeyguardActivity.class).setup().get();
        assertFalse(waiting.isFinishing());
        // ACTION_USER_PRESENT is the system's unlock broadcast; the activity waits for it before
        // it finishes and starts the splash screen.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(waiting.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
