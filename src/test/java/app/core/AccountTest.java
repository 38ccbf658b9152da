package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixnevia.zigap.model.memory.MemoryData;
import com.ixnevia.zigap.model.privacy.ActiveSessionResponse;
import com.ixnevia.zigap.model.memory.MemoryResponseItem;
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest;
import com.ixnevia.zigap.model.surprise.ResponseSurpriseMe;
import com.ixnevia.zigap.ui.memory.MemoryViewModel;
import com.ixnevia.zigap.ui.surprise.SurpriseMeViewModel;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The account screens' jobs, through their view models, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until BaseApp compiles
public class AccountTest {
    @BeforeClass
    public static void signIn() throws Exception {
        MediaServer.start();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        MediaServer.await(condition);
        assertTrue(condition.getAsBoolean());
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
    public void memoryListsWhatIsRememberedAndDeletesItems() throws Exception {
        MemoryViewModel viewModel = new MemoryViewModel(new MemoryRepository(new ApiMemoryImp(MediaServer.api(ApiMemory.class))));
        viewModel.updateUserProfile(List.of(new OnboardingProfileRequest(null, "Sara", null, null, null, "teacher")));
        await(() -> viewModel.getUpdateProfileState().getValue() instanceof SuccessState);
        viewModel.getMemoryList(null);
        await(() -> viewModel.getMemoryList().getValue() instanceof SuccessState);
        List<MemoryResponseItem> items = ((MemoryData) ((SuccessState<?>) viewModel.getMemoryList().getValue()).data).getValues();
        assertTrue(items.stream().anyMatch(m -> m.getValue().equals("Sara")));
        assertTrue(items.stream().anyMatch(m -> m.getValue().equals("teacher")));

        int count = items.size();
        viewModel.deleteSelectedItems(List.of(items.get(0)));
        await(() -> MediaServer.server.profiles.memories.values().iterator().next().size() == count - 1);
        await(() -> viewModel.getMemoryList().getValue() instanceof SuccessState
                && ((MemoryData) ((SuccessState<?>) viewModel.getMemoryList().getValue()).data).getValues().size() == count - 1);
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

    private static ProfileSettingsViewModel profileViewModel() {
        return new ProfileSettingsViewModel(new VoiceSettingRepository(new ApiVoiceSettingImpl(MediaServer.api(ApiVoiceSetting.class))),
                new ProfileRepository(new ApiProfileHolder(MediaServer.api(ApiProfile.class))),
                new DeleteAllWrapper(new ApiDeleteAllImpl(MediaServer.api(ApiDeleteAll.class))),
                new ContactRepository(new ApiContactImpl(MediaServer.api(ApiContact.class))),
                new ApiPrivacyHolder(new ApiPrivacyImpl(MediaServer.api(FinanceAuthApi.class))));
    }

    @Test
    public void aPinIsSetAndAWrongOneRefused() throws Exception {
        ProfileSettingsViewModel viewModel = profileViewModel();
        viewModel.sendEnablePasscode("135790");
        await(() -> viewModel.apiState.getValue() instanceof SuccessState);
        viewModel.verifyPin("246801");
        await(() -> viewModel.pinState.getValue() instanceof ErrorState);
        viewModel.verifyPin("135790");
        await(() -> viewModel.pinState.getValue() instanceof SuccessState);
    }

    @Test
    public void connectedDevicesAreListedWithThisOne() throws Exception {
        ProfileSettingsViewModel viewModel = profileViewModel();
        viewModel.fetchActiveSessions();
        await(() -> viewModel.activeSessions.getValue() != null && !viewModel.activeSessions.getValue().isEmpty());
        ActiveSessionResponse own = viewModel.activeSessions.getValue().get(0);
        assertTrue(own.isCurrentDevice());
    }
}
