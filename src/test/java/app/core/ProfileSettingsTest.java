/*
 * Checks that the settings switches reach either the server or the device preferences. One test
 * drives ProfileSettingsViewModel taken from MainActivity's provider; the others open the settings
 * screen from the profile hub through ProfileHubTest.openHub and tap its views. until waits on a
 * condition and then asserts it, so a test fails if the wait ended without the condition holding.
 * PlayerHolder.player is cleared before each test and released after it, because the voice preview
 * plays through it.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.login.profile.SettingFragment;

import com.ixnevia.zigap.ui.main.MainActivity;

import standin.Accounts;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings' switches, through the view model the settings screen shares with the main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    @BeforeClass
    public static void signIn() throws Exception {
        standin.AndroidKeyStore.install(); // the device's key store, which the profile hub's ShaparakKeyStore opens
        MediaServer.start();
    }

    static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        MediaServer.await(condition);
        assertTrue(condition.getAsBoolean());
    }

    /** The voice preview plays through the app's one player: released with this test's application. */
    /** A player that an earlier class's application made (the main screen's view models make one) is not this one's to release. */
    @Before
    public void dropStalePlayer() {
        PlayerHolder.player = null;
    }

    @After
    public void releasePlayer() {
        // The player is released only if this test left one, then cleared so the next test starts
        // without it.
        if (PlayerHolder.player != null) PlayerHolder.player.release();
        PlayerHolder.player = null;
    }

    @After
    public void closeActivities() {
        MediaServer.closeActivities();
    }

    @Test
    public void theAutoAnswerAndShareSwitchesTurnTheServersSettingsOver() throws Exception {
        String phone = "09120000021";
        String token = MediaServer.signIn(phone);
        AppPreferences.putString("TOKEN", token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same instance MainActivity's own screens get from its provider.
        ProfileSettingsViewModel viewModel = new ViewModelProvider(main).get(ProfileSettingsViewModel.class);
        Accounts.User user = MediaServer.server.accounts.user(phone);

        viewModel.toggleAutoAnswer();
        // Toggling auto answer must set ttsAutoPlay on the server's user record.
        until(() -> user.ttsAutoPlay);
        // The screen's settings follow the server's answer, and a reload of the profile keeps it.
        viewModel.loadData();
        until(() -> Boolean.TRUE.equals(SettingsRepository.INSTANCE.getSettings().getValue().getAffirmationEnabled()));

        viewModel.toggleShareChat();
        // Share chat is toggled twice. Each time the UI state follows and the server's flag
        // matches, which checks both directions.
        until(() -> viewModel.uiState.getValue().getShareChat());
        assertTrue(user.shareChat);
        viewModel.toggleShareChat();
        until(() -> !viewModel.uiState.getValue().getShareChat());
        assertFalse(user.shareChat);
    }

    @Test
    public void theVoicePickedOnTheSettingsScreenIsSavedOnTheServer() throws Exception {
        String phone = "09120000022";
        kotlin.Pair<MainActivity, com.ixnevia.zigap.ui.login.profile.ProfileFragment> hub = ProfileHubTest.openHub(phone, null);
        MainActivity main = hub.getFirst();
        hub.getSecond().binding.settingView.performClick(); // the hub's settings row
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        SettingFragment screen = (SettingFragment) main.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getName());
        screen.requireView().findViewById(R.id.tv_voice_assistant).performClick();
        android.app.Dialog voices = ShadowDialog.getLatestDialog();
        voices.findViewById(R.id.men_container).performClick(); // picks and previews the second voice
        voices.findViewById(R.id.save_voice).performClick();
        // The saved settings are null until the save request arrives; after it they must name the
        // man gender.
        until(() -> {
            com.google.gson.JsonObject saved = MediaServer.server.profiles.voiceSettings.get(phone);
            return saved != null && "man".equals(saved.get("gender").getAsString());
        });
    }

    @Test
    public void theAutoPlayAndAutoSendSwitchesAreKeptOnTheDevice() throws Exception {
        kotlin.Pair<MainActivity, com.ixnevia.zigap.ui.login.profile.ProfileFragment> hub = ProfileHubTest.openHub("09120000023", null);
        MainActivity main = hub.getFirst();
        hub.getSecond().binding.settingView.performClick(); // the hub's settings row
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        SettingFragment screen = (SettingFragment) main.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getName());
        // The prior values are read first, so the checks hold whichever way the preferences
        // started. Each tap must invert its own preference, with null counted as false.
        boolean autoPlay = Boolean.TRUE.equals(AppPreferences.getCheckAutoPlayEnabled());
        boolean autoSend = Boolean.TRUE.equals(AppPreferences.getCheckAutoSend());
        screen.requireView().findViewById(R.id.switch_btn_auto_play_music).performClick();
        screen.requireView().findViewById(R.id.switch_btn_auto_send).performClick();
        assertTrue(autoPlay != Boolean.TRUE.equals(AppPreferences.getCheckAutoPlayEnabled()));
        assertTrue(autoSend != Boolean.TRUE.equals(AppPreferences.getCheckAutoSend()));
    }
}
