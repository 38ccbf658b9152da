package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.login.profile.SettingFragment;

import com.ixnevia.zigap.ui.main.MainActivity;

import standin.Accounts;

import org.junit.BeforeClass;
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
        MediaServer.start();
    }

    static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        MediaServer.await(condition);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theAutoAnswerAndShareSwitchesTurnTheServersSettingsOver() throws Exception {
        String phone = "09120000021";
        String token = MediaServer.signIn(phone);
        AppPreferences.putString("TOKEN", token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileSettingsViewModel viewModel = new ViewModelProvider(main).get(ProfileSettingsViewModel.class);
        Accounts.User user = MediaServer.server.accounts.user(phone);

        viewModel.toggleAutoAnswer();
        until(() -> user.ttsAutoPlay);
        // The screen's settings follow the server's answer, and a reload of the profile keeps it.
        viewModel.loadData();
        until(() -> Boolean.TRUE.equals(SettingsRepository.INSTANCE.getSettings().getValue().getAffirmationEnabled()));

        viewModel.toggleShareChat();
        until(() -> viewModel.uiState.getValue().getShareChat());
        assertTrue(user.shareChat);
        viewModel.toggleShareChat();
        until(() -> !viewModel.uiState.getValue().getShareChat());
        assertFalse(user.shareChat);
    }

    @Test
    public void theVoicePickedOnTheSettingsScreenIsSavedOnTheServer() throws Exception {
        String phone = "09120000022";
        AppPreferences.putString("TOKEN", MediaServer.signIn(phone));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As the profile hub's settings row opens it.
        SettingFragment screen = new SettingFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.container_fragment, screen, SettingFragment.class.getName()).commitNow();

        screen.requireView().findViewById(R.id.tv_voice_assistant).performClick();
        android.app.Dialog voices = ShadowDialog.getLatestDialog();
        voices.findViewById(R.id.men_container).performClick(); // picks and previews the second voice
        voices.findViewById(R.id.save_voice).performClick();
        until(() -> {
            com.google.gson.JsonObject saved = MediaServer.server.profiles.voiceSettings.get(phone);
            return saved != null && "man".equals(saved.get("gender").getAsString());
        });
    }
}
