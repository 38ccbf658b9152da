/*
 * Drives the privacy and security screen, the PIN screen in front of it and the password dashboard
 * under Robolectric, with MediaServer answering the app's requests and holding the contacts, PINs
 * and accounts that the tests read back. Each test signs a phone number in, puts a fragment into
 * MainActivity's container, then taps views or dialogs. Effects on the server arrive
 * asynchronously, so the checks wait with await instead of asserting at once. Globals such as
 * AppGlobals.hasPassword and settingsCache carry state between the app and the assertions.
 */
package app.core;

import static app.core.AccountTest.await;
import static app.core.AccountTest.click;
import static app.core.AccountTest.clickInSheet;
import static app.core.AccountTest.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.ContactsContract;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.login.password.PasswordDashboardFragment;
import com.ixnevia.zigap.ui.login.profile.PasswordSetupFragment;
import com.ixnevia.zigap.ui.login.profile.PinAuthorizationFragment;
import com.ixnevia.zigap.ui.login.profile.PrivacySecurityFragment;
import com.ixnevia.zigap.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The privacy screen, the PIN screen in front of it and the password dashboard it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyScreensTest {
    @BeforeClass
    public static void start() throws Exception {
        // The server starts once per class, so all tests here share one server and its stored
        // profiles.
        MediaServer.start();
    }

    static Fragment shown(MainActivity main) {
        // Returns whichever fragment currently fills the main container, or null if none was
        // added; the tests use it to see which screen a navigation left in front.
        return main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    /** The signed-in user's main screen with the screen in its container, and the finance PIN set through the app. */
    static MainActivity withPin(String phone, Fragment screen) throws Exception {
        MainActivity main = main(MediaServer.signIn(phone));
        // The PIN is set through ProfileSettingsViewModel, as the app sets it. The wait on the
        // server's pins map ensures the server holds it before any screen checks it.
        new ViewModelProvider(main).get(ProfileSettingsViewModel.class).sendEnablePasscode("135790");
        await(() -> "135790".equals(MediaServer.server.profiles.pins.get(phone)));
        // commitNow makes the screen's view exist on return, so callers can look up its views
        // straight away.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, screen).commitNow();
        return main;
    }

    @After
    public void closeActivities() {
        // Activities a test opened are closed before the next test starts.
        MediaServer.closeActivities();
    }

    @Test
    public void allContactsAreDeletedOnlyOnceTheDialogIsConfirmed() throws Exception {
        String phone = "09120000041";
        // The two empty entries matter only by their count. The list is an ArrayList so the server
        // can clear it in place.
        MediaServer.server.profiles.contacts.put(phone, new ArrayList<>(List.of(new JsonObject(), new JsonObject())));
        PrivacySecurityFragment screen = new PrivacySecurityFragment();
        main(MediaServer.signIn(phone)).getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, screen).commitNow();
        // Waits for the settings cache to hold this option's entry, so the taps below happen after
        // the settings have loaded.
        await(() -> AppGlobals.settingsCache.get("deleteAllContacts") != null);

        click(screen, R.id.tv_delete_all_contact);
        ShadowDialog.getLatestDialog().findViewById(R.id.close_delete_contact).performClick();
        // The close button must leave both entries on the server; the count 2 is checked at once,
        // with no wait.
        assertEquals(2, MediaServer.server.profiles.contacts.get(phone).size());
        click(screen, R.id.tv_delete_all_contact);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_contact).performClick();
        // Confirming goes through the server, so the test waits for the list to empty.
        await(() -> MediaServer.server.profiles.contacts.get(phone).isEmpty());
    }

    @Test
    public void theContactsSwitchOnceGrantedSendsThePhonesContacts() throws Exception {
        String phone = "09120000044";
        // Registers ContactsTest.Phones under the contacts authority so the app's contact reads
        // hit its rows; the test expects 51 of them to reach the server.
        Robolectric.buildContentProvider(ContactsTest.Phones.class).create(ContactsContract.AUTHORITY);
        PrivacySecurityFragment screen = new PrivacySecurityFragment();
        MainActivity main = main(MediaServer.signIn(phone));
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, screen).commitNow();
        await(() -> AppGlobals.settingsCache.get("contact") != null);
        // READ_CONTACTS is granted before the switch moves, so the upload path can read the
        // provider.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        SwitchCompat contacts = screen.requireView().findViewById(R.id.switch_btn_contact);
        // Pressed first, so the check change happens while the switch is in the pressed state, as
        // during a real tap.
        contacts.setPressed(true);
        contacts.setChecked(true);
        // getOrDefault covers the time before the server has any list for this phone.
        await(() -> MediaServer.server.profiles.contacts.getOrDefault(phone, List.of()).size() == 51);
    }

    @Test
    public void aWrongPinEmptiesTheBoxesAndTheRightOneOpensThePrivacyScreen() throws Exception {
        PinAuthorizationFragment pin = new PinAuthorizationFragment();
        // withPin stores 135790 for this phone before the PIN screen shows, which makes 246801
        // below a wrong entry.
        MainActivity main = withPin("09120000042", pin);
        EditText typed = pin.requireView().findViewById(R.id.et_hidden_pin);

        // A full six-digit wrong entry must raise the expected toast, clear the hidden field to an
        // empty string and leave the PIN screen in front.
        typed.setText("246801");
        await(() -> "رمز عبور اشتباه است".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", typed.getText().toString());
        assertTrue(shown(main) instanceof PinAuthorizationFragment);

        // The right PIN must replace the PIN screen with the privacy screen.
        typed.setText("135790");
        await(() -> shown(main) instanceof PrivacySecurityFragment);
    }

    @Test
    public void theDashboardRemovesThePasswordOnlyOnceTheSheetIsConfirmed() throws Exception {
        String phone = "09120000043";
        // Forced false before sign-in, so the wait below proves that signing in set it from the
        // PIN stored on the server.
        AppGlobals.hasPassword = false;
        MediaServer.server.profiles.pins.put(phone, "135790");
        PrivacySecurityFragment privacy = new PrivacySecurityFragment();
        MainActivity main = main(MediaServer.signIn(phone));
        // Signing in reads the password's state from the profile.
        await(() -> AppGlobals.hasPassword);
        // Added to the back stack so popBackStackImmediate later returns here. commit is
        // asynchronous, hence the wait for the fragment to resume.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, privacy).addToBackStack(null).commit();
        await(() -> privacy.isResumed());
        click(privacy, R.id.btn_password);
        await(() -> shown(main) instanceof PasswordDashboardFragment);
        Fragment dashboard = shown(main);

        click(dashboard, R.id.btn_delete_password);
        clickInSheet(R.id.btn_cancel);
        // Cancel in the sheet must leave the server's PIN unchanged.
        assertEquals("135790", MediaServer.server.profiles.pins.get(phone));
        click(dashboard, R.id.btn_delete_password);
        clickInSheet(R.id.btn_confirm);
        // Confirming must both drop the phone's PIN on the server and clear the app's hasPassword
        // flag.
        await(() -> !MediaServer.server.profiles.pins.containsKey(phone) && !AppGlobals.hasPassword);
        main.getSupportFragmentManager().popBackStackImmediate();
        // Popping brings back the privacy screen, whose password status label must then show the
        // expected status text.
        assertEquals("غیرفعال", ((android.widget.TextView) shown(main).requireView().findViewById(R.id.tv_password_status)).getText().toString());
    }

    @Test
    public void deleteAccountAndTheContactsSwitchTurnedOffShowTheirDialogs() throws Exception {
        // The token is kept so the end can check that the server no longer resolves it to a user.
        String token = MediaServer.signIn("09120000045");
        PrivacySecurityFragment screen = new PrivacySecurityFragment();
        MainActivity main = main(token);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, screen).commitNow();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SwitchCompat contacts = screen.requireView().findViewById(R.id.switch_btn_contact);
        // Checked first without a press, then unchecked while pressed. The pressed uncheck must be
        // held back, leaving the switch on, and it opens a dialog whose cancel keeps it on.
        contacts.setChecked(true);
        contacts.setPressed(true);
        contacts.setChecked(false);
        assertTrue(contacts.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn_cancel).performClick();

        click(screen, R.id.btnDeleteAccountAction);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_account).performClick();
        // After the delete-account dialog is confirmed, the server must stop resolving the token
        // to a user.
        await(() -> MediaServer.server.accounts.userOf(token) == null);
    }

    @Test
    public void theDashboardChangesThePasswordThroughTheSetupScreen() throws Exception {
        String phone = "09120000044";
        PrivacySecurityFragment privacy = new PrivacySecurityFragment();
        MainActivity main = withPin(phone, privacy);
        // Set before the password row is tapped; the row then opens the dashboard, as awaited
        // below.
        AppGlobals.hasPassword = true;
        click(privacy, R.id.btn_password);
        await(() -> shown(main) instanceof PasswordDashboardFragment);

        click(shown(main), R.id.btn_change_password);
        await(() -> shown(main) instanceof PasswordSetupFragment);
        EditText typed = shown(main).requireView().findViewById(R.id.et_hidden_pin);
        typed.setText("246802");
        // The new PIN is typed twice, as entry and then confirmation, and the server's stored PIN
        // must become it.
        typed.setText("246802");
        await(() -> "246802".equals(MediaServer.server.profiles.pins.get(phone)));
    }
}
