/*
 * Runs the account screens under Robolectric against one server that the class starts once. A test
 * signs in by storing a token before MainActivity is built, puts a screen into the activity's
 * container, then drives it through view clicks, text input and the bottom sheets it shows. Server
 * and view state change asynchronously, so each step is checked with await, which polls until the
 * condition holds or fails the test. After each test the activities are closed.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.advertisment.ResponseAdvertisement;
import com.ixnevia.zigap.model.memory.MemoryData;
import com.ixnevia.zigap.model.memory.MemoryResponseItem;
import com.ixnevia.zigap.model.privacy.ActiveSessionResponse;
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest;
import com.ixnevia.zigap.model.ticket.TicketItem;
import com.ixnevia.zigap.ui.login.profile.ConnectedDevicesFragment;
import com.ixnevia.zigap.ui.login.profile.MemoryFragment;
import com.ixnevia.zigap.ui.login.profile.PasswordSetupFragment;
import com.ixnevia.zigap.ui.login.profile.PasswordVerificationFragment;
import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment;
import com.ixnevia.zigap.ui.main.MainActivity;
import com.ixnevia.zigap.ui.main.MainViewModel;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;
import com.ixnevia.zigap.ui.memory.MemorySavedDataFragment;
import com.ixnevia.zigap.ui.memory.MemoryViewModel;
import com.ixnevia.zigap.ui.surprise.SurpriseMeFragment;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account screens' jobs, each screen opened in the main screen's container, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Runs once before the class, so every test shares this server and its accounts; each test
     * that signs in its own user uses a different phone number, which keeps their records apart.
     */
    @BeforeClass
    public static void signIn() throws Exception {
        MediaServer.start();
    }

    /**
     * The first wait may end while a reload started by the step before is still running; the
     * second wait covers it, and if the condition still fails, assertTrue fails the test.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        MediaServer.await(condition);
        // A reload that the last step started may have just begun: wait for it too.
        if (!condition.getAsBoolean()) MediaServer.await(condition);
        assertTrue(condition.getAsBoolean());
    }

    /** The signed-in user's main screen, where the app's menus open the account screens. */
    static MainActivity main(String token) {
        // The token goes in before the activity is built, so setup(), which takes it through
        // create, start and resume, already finds the user signed in.
        AppPreferences.putString("TOKEN", token);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the screen in the main screen's container, as the app's menus do. */
    static <F extends Fragment> F open(F screen) {
        // Each call builds a new main screen for the shared token; commitNow attaches the screen
        // at once, so requireView works as soon as open returns.
        main(MediaServer.token).getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, screen).commitNow();
        return screen;
    }

    static void click(Fragment screen, int id) {
        // performClick runs the view's click listener at once, with no touch event and no layout
        // needed.
        screen.requireView().findViewById(id).performClick();
    }

    /** Clicks a button of the bottom sheet that is showing. */
    static void clickInSheet(int id) {
        // Only the most recently shown dialog is searched, so this must follow the click that
        // showed the sheet.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @After
    public void closeActivities() {
        MediaServer.closeActivities();
    }

    @Test
    public void theProfileIsShownItsNameAndAvatarChangedAndAnEmptyNameRefused() throws Exception {
        String phone = "09120000011";
        MainActivity main = main(MediaServer.signIn(phone));
        // As the profile screen's edit item opens it.
        UpdateProfileFragment screen = new UpdateProfileFragment(() -> kotlin.Unit.INSTANCE);
        // Not open, which would build a main screen for the shared token instead of this user's.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, screen).commitNow();
        EditText name = screen.requireView().findViewById(R.id.name_input);
        android.widget.TextView shownPhone = screen.requireView().findViewById(R.id.phone_input);
        // Only the trailing ten digits are compared, so the check holds however the shown number
        // is prefixed; until it matches, the profile has not loaded.
        await(() -> shownPhone.getText().toString().endsWith("9120000011"));

        click(screen, R.id.name_input);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("A");
        // A one-letter name is refused with the empty_name toast and the sheet stays open, which
        // is why the next setText finds et_input in the same latest dialog.
        clickInSheet(R.id.btn_confirm);
        assertEquals(main.getString(R.string.empty_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("Sara");
        clickInSheet(R.id.btn_confirm);
        // The name field changes only after the server has taken the new name.
        await(() -> "Sara".equals(name.getText().toString()));

        click(screen, R.id.card_btn_edit);
        // The edit card opens the avatar dialog; its list may appear only after a load, so it is
        // waited for before being read.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rcv_all) != null);
        android.app.Dialog avatars = ShadowDialog.getLatestDialog();
        RecyclerView list = avatars.findViewById(R.id.rcv_all);
        await(() -> list.getAdapter().getItemCount() == standin.Accounts.AVATARS);
        // A RecyclerView creates its rows only in layout; measuring and laying it out here gives
        // getChildAt rows to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The second row, whose avatar the server then records with id "2".
        list.getChildAt(1).performClick();
        avatars.findViewById(R.id.btn_save).performClick();
        standin.Accounts.User user = MediaServer.server.accounts.user("09120000011");
        await(() -> "2".equals(user.avatarId));
        // The name saved earlier is still on the server's record after the avatar save.
        assertEquals("Sara", user.fullName);
    }

    @Test
    public void aMalformedEmailIsRefusedAndAWellFormedOneSaved() throws Exception {
        String phone = "09120000012";
        MainActivity main = main(MediaServer.signIn(phone));
        UpdateProfileFragment screen = new UpdateProfileFragment(() -> kotlin.Unit.INSTANCE);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, screen).commitNow();
        await(() -> ((TextView) screen.requireView().findViewById(R.id.phone_input)).getText().toString().endsWith("9120000012"));

        click(screen, R.id.email_input);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("sara.example.com");
        clickInSheet(R.id.btn_confirm);
        // The malformed address is refused by a toast and the sheet stays open for the corrected
        // one.
        assertEquals("فرمت ایمیل صحیح نیست", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("sara@example.com");
        clickInSheet(R.id.btn_confirm);
        await(() -> "sara@example.com".equals(MediaServer.server.accounts.user(phone).email));
    }

    @Test
    public void theTopBarsSurpriseMeAsksForAQuestionUnlessItsFlagIsOff() throws Exception {
        MainActivity main = main(MediaServer.token);
        main.findViewById(R.id.btn_surprise_me).performClick();
        // Runs the fragment transaction the click queued, so findFragmentByTag finds the dialog.
        main.getSupportFragmentManager().executePendingTransactions();
        SurpriseMeFragment dialog = (SurpriseMeFragment) main.getSupportFragmentManager().findFragmentByTag("SurpriseMe");
        // The dialog's view and its subtitle text come later, so both are polled.
        await(() -> dialog.getView() != null
                && ((TextView) dialog.requireView().findViewById(R.id.txt_sub_surprise_me)).getText().toString().startsWith("Surprise"));
        assertEquals("SurpriseMe", main.getCurrentScreen());

        // With the cached flag false, a newly built main screen hides the button; the flag is
        // removed afterwards so later screens read the default again.
        AppState.userCache.put("surprise_me", false);
        assertEquals(View.GONE, main(MediaServer.token).findViewById(R.id.btn_surprise_me).getVisibility());
        AppState.userCache.remove("surprise_me");
    }

    @Test
    public void memoryIsSwitchedOnAndWhatIsRememberedListedAndDeleted() throws Exception {
        MemoryFragment screen = open(new MemoryFragment());
        SwitchCompat memory = screen.requireView().findViewById(R.id.switch_btn_memory);
        // The switch is marked pressed before the click, as a finger would leave it.
        memory.setPressed(true);
        memory.performClick();
        // Switching memory on is done once any voice settings on the server hold memory as true;
        // the local memory preference then reads true.
        await(() -> MediaServer.server.profiles.voiceSettings.values().stream().anyMatch(s -> s.get("memory").getAsBoolean()));
        assertEquals(true, AppPreferences.memoryEnabledState.getValue());

        // What the user tells the assistant about themselves is remembered.
        MemoryViewModel memories = new ViewModelProvider(screen.requireActivity()).get(MemoryViewModel.class);
        // A profile update with a name and a job, made through the view model, which the server
        // keeps as remembered items.
        memories.updateUserProfile(List.of(new OnboardingProfileRequest(null, "Sara", null, null, null, "teacher")));
        await(() -> memories.getUpdateProfileState().getValue() instanceof SuccessState);
        // The server's list for this user and its size before any delete; the last await checks
        // both the shown rows and this list against one less.
        List<?> kept = MediaServer.server.profiles.memories.get(MediaServer.server.accounts.userOf(MediaServer.token));
        int count = kept.size();

        click(screen, R.id.btn_saved_data);
        // The saved-data button replaces the container's screen, so the new fragment is looked up
        // there.
        await(() -> screen.getParentFragmentManager().findFragmentById(R.id.container_fragment) instanceof MemorySavedDataFragment);
        Fragment saved = screen.getParentFragmentManager().findFragmentById(R.id.container_fragment);
        LinearLayout list = saved.requireView().findViewById(R.id.memory_list);
        await(() -> list.getChildCount() == count);
        ((CheckBox) list.getChildAt(0)).setChecked(true);
        click(saved, R.id.btn_delete);
        await(() -> list.getChildCount() == count - 1 && kept.size() == count - 1);
    }

    @Test
    public void aDeletionTheServerRefusesPutsTheItemsBack() throws Exception {
        // A view model built straight on the repository and API client, with no screen, so only
        // the data path is exercised.
        MemoryViewModel viewModel = new MemoryViewModel(new MemoryRepository(new ApiMemoryImp(MediaServer.api(ApiMemory.class))));
        // A profile update first, so the user has remembered items to list.
        viewModel.updateUserProfile(List.of(new OnboardingProfileRequest(null, null, "1370-01-01", null, null, null)));
        await(() -> viewModel.getUpdateProfileState().getValue() instanceof SuccessState);
        // The call with null starts the load; the getter without arguments is what await reads.
        viewModel.getMemoryList(null);
        await(() -> viewModel.getMemoryList().getValue() instanceof SuccessState);
        List<MemoryResponseItem> items = ((MemoryData) ((SuccessState<?>) viewModel.getMemoryList().getValue()).data).getValues();

        // One of the two ids is unknown to the server, so it deletes neither and the list comes back whole.
        viewModel.deleteSelectedItems(List.of(items.get(0), new MemoryResponseItem(-1, "x", "y", "z")));
        // The server deleted nothing, so the reloaded list must equal the one read before.
        await(() -> ((MemoryData) ((SuccessState<?>) viewModel.getMemoryList().getValue()).data).getValues().equals(items));
    }

    @Test
    public void aPasswordIsSetByTypingItTwiceAndAWrongOneRefused() throws Exception {
        PasswordSetupFragment setup = open(PasswordSetupFragment.newInstance("رمز عبور", false));
        EditText typed = setup.requireView().findViewById(R.id.et_hidden_pin);
        // The first entry and its repetition differ, so the setup screen shows its error.
        typed.setText("135790");
        typed.setText("135791");
        // Six digits are taken after a short pause (FieldTextWatcher case 7).
        await(() -> setup.requireView().findViewById(R.id.tv_pin_error).getVisibility() == View.VISIBLE);
        // The same six digits twice set the password, after which the app's global flag reads
        // true.
        typed.setText("135790");
        typed.setText("135790");
        await(() -> AppGlobals.hasPassword);

        // The check screen belongs to the shared token's user, whose password was just set; a
        // wrong pin counts one attempt and shows the error.
        PasswordVerificationFragment check = open(new PasswordVerificationFragment());
        ((EditText) check.requireView().findViewById(R.id.et_hidden_pin)).setText("246801");
        await(() -> check.getAttempts() == 1);
        assertEquals(View.VISIBLE, check.requireView().findViewById(R.id.tv_pin_error).getVisibility());
    }

    @Test
    public void sixWrongPinsLockThePasswordCheckEvenOnAFreshScreen() throws Exception {
        String token = MediaServer.signIn("09120000077");
        // The pin is put on the server directly, so no setup screen is needed.
        MediaServer.server.profiles.pins.put(MediaServer.server.accounts.userOf(token), "135790");
        MainActivity main = main(token);
        PasswordVerificationFragment check = new PasswordVerificationFragment();
        // Placed by hand, as open would use the shared token instead of this user's.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, check).commitNow();
        EditText typed = check.requireView().findViewById(R.id.et_hidden_pin);
        // Six distinct wrong pins, "246801" to "246806"; the field must stay enabled before each,
        // and attempt is a final copy of i for the lambda.
        for (int i = 1; i <= 6; i++) {
            assertTrue(typed.isEnabled());
            typed.setText("24680" + i);
            int attempt = i;
            await(() -> check.getAttempts() == attempt);
        }
        // After the sixth the field is disabled and the timer shown.
        assertTrue(!typed.isEnabled());
        assertEquals(View.VISIBLE, check.requireView().findViewById(R.id.tv_timer).getVisibility());

        // The lockout outlives the screen: a new one starts locked, with no attempt counted.
        PasswordVerificationFragment again = new PasswordVerificationFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, again).commitNow();
        // The attempt count starts at zero on the new screen while the lock still holds.
        assertEquals(0, again.getAttempts());
        assertTrue(!((EditText) again.requireView().findViewById(R.id.et_hidden_pin)).isEnabled());
        assertEquals(View.VISIBLE, again.requireView().findViewById(R.id.tv_timer).getVisibility());
    }

    @Test
    public void connectedDevicesAreListedAndOneThenAllOthersDisconnected() throws Exception {
        // Three extra sign-ins of the shared user, which the screen lists as other devices.
        for (int i = 0; i < 3; i++) MediaServer.signInElsewhere();
        ConnectedDevicesFragment screen = open(new ConnectedDevicesFragment());
        RecyclerView others = screen.requireView().findViewById(R.id.rv_other_devices);
        await(() -> others.getAdapter().getItemCount() == 3);
        // The current device is kept in a separate list from the other devices.
        assertTrue(screen.getCurrentSessionsList().stream().anyMatch(ActiveSessionResponse::isCurrentDevice));

        // Laid out so the list has rows to click; the first row's click opens a confirmation
        // sheet.
        others.measure(0, 0);
        others.layout(0, 0, 1000, 2000);
        others.getChildAt(0).performClick();
        clickInSheet(R.id.btn_confirm);
        await(() -> others.getAdapter().getItemCount() == 2);

        // Deactivating the others also goes through a confirmation sheet; afterwards only the
        // current session is left and the other-devices list is hidden.
        click(screen, R.id.btn_deactivate_others);
        clickInSheet(R.id.btn_confirm);
        await(() -> screen.getCurrentSessionsList().size() == 1);
        assertEquals(View.GONE, others.getVisibility());
    }

    @Test
    public void deletingTheAccountDeletesItsDataAndEndsItsSignIn() throws Exception {
        String token = MediaServer.signIn("09120000008");
        ProfileSettingsViewModel viewModel = new ViewModelProvider(main(token)).get(ProfileSettingsViewModel.class);
        viewModel.deleteUserAccount();
        // Deleting the account ends the token: the server no longer maps it to a user.
        await(() -> MediaServer.server.accounts.userOf(token) == null);
    }

    @Test
    public void aCinemaTicketPickedInTheChatGoesToTheServerAsAnAdvertisement() throws Exception {
        MainActivity main = main(MediaServer.signIn("09120000033"));
        MainViewModel viewModel = new ViewModelProvider(main).get(MainViewModel.class);
        // The test waits for the advertisement setting, then idles the main looper to run the work
        // queued meanwhile, so the chat fragment is found under its tag.
        await(() -> AppGlobals.settingsCache.get("advertisement") != null);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ChatFragment chat = (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("Chat");
        // The chat's ticket row hands its ticket to the adapter's onTicketClick (the chat's handler 10).
        chat.chatAdapter.onTicketClick.invoke(new TicketItem(List.of("drama"), "https://cinema.example/1", 90, 60, "m1", "Cinema ticket", "", 4.5));
        // The server answers with the ticket's title as the advertisement's data.
        await(() -> viewModel.get_advertisementStateFlow().getValue() instanceof SuccessState);
        assertEquals("Cinema ticket", ((ResponseAdvertisement) ((SuccessState<?>) viewModel.get_advertisementStateFlow().getValue()).data).getData());
        // The server's record under this user's phone carries providerType 1.
        assertEquals(1, MediaServer.server.profiles.advertisements.get("09120000033").get(0).get("providerType").getAsInt());
    }
}
