package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.ixnevia.zigap.ui.main.MainActivity;

import standin.Accounts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
