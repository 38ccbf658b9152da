package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.memory.MemoryData;
import com.ixnevia.zigap.model.memory.MemoryResponseItem;
import com.ixnevia.zigap.model.privacy.ActiveSessionResponse;
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest;
import com.ixnevia.zigap.model.surprise.ResponseSurpriseMe;
import com.ixnevia.zigap.ui.login.profile.ConnectedDevicesFragment;
import com.ixnevia.zigap.ui.login.profile.MemoryFragment;
import com.ixnevia.zigap.ui.login.profile.PasswordSetupFragment;
import com.ixnevia.zigap.ui.login.profile.PasswordVerificationFragment;
import com.ixnevia.zigap.ui.memory.MemoryViewModel;
import com.ixnevia.zigap.ui.surprise.SurpriseMeViewModel;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account screens' jobs, each screen opened in the app's activity base, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void signIn() throws Exception {
        MediaServer.start();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        MediaServer.await(condition);
        // A reload that the last step started may have just begun: wait for it too.
        if (!condition.getAsBoolean()) MediaServer.await(condition);
        assertTrue(condition.getAsBoolean());
    }

    /** The screens' host: an activity on the app's Hilt base, with the main screen's fragment container. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.container_fragment);
            setContentView(container);
        }
    }

    /** Opens the screen as the signed-in user, as the app's menus do. */
    static <F extends Fragment> F open(F screen) {
        AppPreferences.putString("TOKEN", MediaServer.token);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, screen).commitNow();
        return screen;
    }

    static void click(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
    }

    /** Clicks a button of the bottom sheet that is showing. */
    static void clickInSheet(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void theProfileIsShownItsNameAndAvatarChangedAndAnEmptyNameRefused() throws Exception {
        String phone = "09120000011";
        AppPreferences.putString("TOKEN", MediaServer.signIn(phone));
        com.ixnevia.zigap.ui.main.MainActivity main = Robolectric.buildActivity(com.ixnevia.zigap.ui.main.MainActivity.class).setup().get();
        // As the profile screen's edit item opens it.
        com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment screen =
                new com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment(() -> kotlin.Unit.INSTANCE);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, screen).commitNow();
        EditText name = screen.requireView().findViewById(R.id.name_input);
        android.widget.TextView shownPhone = screen.requireView().findViewById(R.id.phone_input);
        await(() -> shownPhone.getText().toString().endsWith("9120000011"));

        click(screen, R.id.name_input);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("A");
        clickInSheet(R.id.btn_confirm);
        assertEquals(main.getString(R.string.empty_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("Sara");
        clickInSheet(R.id.btn_confirm);
        await(() -> "Sara".equals(name.getText().toString()));

        click(screen, R.id.card_btn_edit);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rcv_all) != null);
        android.app.Dialog avatars = ShadowDialog.getLatestDialog();
        RecyclerView list = avatars.findViewById(R.id.rcv_all);
        await(() -> list.getAdapter().getItemCount() == standin.Accounts.AVATARS);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        avatars.findViewById(R.id.btn_save).performClick();
        standin.Accounts.User user = MediaServer.server.accounts.user("09120000011");
        await(() -> "2".equals(user.avatarId));
        assertEquals("Sara", user.fullName);
    }

    @Test
    public void surpriseMeAsksForAQuestionOfTheType() throws Exception {
        SurpriseMeViewModel viewModel = new SurpriseMeViewModel(
                new SurpriseMeRepository(new ApiSurpriseMeImpl(MediaServer.api(SurpriseMeService.class))));
        viewModel.surpriseMe("Text");
        await(() -> viewModel.surpriseMeFlow.getValue() instanceof SuccessState);
        ResponseSurpriseMe surprise = (ResponseSurpriseMe) ((SuccessState<?>) viewModel.surpriseMeFlow.getValue()).data;
        assertEquals("Text", surprise.getType());
        assertTrue(surprise.getQuestion().contains("Text"));
    }

    @Test
    public void memoryIsSwitchedOnAndWhatIsRememberedListedAndDeleted() throws Exception {
        MemoryFragment screen = open(new MemoryFragment());
        SwitchCompat memory = screen.requireView().findViewById(R.id.switch_btn_memory);
        memory.setPressed(true);
        memory.performClick();
        await(() -> MediaServer.server.profiles.voiceSettings.values().stream().anyMatch(s -> s.get("memory").getAsBoolean()));
        assertEquals(true, AppPreferences.memoryEnabledState.getValue());

        // What the user tells the assistant about themselves is remembered.
        MemoryViewModel memories = new ViewModelProvider(screen.requireActivity()).get(MemoryViewModel.class);
        memories.updateUserProfile(List.of(new OnboardingProfileRequest(null, "Sara", null, null, null, "teacher")));
        await(() -> memories.getUpdateProfileState().getValue() instanceof SuccessState);
        List<?> kept = MediaServer.server.profiles.memories.values().iterator().next();
        int count = kept.size();

        click(screen, R.id.btn_saved_data);
        MediaServer.await(() -> false);
        Fragment saved = screen.getParentFragmentManager().findFragmentById(R.id.container_fragment);
        LinearLayout list = saved.requireView().findViewById(R.id.memory_list);
        await(() -> list.getChildCount() == count);
        ((CheckBox) list.getChildAt(0)).setChecked(true);
        click(saved, R.id.btn_delete);
        await(() -> list.getChildCount() == count - 1 && kept.size() == count - 1);
    }

    @Test
    public void aDeletionTheServerRefusesPutsTheItemsBack() throws Exception {
        MemoryViewModel viewModel = new MemoryViewModel(new MemoryRepository(new ApiMemoryImp(MediaServer.api(ApiMemory.class))));
        viewModel.updateUserProfile(List.of(new OnboardingProfileRequest(null, null, "1370-01-01", null, null, null)));
        await(() -> viewModel.getUpdateProfileState().getValue() instanceof SuccessState);
        viewModel.getMemoryList(null);
        await(() -> viewModel.getMemoryList().getValue() instanceof SuccessState);
        List<MemoryResponseItem> items = ((MemoryData) ((SuccessState<?>) viewModel.getMemoryList().getValue()).data).getValues();

        // One of the two ids is unknown to the server, so it deletes neither and the list comes back whole.
        viewModel.deleteSelectedItems(List.of(items.get(0), new MemoryResponseItem(-1, "x", "y", "z")));
        await(() -> ((MemoryData) ((SuccessState<?>) viewModel.getMemoryList().getValue()).data).getValues().equals(items));
    }

    @Test
    public void aPasswordIsSetByTypingItTwiceAndAWrongOneRefused() throws Exception {
        PasswordSetupFragment setup = open(PasswordSetupFragment.newInstance("رمز عبور", false));
        EditText typed = setup.requireView().findViewById(R.id.et_hidden_pin);
        typed.setText("135790");
        typed.setText("135791");
        assertEquals(View.VISIBLE, setup.requireView().findViewById(R.id.tv_pin_error).getVisibility());
        typed.setText("135790");
        typed.setText("135790");
        await(() -> AppGlobals.hasPassword);

        PasswordVerificationFragment check = open(new PasswordVerificationFragment());
        ((EditText) check.requireView().findViewById(R.id.et_hidden_pin)).setText("246801");
        await(() -> check.getAttempts() == 1);
        assertEquals(View.VISIBLE, check.requireView().findViewById(R.id.tv_pin_error).getVisibility());
    }

    @Test
    public void connectedDevicesAreListedAndOneThenAllOthersDisconnected() throws Exception {
        for (int i = 0; i < 3; i++) MediaServer.signInElsewhere();
        ConnectedDevicesFragment screen = open(new ConnectedDevicesFragment());
        RecyclerView others = screen.requireView().findViewById(R.id.rv_other_devices);
        await(() -> others.getAdapter().getItemCount() == 3);
        assertTrue(screen.getCurrentSessionsList().stream().anyMatch(ActiveSessionResponse::isCurrentDevice));

        others.measure(0, 0);
        others.layout(0, 0, 1000, 2000);
        others.getChildAt(0).performClick();
        clickInSheet(R.id.btn_confirm);
        await(() -> others.getAdapter().getItemCount() == 2);

        click(screen, R.id.btn_deactivate_others);
        clickInSheet(R.id.btn_confirm);
        await(() -> screen.getCurrentSessionsList().size() == 1);
        assertEquals(View.GONE, others.getVisibility());
    }

    @Test
    public void deletingTheAccountDeletesItsDataAndEndsItsSignIn() throws Exception {
        String token = MediaServer.signIn("09120000008");
        AppPreferences.putString("TOKEN", token);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ProfileSettingsViewModel viewModel = new ViewModelProvider(host).get(ProfileSettingsViewModel.class);
        viewModel.deleteUserAccount();
        await(() -> MediaServer.server.accounts.userOf(token) == null);
    }
}
