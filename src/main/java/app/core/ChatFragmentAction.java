/*
 * A no-argument callback that runs one of several chat-screen actions on the held ChatFragment,
 * chosen by the index fixed at construction. invoke switches on that index to do one of these:
 * open the saved-memory screen, launch the audio, camera or storage permission request, view the
 * downloaded image, open this app's system settings page, drive the player view model, or refresh
 * the chat adapter. Every branch returns Unit.INSTANCE, so the result carries no data.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;
import com.ixnevia.zigap.ui.memory.MemorySavedDataFragment;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ChatFragmentAction extends Lambda implements Function0 {
    public final int index;
    public final ChatFragment fragment;

    public ChatFragmentAction(ChatFragment chatFragment, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.index = i;
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke() {
        ChatFragment this$0 = this.fragment;
        // Indices 0 to 8 each pick one action; any other value falls to the default branch, which
        // refreshes the chat adapter.
        switch (this.index) {
            case 0:
                MemorySavedDataFragment.Companion.getClass();
                MemorySavedDataFragment newFragment = new MemorySavedDataFragment();
                FragmentManager fragmentManager = this$0.getParentFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replaces whatever occupies container_fragment, and records the transaction on
                // the back stack so that back navigation returns to the chat.
                transaction.replace(R.id.container_fragment, newFragment, null);
                transaction.addToBackStack("MemorySavedDataFragment");
                transaction.commit();
                return Unit.INSTANCE;
            case 1:
                this$0.requestAudioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
                return Unit.INSTANCE;
            case 2:
                File file = null;
                if (this$0.imagePathDownload != null) {
                    file = new File(this$0.imagePathDownload);
                }
                Uri uri = null;
                if (file != null) {
                    uri = FileProvider.getUriForFile(this$0.requireContext(), this$0.requireContext().getPackageName() + ".fileprovider", file);
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, "image/*");
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving viewer read the
                // content URI.
                intent.addFlags(1);
                this$0.startActivity(intent);
                return Unit.INSTANCE;
            case 3:
                this$0.requestCameraPermissionLauncher.launch("android.permission.CAMERA");
                return Unit.INSTANCE;
            case 4:
                this$0.requestFilePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                return Unit.INSTANCE;
            case 5:
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: URI naming this app makes the settings screen open this app's details
                // page.
                intent2.setData(Uri.fromParts("package", this$0.requireActivity().getPackageName(), null));
                this$0.startActivity(intent2);
                return Unit.INSTANCE;
            case 6:
                MusicPlayerViewModel musicPlayerViewModel = this$0.getPlayerViewModel();
                // Marks playback stopped before asking the view model to show an ad.
                musicPlayerViewModel.isPlaying.setValue(Boolean.FALSE);
                musicPlayerViewModel.showAdIfAvailable();
                return Unit.INSTANCE;
            case 7:
                this$0.getPlayerViewModel().onPodcastCompleted();
                return Unit.INSTANCE;
            case 8:
                this$0.getPlayerViewModel().reset();
                // Releases the controller future and clears the field, so a later invocation finds
                // null and skips the release.
                FutureHolder futureHolder = this$0.controllerFuture;
                if (futureHolder != null) {
                    ControllerBuilder.releaseFuture(futureHolder);
                    this$0.controllerFuture = null;
                }
                return Unit.INSTANCE;
            default:
                this$0.getChatAdapter().refresh();
                return Unit.INSTANCE;
        }
    }
}
