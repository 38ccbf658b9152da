package repackaged;

import androidx.compose.runtime.Composer;

import app.core.ProfileEditScreens;
import app.core.ProfileSettingsViewModel;
import com.ixnevia.zigap.ui.memory.MemoryViewModel;
import kotlin.jvm.functions.Function0;

/** The saved-data screen's Compose content: the memory screen (ProfileEditScreens.showMemoryScreen). */
public final class MemorySavedScreen {
    /** MemoryViewModel's stability flags, which Kotlin source cannot read. */
    public static final int viewModelStable = MemoryViewModel.$stable;

    private MemorySavedScreen() {
    }

    public static void content(ProfileSettingsViewModel profileViewModel, MemoryViewModel viewModel, Boolean visible,
            Function0 onBack, Composer composer, int changed) {
        ProfileEditScreens.INSTANCE.showMemoryScreen(profileViewModel, viewModel, visible != null && visible, onBack, composer, 0);
    }
}
