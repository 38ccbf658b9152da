package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixnevia.zigap.di.NetworkModule_ProvideConverterFactoryFactory;
import com.ixnevia.zigap.di.NetworkModule_ProvideHttpClientFactory;
import com.ixnevia.zigap.di.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.ixnevia.zigap.di.NetworkModule_ProvideRetrofitFactory;
import com.ixnevia.zigap.model.memory.MemoryData;
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest;
import com.ixnevia.zigap.model.surprise.ResponseSurpriseMe;
import com.ixnevia.zigap.ui.memory.MemoryViewModel;
import com.ixnevia.zigap.ui.surprise.SurpriseMeViewModel;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** The account screens' jobs, through their view models and the app's HTTP stack, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until BaseApp compiles
public class AccountTest {
    static StandInServer server;
    static Ju1 retrofit;

    @BeforeClass
    public static void signIn() throws Exception {
        server = StandInServer.startAndPointAppAtIt();
        String phone = "09120000001";
        post("authenticate/sendotp", "{\"phoneNumber\":\"" + phone + "\"}");
        JsonObject verified = new Gson().fromJson(post("authenticate/verifyotp",
                "{\"phoneNumber\":\"" + phone + "\",\"otp\":\"" + server.accounts.lastCodeSentTo(phone) + "\"}"), JsonObject.class);
        String token = verified.getAsJsonObject("tokenResult").get("accessToken").getAsString();
        // The app's header interceptor reads the token from AppPreferences (the start's); this one carries it the same way.
        fv0 header = chain -> chain.proceed(chain.request().newBuilder().header("Token-Header", token).build());
        NetworkModule module = new NetworkModule();
        retrofit = NetworkModule_ProvideRetrofitFactory.provideRetrofit(module,
                NetworkModule_ProvideHttpClientFactory.provideHttpClient(module,
                        NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(module), header,
                        RuntimeEnvironment.getApplication()),
                NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory(module));
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static String post(String path, String json) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    /** Runs the main looper until the condition holds (the view models launch on Dispatchers.Main). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void surpriseMeAsksForAQuestionOfTheType() throws Exception {
        SurpriseMeViewModel viewModel = new SurpriseMeViewModel(
                new SurpriseMeRepository(new ApiSurpriseMeImpl(retrofit.create(SurpriseMeService.class))));
        viewModel.surpriseMe("Text");
        await(() -> viewModel.surpriseMeFlow.getValue() instanceof SuccessState);
        ResponseSurpriseMe surprise = (ResponseSurpriseMe) ((SuccessState<?>) viewModel.surpriseMeFlow.getValue()).data;
        assertEquals("Text", surprise.getType());
        assertTrue(surprise.getQuestion().contains("Text"));
    }

    @Test
    public void memoryListsWhatIsRememberedAndDeletesItems() throws Exception {
        MemoryViewModel viewModel = new MemoryViewModel(new MemoryRepository(new ApiMemoryImp(retrofit.create(ApiMemory.class))));
        viewModel.updateUserProfile(List.of(new OnboardingProfileRequest(null, "Sara", null, null, null, "teacher")));
        await(() -> viewModel.getUpdateProfileState().getValue() instanceof SuccessState);
        viewModel.getMemoryList(null);
        await(() -> viewModel.getMemoryList().getValue() instanceof SuccessState);
        MemoryData memory = (MemoryData) ((SuccessState<?>) viewModel.getMemoryList().getValue()).data;
        assertEquals(2, memory.getValues().size());

        viewModel.deleteSelectedItems(List.of(memory.getValues().get(0)));
        await(() -> server.profiles.memories.values().iterator().next().size() == 1);
        await(() -> viewModel.getMemoryList().getValue() instanceof SuccessState
                && ((MemoryData) ((SuccessState<?>) viewModel.getMemoryList().getValue()).data).getValues().size() == 1);
    }
}
