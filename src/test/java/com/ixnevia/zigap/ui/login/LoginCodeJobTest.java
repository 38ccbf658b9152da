package com.ixnevia.zigap.ui.login;

import static com.ixnevia.zigap.ui.splash.StartJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.core.ErrorContext;
import app.core.ErrorState;

import app.core.MediaServer;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.login.otpcode.LoginCodeFragment;
import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment;
import com.ixnevia.zigap.ui.main.MainActivity;
import com.ixnevia.zigap.ui.splash.StartJobTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/** The code screen, from LoginActivity's phone number: the code the server texted logs in, a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginCodeJobTest {
    /**
     * Read by codeScreenFor and codesSentTo. The tests that stop the server replace it here, so
     * after such a test only this field holds the running server.
     */
    static StandInServer server;
    /**
     * JUnit makes a new instance for each test, so this starts null each time and the teardown
     * checks it before destroying.
     */
    ActivityController<LoginActivity> login;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startAndPointAppAtIt();
    }

    @After
    public void closeLogin() {
        if (login != null) {
            login.destroy();
        }
        MediaServer.closeActivities();
    }

    /** Sends the number from the login screen and waits for the code screen; returns the code texted. */
    String codeScreenFor(String phone, String serverPhone) throws Exception {
        StartJobTest.startFromLauncher();
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        ((EditText) activity.findViewById(R.id.edt_input)).setText(phone);
        activity.findViewById(R.id.login).performClick();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // The number is sent asynchronously, so the test polls until a LoginCodeFragment is
        // resumed rather than checking once after the click.
        waitFor(() -> fragments.getFragments().stream().anyMatch(f -> f instanceof LoginCodeFragment && f.isResumed()));
        // The server keeps codes under the number in its +98 form, so callers pass both the typed
        // 0912… number and that form.
        return server.accounts.lastCodeSentTo(serverPhone);
    }

    @Test
    public void aNewUsersRightCodeOpensTheProfileFormWhoseSavedNameLeadsToTheMainScreen() throws Exception {
        String code = codeScreenFor("09121230001", "+989121230001");
        assertNotNull(code);
        LoginActivity activity = login.get();
        ((EditText) activity.findViewById(R.id.pinView2)).setText(code); // five digits submit at once

        FragmentManager fragments = activity.getSupportFragmentManager();
        // Polls until the profile form has replaced the code screen in the container and is
        // resumed; the assertion that follows restates the type so a mismatch shows as a failed
        // assertion.
        waitFor(() -> fragments.findFragmentById(R.id.container) instanceof UpdateProfileFragment
                && fragments.findFragmentById(R.id.container).isResumed());
        assertTrue(fragments.findFragmentById(R.id.container) instanceof UpdateProfileFragment);

        activity.findViewById(R.id.name_input).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_input)).setText("Sara");
        sheet.findViewById(R.id.btn_confirm).performClick();
        // Waits on both the server's stored name and the field's text, since the save has to reach
        // the server and the form.
        waitFor(() -> "Sara".equals(server.accounts.user("+989121230001").fullName)
                && "Sara".equals(((TextView) activity.findViewById(R.id.name_input)).getText().toString()));
        assertEquals("Sara", server.accounts.user("+989121230001").fullName);
        assertEquals("Sara", ((TextView) activity.findViewById(R.id.name_input)).getText().toString());

        activity.findViewById(R.id.btn_back).performClick();
        // Idling lets the back button's navigation run before the started activity is read from
        // the shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theProfileFormIsBuiltAgainWhenARotationRecreatesTheScreen() throws Exception {
        String code = codeScreenFor("09121230005", "+989121230005");
        ((EditText) login.get().findViewById(R.id.pinView2)).setText(code);
        waitFor(() -> login.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof UpdateProfileFragment);

        // recreate() builds a new LoginActivity, so the FragmentManager is fetched again from
        // login.get() rather than from the old activity.
        login.recreate();
        FragmentManager fragments = login.get().getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentById(R.id.container) instanceof UpdateProfileFragment
                && fragments.findFragmentById(R.id.container).isResumed());
        assertTrue(fragments.findFragmentById(R.id.container).requireView().findViewById(R.id.name_input).isShown());
    }

    @Test
    public void theProfileFormBackFromTheBackStackShowsItsFailedLoadOnce() throws Exception {
        String code = codeScreenFor("09121230006", "+989121230006");
        ((EditText) login.get().findViewById(R.id.pinView2)).setText(code);
        FragmentManager fragments = login.get().getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentById(R.id.container) instanceof UpdateProfileFragment
                && fragments.findFragmentById(R.id.container).isResumed());
        UpdateProfileFragment form = (UpdateProfileFragment) fragments.findFragmentById(R.id.container);
        // Detaching on a back-stack transaction destroys the form's view but keeps the fragment;
        // popping reverses the detach and builds the view again, which makes the form load its
        // profile anew.
        fragments.beginTransaction().detach(form).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped only after the detach has run, so the first load succeeded and only the load
        // after the pop fails.
        server.stop();
        try {
            // Counted before the pop, so the later check proves the failed load raised exactly one
            // new toast.
            int shown = ShadowToast.shownToastCount();
            fragments.popBackStack(); // the form's view is made again, and its profile's load fails
            waitFor(() -> form.isResumed() && form.getViewModel().profileFlow.getValue() instanceof ErrorState);
            // An extra idle lets any further toast for the same error appear before the count is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("خطا در دریافت اطلاعات پروفایل", ShadowToast.getTextOfLatestToast());
            assertEquals(shown + 1, ShadowToast.shownToastCount());
        } finally {
            server = StandInServer.startAndPointAppAtIt();
        }
    }

    @Test
    public void aWrongCodeIsRefusedWithTheCodesMessage() throws Exception {
        String code = codeScreenFor("09121230002", "+989121230002");
        // Picks a code sure to differ from the real one: 11111, unless that is the code sent, then
        // 22222.
        String wrong = code.equals("11111") ? "22222" : "11111";
        ((EditText) login.get().findViewById(R.id.pinView2)).setText(wrong);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The code is wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(login.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginCodeFragment);
    }

    @Test
    public void aLockoutFromThreeWrongCodesStillEndsWhenTheAppWasLeftAndReopenedMeanwhile() throws Exception {
        String code = codeScreenFor("09121230004", "+989121230004");
        String wrong = code.equals("11111") ? "22222" : "11111";
        LoginCodeFragment screen = (LoginCodeFragment) login.get().getSupportFragmentManager().findFragmentById(R.id.container);
        EditText pin = login.get().findViewById(R.id.pinView2);
        for (int attempt = 1; attempt <= 3; attempt++) {
            // A copy for each pass, since the lambda can only capture an effectively final
            // variable and attempt changes.
            int count = attempt;
            pin.setText(wrong);
            // Waits until each attempt is counted before typing the next, so the three setText
            // calls are three separate attempts.
            waitFor(() -> screen.getViewModel().attemptCount == count);
        }
        assertFalse("three wrong codes lock the code field", pin.isEnabled());

        // Pausing, stopping, restarting and resuming the same controller stands for leaving the
        // app and coming back, with the same pin field still on screen.
        login.pause().stop();
        login.restart().resume();
        // Advances the main looper's clock 31 seconds, one past the thirty-second lockout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue("the lockout's thirty seconds are over", pin.isEnabled());
    }

    private long codesSentTo(String phone) {
        // Reads the outbox while synchronized on the accounts object; each entry's first element
        // is the number the code was sent to.
        synchronized (server.accounts) {
            return server.accounts.outbox.stream().filter(m -> m[0].equals(phone)).count();
        }
    }

    @Test
    public void aNewCodeCanBeAskedForOnlyOnceTheTwoMinuteCountdownEnds() throws Exception {
        codeScreenFor("09121230003", "+989121230003");
        TextView resend = login.get().findViewById(R.id.txt_resend_otp);
        // At 60 seconds the two-minute countdown is half done, so resend is still disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse("a minute in, resend waits", resend.isEnabled());

        // Another 61 seconds makes 121 in all, just past the 120 seconds of the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue("the countdown has ended", resend.isEnabled());
        long sent = codesSentTo("+989121230003");
        resend.performClick();
        waitFor(() -> codesSentTo("+989121230003") > sent);
        // The count taken before the click is the baseline; exactly one more entry means one
        // resend.
        assertEquals(sent + 1, codesSentTo("+989121230003"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second after the resend the control is disabled again, showing that the countdown
        // restarted.
        assertFalse("the countdown starts again", resend.isEnabled());
    }

    @Test
    public void aNumberSentWhileTheServerIsDownShowsTheFailureAndStaysOnThePhoneScreen() throws Exception {
        StartJobTest.startFromLauncher();
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        // Stopped after the login screen is set up, so only the number's send finds the server
        // down.
        server.stop();
        try {
            ((EditText) activity.findViewById(R.id.edt_input)).setText("09121230009");
            activity.findViewById(R.id.login).performClick();
            // ViewModelProvider on the activity returns the activity-scoped ErrorContext, the
            // instance whose state the screen's failure is posted to.
            ErrorContext viewModel = new ViewModelProvider(activity).get(ErrorContext.class);
            waitFor(() -> viewModel.getState().getValue() instanceof ErrorState);
            // The send's own failure is what the flow's error handler (SuspendErrorHandler) hands the screen.
            assertTrue(((ErrorState) viewModel.getState().getValue()).error instanceof IOException);
            shadowOf(Looper.getMainLooper()).idle();
            // After idling, no code screen has been added: the failed send keeps the user on the
            // phone screen.
            assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoginCodeFragment));
        } finally {
            server = StandInServer.startAndPointAppAtIt();
        }
    }
}
