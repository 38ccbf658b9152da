/*
 * Dispatches View clicks to many unrelated screens through one listener class: each instance pairs
 * an integer kind with a target object, and onClick casts that target to the type the kind expects
 * before acting. Branches forward to static handlers on fragments and activities, clear or mask
 * text fields, copy a chat message's text to the clipboard with a toast, and dismiss sheets.
 * Others open an image preview or drive a media3 PlayerControlView's fullscreen, track and
 * settings controls. Kind and target must be paired correctly at construction; a mismatch only
 * shows up on click, as a ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.ui.PlayerControlView;

import com.adivery.sdk.AdiveryNativeAdViewBase;
import com.adivery.sdk.networks.adivery.AdiveryNativeAd;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.language.Language;
import com.ixnevia.zigap.ui.charge.ChargeDialogFragment;
import com.ixnevia.zigap.ui.charge.ChargeFactorFragment;
import com.ixnevia.zigap.ui.giftcard.GiftCardFragment;
import com.ixnevia.zigap.ui.login.profile.ForceUpdateNameDialogFragment;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;
import com.ixnevia.zigap.ui.main.chat.ImageEditorActivity;
import com.ixnevia.zigap.ui.notification.NotificationDetailFragment;
import com.ixnevia.zigap.ui.security.SecurityViolationActivity;
import com.ixnevia.zigap.ui.splash.NoInternetFragment;
import com.ixnevia.zigap.ui.voice.ItemCartDialogFragment;

import java.util.ArrayList;

// Shared click listener; kind selects which target handles the click.
public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 through 28 each have their own branch, and any other value,
     * negatives included, takes the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match the cast made in that kind's
     * branch.
     */
    public final Object target;

    public ClickHandler3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Editable text;
        // Read once here so every branch casts the same reference to its own expected type.
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AdiveryNativeAdViewBase.a((AdiveryNativeAdViewBase) obj, view);
                break;
            case 1:
                AdiveryNativeAdViewBase.a((AdiveryNativeAd) obj, view);
                break;
            // Kinds 2, 3, 10, 12, 16, 17 and 25 hand both the target and the clicked view to a
            // static method on the target's own class.
            case 2:
                ChargeDialogFragment.dismissOnClick((ChargeDialogFragment) obj, view);
                break;
            case 3:
                ChargeFactorFragment.dismissOnClick((ChargeFactorFragment) obj, view);
                break;
            case 4:
                ClearTextHandler clearTextHandler = (ClearTextHandler) obj;
                EditText editText = clearTextHandler.editText;
                // With no EditText attached the click does nothing; otherwise the existing
                // Editable is emptied in place, and the handler then refreshes its icon state
                // after the clear.
                if (editText != null) {
                    text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextHandler.refreshIconState();
                }
                break;
            case 5:
                ChatViewHolder2 chatViewHolder2 = (ChatViewHolder2) obj;
                // Rejects a null target before any field is read; the label only names the
                // argument in the resulting error.
                RuntimeChecks.checkNotNullParameter(chatViewHolder2, "this$0");
                Context context = chatViewHolder2.context;
                // Everything from reading the text to showing the toast sits inside the try, so
                // any exception is logged under this holder's tag and reported with a fixed toast
                // instead of escaping the click.
                try {
                    String string = chatViewHolder2.binding.messageText.getText().toString();
                    // Empty text is skipped silently, with no toast. The clipboard service and the
                    // clip label come from the application context, while the toast uses the
                    // holder's context; a null clipboard service skips the copy, yet the copied
                    // toast still shows.
                    if (string.length() > 0) {
                        ClipboardManager clipboardManager = (ClipboardManager) ContextServices.getService(AppState.getAppContext(), ClipboardManager.class);
                        ClipData clipDataNewPlainText = ClipData.newPlainText(AppState.getAppContext().getText(R.string.clipboard_label), string);
                        RuntimeChecks.checkNotNullExpressionValue(clipDataNewPlainText, "newPlainText(...)");
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(clipDataNewPlainText);
                        }
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, context.getString(R.string.copied), 0).show();
                    }
                } catch (Exception e) {
                    io.sentry.android.core.r.d("ContactChatViewHolder", "Error in copy click listener", e);
                    Toast.makeText(context, "Error copying text", 0).show();
                }
                break;
            case 6:
                // Same copy flow as kind 5, differing only in the holder type and the log tag.
                ChatMessageViewHolder chatMessageViewHolder = (ChatMessageViewHolder) obj;
                RuntimeChecks.checkNotNullParameter(chatMessageViewHolder, "this$0");
                Context context2 = chatMessageViewHolder.context;
                try {
                    String string2 = chatMessageViewHolder.binding.messageText.getText().toString();
                    if (string2.length() > 0) {
                        ClipboardManager clipboardManager2 = (ClipboardManager) ContextServices.getService(AppState.getAppContext(), ClipboardManager.class);
                        ClipData clipDataNewPlainText2 = ClipData.newPlainText(AppState.getAppContext().getText(R.string.clipboard_label), string2);
                        RuntimeChecks.checkNotNullExpressionValue(clipDataNewPlainText2, "newPlainText(...)");
                        if (clipboardManager2 != null) {
                            clipboardManager2.setPrimaryClip(clipDataNewPlainText2);
                        }
                        Toast.makeText(context2, context2.getString(R.string.copied), 0).show();
                    }
                } catch (Exception e2) {
                    io.sentry.android.core.r.d("CreditChatViewHolder", "Error in copy click listener", e2);
                    Toast.makeText(context2, "Error copying text", 0).show();
                }
                break;
            case 7:
                SimpleBottomSheet simpleBottomSheet = (SimpleBottomSheet) obj;
                RuntimeChecks.checkNotNullParameter(simpleBottomSheet, "this$0");
                simpleBottomSheet.dismiss();
                break;
            case 8:
                ((GiftCardFragment) obj).handleClick();
                break;
            case 9:
                // Only the holder is passed on; unlike the static handlers above, this one does
                // not receive the clicked view.
                TransactionViewHolder.shareReceipt((TransactionViewHolder) obj);
                break;
            case 10:
                ForceUpdateNameDialogFragment.onConfirmClick((ForceUpdateNameDialogFragment) obj, view);
                break;
            case 11:
                int i = ImageEditorActivity.$stable;
                Activity activity = (ImageEditorActivity) obj;
                RuntimeChecks.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            case 12:
                ItemCartDialogFragment.dismissOnClick((ItemCartDialogFragment) obj, view);
                break;
            case 13:
                TrackListAdapter trackListAdapter = (TrackListAdapter) obj;
                RuntimeChecks.checkNotNullParameter(trackListAdapter, "this$0");
                ((Action) trackListAdapter.listener).invoke();
                break;
            case 14:
                ((FailingAction) obj).fail();
                // fail() is not expected to return; this throw keeps control from falling into
                // kind 15 and raises a NullPointerException if fail ever does return.
                throw null;
            case 15:
                // Same copy flow as kind 5, but the text comes from the binding's botText view
                // cast to TextView, and the holder's activity serves as the toast context.
                ChatViewHolder3 chatViewHolder3 = (ChatViewHolder3) obj;
                RuntimeChecks.checkNotNullParameter(chatViewHolder3, "this$0");
                Context context3 = chatViewHolder3.activity;
                try {
                    String string3 = ((TextView) chatViewHolder3.binding.botText).getText().toString();
                    if (string3.length() > 0) {
                        ClipboardManager clipboardManager3 = (ClipboardManager) ContextServices.getService(AppState.getAppContext(), ClipboardManager.class);
                        ClipData clipDataNewPlainText3 = ClipData.newPlainText(AppState.getAppContext().getText(R.string.clipboard_label), string3);
                        RuntimeChecks.checkNotNullExpressionValue(clipDataNewPlainText3, "newPlainText(...)");
                        if (clipboardManager3 != null) {
                            clipboardManager3.setPrimaryClip(clipDataNewPlainText3);
                        }
                        Toast.makeText(context3, context3.getString(R.string.copied), 0).show();
                    }
                } catch (Exception e3) {
                    io.sentry.android.core.r.d("NavChatViewHolder", "Error in copy click listener", e3);
                    Toast.makeText(context3, "Error copying text", 0).show();
                }
                break;
            case 16:
                NoInternetFragment.handleClick((NoInternetFragment) obj, view);
                break;
            case 17:
                NotificationDetailFragment.onGotItClick((NotificationDetailFragment) obj, view);
                break;
            case 18:
                PasswordToggleHandler passwordToggleHandler = (PasswordToggleHandler) obj;
                TextView textView2 = passwordToggleHandler.editText;
                if (textView2 != null) {
                    // The caret end is saved before the transformation swap and restored
                    // afterwards; getSelectionEnd returns -1 when there is no selection, which is
                    // why the restore is guarded by selectionEnd >= 0.
                    int selectionEnd = textView2.getSelectionEnd();
                    TextView textView3 = passwordToggleHandler.editText;
                    // Only a PasswordTransformationMethod counts as masked, and that state is
                    // cleared to plain text; null or any other method is replaced by the shared
                    // password mask.
                    if (textView3 != null && (textView3.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleHandler.editText.setTransformationMethod(null);
                    } else {
                        passwordToggleHandler.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleHandler.editText.setSelection(selectionEnd);
                    }
                    passwordToggleHandler.refreshIconState();
                }
                break;
            case 19:
                PlayerControlView anchor = (PlayerControlView) obj;
                // Flips the current toggle state. The served view keeps that state private; its
                // full-screen button's description (the "exit" one while full screen) tells it.
                View fullscreenButton = anchor.findViewById(R.id.exo_fullscreen);
                // Example: with the exit description showing, toggleState is true and
                // updateIsFullscreen(false) follows; if the button is missing or shows any other
                // description, toggleState is false and full screen is requested.
                boolean toggleState = fullscreenButton != null && TextUtils.equals(anchor.getResources().getString(R.string.exo_controls_fullscreen_exit_description), fullscreenButton.getContentDescription());
                anchor.updateIsFullscreen(!toggleState);
                break;
            case 20:
                // The adapter's owner field gives the PlayerControlView whose player is changed
                // and whose controls are hidden.
                PlayerControlView popupAnchor = ((SelectionAdapter) obj).owner;
                Player player = popupAnchor.getPlayer();
                // With no player, or with command 29 unavailable, the click does nothing and the
                // controls stay visible.
                if (player != null && player.isCommandAvailable(29)) {
                    // The current parameters are copied through buildUpon and written back in one
                    // set call, so every setting not touched here carries over.
                    TrackSelectionParameters currentTarget = popupAnchor.getPlayer().getTrackSelectionParameters();
                    Player player2 = popupAnchor.getPlayer();
                    int defaultValue = TrackConstants.DEFAULT_VALUE;
                    // Clears the overrides of track type 1 and enables it; the served view shows
                    // the auto-selection label in settings row 1 itself when the tracks change.
                    player2.setTrackSelectionParameters(currentTarget.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    // The served view keeps its settings window private: its controls hide.
                    popupAnchor.hide();
                    break;
                }
                break;
            case 21:
                SettingViewHolder settingViewHolder = (SettingViewHolder) obj;
                int position = settingViewHolder.getPosition();
                PlayerControlView popupAnchor2 = settingViewHolder.owner;
                View view2 = popupAnchor2.findViewById(R.id.exo_settings);
                // Position 0 opens the speed list and position 1 the audio track list (the
                // served view opens them from their buttons). Any other row closes the settings
                // window (the served view keeps it private: its controls hide).
                if (position != 0) {
                    if (position != 1) {
                        popupAnchor2.hide();
                        break;
                    } else {
                        // getClass here only forces a null check: if the layout has no
                        // exo_settings view, a NullPointerException is thrown before the audio
                        // track button is clicked.
                        view2.getClass();
                        popupAnchor2.findViewById(R.id.exo_audio_track).performClick();
                        break;
                    }
                } else {
                    // Same null check as for row 1, ahead of clicking the playback speed button.
                    view2.getClass();
                    popupAnchor2.findViewById(R.id.exo_playback_speed).performClick();
                    break;
                }
            case 22:
                PlayerControlView popupAnchor3 = ((SelectionAdapter) obj).owner;
                Player player3 = popupAnchor3.getPlayer();
                // Same guard as case 20. Here the overrides of track type 3 are cleared, with the
                // text preferences (only forced flags count, no language, no role).
                if (player3 != null && player3.isCommandAvailable(29)) {
                    TrackSelectionParameters currentTarget2 = popupAnchor3.getPlayer().getTrackSelectionParameters();
                    popupAnchor3.getPlayer().setTrackSelectionParameters(currentTarget2.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(-3).setPreferredTextLanguage(null).setPreferredTextRoleFlags(0).build());
                    // Controls hide only when the parameters were changed; otherwise the click
                    // leaves them visible.
                    popupAnchor3.hide();
                }
                break;
            case 23:
                // The controls' overflow button: the served view keeps its overflow animation
                // private; show() restarts the controls' hide timer, as that click does.
                ((PlayerControlView) obj).show();
                break;
            case 24:
                ChatItemViewHolder chatItemViewHolder = (ChatItemViewHolder) obj;
                RuntimeChecks.checkNotNullParameter(chatItemViewHolder, "this$0");
                VoicePlaybackAdapter baseAdapter = chatItemViewHolder.baseAdapter;
                // Only a ChatFragment has a copy action bar to close; any other fragment type
                // skips that step and still opens the preview.
                Fragment fragment = baseAdapter.getChatFragment();
                ChatFragment chatFragment = null;
                if (fragment instanceof ChatFragment) {
                    chatFragment = (ChatFragment) fragment;
                }
                if (chatFragment != null) {
                    chatFragment.closeCopyActionbar();
                }
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity, so this branch needs an attached chat screen.
                FragmentActivity activityRequireActivity = baseAdapter.getChatFragment().requireActivity();
                RuntimeChecks.checkNotNullExpressionValue(activityRequireActivity, "requireActivity(...)");
                Chat chat = chatItemViewHolder.currentChat;
                // A click before currentChat is bound ends in throwUninitialized naming the
                // property; the throw null after it keeps this path from continuing.
                if (chat == null) {
                    RuntimeChecks.throwUninitialized("currentChat");
                    throw null;
                }
                ArrayList<String> imagesUrlList = chat.getImageUrls();
                // Only the first image URL is previewed; a null list passes null, and an empty
                // list makes get(0) throw IndexOutOfBoundsException.
                MusicPlayerUtils.showImagePreview(activityRequireActivity, imagesUrlList != null ? imagesUrlList.get(0) : null);
                break;
            case 25:
                SecurityViolationActivity.handleClick((SecurityViolationActivity) obj, view);
                break;
            case 26:
                BotMessageViewHolder botMessageViewHolder = (BotMessageViewHolder) obj;
                RuntimeChecks.checkNotNullParameter(botMessageViewHolder, "this$0");
                // The shown text prefers the cached policy entry for unsupported_link; when that
                // entry is missing or its value is null, the bundled R.string.unsupported_link is
                // used instead.
                Language language = (Language) AppState.policyCache.get("unsupported_link");
                Context context4 = botMessageViewHolder.context;
                String value;
                if (language == null || (value = language.getValue()) == null) {
                    value = context4.getString(R.string.unsupported_link);
                    RuntimeChecks.checkNotNullExpressionValue(value, "getString(...)");
                }
                io.sentry.config.a_2.o0(context4, value);
                break;
            case 27:
                // Runs the captured Action directly; the clicked view is ignored.
                Action action = (Action) obj;
                RuntimeChecks.checkNotNullParameter(action, "$action");
                action.invoke();
                break;
            case 28:
                PayBottomSheet payBottomSheet = (PayBottomSheet) obj;
                RuntimeChecks.checkNotNullParameter(payBottomSheet, "this$0");
                payBottomSheet.dismiss();
                break;
            // Any kind not listed above reaches here; its target must be castable to the type this
            // branch casts to, or a ClassCastException is thrown.
            default:
                com.adivery.sdk.m1.a((com.adivery.sdk.m1) obj, view);
                break;
        }
    }
}
