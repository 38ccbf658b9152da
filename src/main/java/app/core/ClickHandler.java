/*
 * A single click listener that serves nine different click actions across avatar, chat, device,
 * voice, feedback, profile and voice-history screens. The type chosen at construction picks the
 * action, and the three Object slots carry that action's arguments. The caller must therefore fill
 * first, second and third with exactly the types the matching case casts them to; a mismatch only
 * fails, with ClassCastException, when the view is clicked. Several cases hand off to a static
 * method on the owning fragment or holder.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ixnevia.zigap.model.avatar.Avatar;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.SessionFile;
import com.ixnevia.zigap.model.feedback.response.Suggestion;
import com.ixnevia.zigap.model.privacy.ActiveSessionResponse;
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem;
import com.ixnevia.zigap.ui.login.profile.ConnectedDevicesFragment;
import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order is first, second, third, then type, which differs from the field order.
     */
    public ClickHandler(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AvatarAdapter adapter = (AvatarAdapter) this.first;
                cw0.w(adapter, "");
                AvatarAdapter.Holder holder = (AvatarAdapter.Holder) this.third;
                cw0.w(holder, "$holder");
                // The callback, when set, is told before the selection flips; a null avatar skips
                // the toggle, yet the delayed TaskRunnable is still posted with it.
                AvatarCallback callback = adapter.avatarCallback;
                if (callback != null) {
                    callback.onRetry();
                }
                Avatar avatar = (Avatar) this.second;
                if (avatar != null) {
                    avatar.setSelected(!avatar.isSelected());
                }
                // TaskRunnable in mode 1 runs 300 ms later on the main thread, after this click
                // has returned.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(adapter, avatar, holder, 1), 300);
                return;
            }
            case 1: {
                cw0.w((ChatMessageHolder) this.first, "");
                SessionFile sessionFile = (SessionFile) this.second;
                cw0.w(sessionFile, "$sessionFile");
                String url = sessionFile.getUrl();
                String format = sessionFile.getFormat();
                Context context = (Context) this.third;
                cw0.s(context);
                ChatMessageHolder.openFileWithViewer(url, format, "*/*", context);
                return;
            }
            case 2: {
                cw0.w((ChatMessageHolder) this.first, "");
                Chat chat = (Chat) this.second;
                cw0.w(chat, "");
                ArrayList<String> imageUrls = chat.getImageUrls();
                // Only the first image URL is opened; a null list gives a null URL, which is still
                // passed on to openFileWithViewer.
                String firstUrl = imageUrls != null ? (String) dE.u0(imageUrls) : null;
                String fileExtension = chat.getFileExtension();
                Context context = (Context) this.third;
                cw0.s(context);
                ChatMessageHolder.openFileWithViewer(firstUrl, fileExtension, "*/*", context);
                return;
            }
            case 3: {
                Dialog dialog = (Dialog) this.second;
                ChatFragment chatFragment = (ChatFragment) this.third;
                ChatFragment.onLocationDialogClick((Function0) this.first, dialog, chatFragment, view);
                return;
            }
            case 4: {
                ConnectedDevicesFragment devicesFragment = (ConnectedDevicesFragment) this.second;
                BottomSheetDialog dialog = (BottomSheetDialog) this.third;
                ConnectedDevicesFragment.confirmDisconnectDevice((ActiveSessionResponse) this.first, devicesFragment, dialog, view);
                return;
            }
            case 5: {
                Bq1 selectedVoice = (Bq1) this.first;
                cw0.w(selectedVoice, "$selectedVoice");
                Function1 onVoiceSelected = (Function1) this.second;
                cw0.w(onVoiceSelected, "");
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) this.third;
                cw0.w(bottomSheetDialog, "$bottomSheetDialog");
                // The callback runs only when selectedVoice.a has at least one character, but the
                // sheet is dismissed either way, so an empty pick just closes it.
                if (((CharSequence) selectedVoice.a).length() > 0) {
                    onVoiceSelected.invoke(selectedVoice.a);
                }
                bottomSheetDialog.dismiss();
                return;
            }
            case 6: {
                FeedbackSuggestionAdapter adapter = (FeedbackSuggestionAdapter) this.first;
                cw0.w(adapter, "");
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.second;
                cw0.w(holder, "");
                Suggestion item = (Suggestion) this.third;
                cw0.w(item, "");
                // The position is read from the holder at click time, so it matches the item even
                // after earlier inserts or removals; notifyDataSetChanged then rebinds every row
                // so both the old and the new selection redraw.
                adapter.selectedPosition = holder.getBindingAdapterPosition();
                adapter.notifyDataSetChanged();
                adapter.selectedSuggestion = item;
                // The listener is optional; without one, the selection is still stored on the
                // adapter.
                Function1 listener = adapter.getOnItemClick();
                if (listener != null) {
                    listener.invoke(item);
                    return;
                }
                return;
            }
            case 7: {
                Dialog dialog = (Dialog) this.second;
                UpdateProfileFragment profileFragment = (UpdateProfileFragment) this.third;
                UpdateProfileFragment.onAvatarSaveClick((Bq1) this.first, dialog, profileFragment, view);
                return;
            }
            // Any type above 7 is treated as the voice-history delete confirmation.
            default: {
                VoiceHistoryItem item = (VoiceHistoryItem) this.second;
                BottomSheetDialog dialog = (BottomSheetDialog) this.third;
                VoiceHistoryFragment.onDeleteConfirmed((VoiceHistoryFragment) this.first, item, dialog, view);
                return;
            }
        }
    }
}
