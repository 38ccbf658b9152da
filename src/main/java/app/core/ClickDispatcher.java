/*
 * Routes a click to one of several behaviours chosen by the kind number fixed at construction, so
 * one listener class serves many screens. The fragment-and-dialog constructor feeds kinds that
 * call static handlers on profile, settings and wake-word fragments. The adapter-and-item
 * constructor feeds kinds that invoke adapter callbacks, toggle voice playback for a chat or open
 * a popup menu. target and arg are stored untyped and cast inside each branch, so the kind must
 * match the objects passed in or the cast throws ClassCastException. The voice branches share
 * static player state in VoicePlayer and PlayerHolder and pending flags on the playback adapter.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.search.ChatSearchResponse;
import com.ixnevia.zigap.model.share.ShareModel;
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem;
import com.ixnevia.zigap.ui.login.profile.PrivacySecurityFragment;
import com.ixnevia.zigap.ui.login.profile.ProfileFragment;
import com.ixnevia.zigap.ui.login.profile.SettingFragment;
import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment;
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 11 are explicit, and any other value falls to the
     * wake-word holder branch that passes the chat to the adapter callback.
     */
    public final int kind;

    /**
     * Object acted on, depending on kind: a fragment, an item such as a Chat, or a wrapped click
     * listener.
     */
    public final Object target;

    /**
     * Companion object that the branch casts to: a dialog, adapter, view holder or snackbar.
     */
    public final Object arg;

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                PrivacySecurityFragment.onDeleteAccountConfirmClick((Dialog) arg, (PrivacySecurityFragment) target, view);
                return;
            case 1:
                ProfileFragment.confirmDeleteAccount((Dialog) arg, (ProfileFragment) target, view);
                return;
            case 2: {
                SearchHistoryAdapter adapter = (SearchHistoryAdapter) arg;
                // checkNotNullParameter throws when the value is null, so a missing adapter or
                // item fails here instead of deeper in the callback.
                Intrinsics.checkNotNullParameter(adapter, "");
                ChatSearchResponse item = (ChatSearchResponse) target;
                Intrinsics.checkNotNullParameter(item, "");
                adapter.clickListener.invoke(item);
                return;
            }
            case 3:
                SettingFragment.onGoToSettingsClick((SettingFragment) target, (Dialog) arg, view);
                return;
            case 4: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) arg;
                Intrinsics.checkNotNullParameter(adapter, "");
                ShareModel item = (ShareModel) target;
                Intrinsics.checkNotNullParameter(item, "");
                Function1 drawLambda;
                // The callback may be unset; the click then does nothing.
                if ((drawLambda = adapter.listener) != null) {
                    drawLambda.invoke(item);
                }
                return;
            }
            case 5: {
                Snackbar snackbar = (Snackbar) arg;
                // getClass() acts as a null check on the snackbar; it is dismissed only after the
                // wrapped listener has returned.
                snackbar.getClass();
                ((View.OnClickListener) target).onClick(view);
                snackbar.dismiss();
                return;
            }
            case 6: {
                ChatMessageViewHolder2 holder = (ChatMessageViewHolder2) arg;
                Intrinsics.checkNotNullParameter(holder, "");
                Chat chat = (Chat) target;
                Intrinsics.checkNotNullParameter(chat, "");
                // Toggle: a click while any voice is playing stops it, otherwise it starts this
                // chat's voices.
                boolean playing = VoicePlayer.playing;
                MusicPlayerViewModel musicPlayerViewModel = holder.playerViewModel;
                VoicePlaybackAdapter voicePlaybackAdapter = holder.adapter;
                if (playing) {
                    VoicePlayer.release();
                    voicePlaybackAdapter.stopPlayback();
                    // Redraws the row that was playing so its play state is shown as stopped.
                    voicePlaybackAdapter.notifyItemChanged(voicePlaybackAdapter.playingPosition);
                    // The two pending flags record which other player the start branch paused.
                    // Stopping follows up on exactly those, with maybeShowAd or resumePlayback,
                    // and then clears both so a later stop does neither.
                    if (voicePlaybackAdapter.pendingDownload) {
                        musicPlayerViewModel.maybeShowAd();
                    }
                    if (voicePlaybackAdapter.pendingExport) {
                        Context context = PlayerHolder.context;
                        PlayerHolder.resumePlayback();
                    }
                    voicePlaybackAdapter.pendingDownload = false;
                    voicePlaybackAdapter.pendingExport = false;
                } else {
                    // Before starting, the loading view model and the PlayerHolder player are
                    // paused if active, and each pause is recorded in its flag for the stop
                    // branch.
                    if (((Boolean) musicPlayerViewModel.loadingState.state.getValue()).booleanValue()) {
                        musicPlayerViewModel.pause();
                        voicePlaybackAdapter.pendingDownload = true;
                    }
                    Context context = PlayerHolder.context;
                    if (PlayerHolder.isPlaying()) {
                        PlayerHolder.pausePlayback();
                        voicePlaybackAdapter.pendingExport = true;
                    }
                    // A non-empty voice list takes precedence; the single voice string is used
                    // only when the list is null or empty.
                    List<ChatVoiceItem> voices = chat.getVoices();
                    if (voices != null && !voices.isEmpty()) {
                        // Every voice part needs a link before anything is played
                        for (ChatVoiceItem voiceItem : voices) {
                            String link = voiceItem.getLink();
                            // One null or empty link aborts the whole list: a short toast is shown
                            // and resumePaused gets the adapter and view model before returning.
                            if (link == null || link.length() == 0) {
                                Toast.makeText(holder.context, "برخی از فایل‌های صوتی در دسترس نیستند", 0).show();
                                ChatActionClickListener2.resumePaused(voicePlaybackAdapter, musicPlayerViewModel);
                                return;
                            }
                        }
                        // Unlike kind 8, every item of the sorted list is played, with no check of
                        // order numbers.
                        List<ChatVoiceItem> sorted = CollectionsKt.sortedWith(voices, new OrderComparator(17));
                        if (!sorted.isEmpty()) {
                            ArrayList<ChatVoiceItem> arrayList = new ArrayList<>();
                            for (ChatVoiceItem voiceItem : sorted) {
                                arrayList.add(voiceItem);
                            }
                            // The binding adapter position tells the playback adapter which row
                            // owns the list.
                            voicePlaybackAdapter.playVoiceList(holder.getBindingAdapterPosition(), arrayList);
                        }
                    } else {
                        String voice = chat.getVoice();
                        if (voice != null && voice.length() > 0) {
                            // If a voice is playing or the view model is still loading, the click
                            // stops both and redraws the playing row instead of starting this
                            // voice.
                            if (!VoicePlayer.playing && !((Boolean) musicPlayerViewModel.loadingState.state.getValue()).booleanValue()) {
                                voicePlaybackAdapter.playVoice(holder.getBindingAdapterPosition(), voice);
                            } else {
                                VoicePlayer.release();
                                musicPlayerViewModel.pause();
                                voicePlaybackAdapter.notifyItemChanged(voicePlaybackAdapter.playingPosition);
                            }
                        }
                    }
                }
                return;
            }
            case 7:
                UpdateProfileFragment.onAvatarDialogCancelClick((UpdateProfileFragment) target, (Dialog) arg, view);
                return;
            case 8: {
                ChatVoiceViewHolder holder = (ChatVoiceViewHolder) arg;
                Intrinsics.checkNotNullParameter(holder, "");
                Chat chat = (Chat) target;
                Intrinsics.checkNotNullParameter(chat, "");
                // Same toggle as kind 6 for ChatVoiceViewHolder; it differs in which parts of a
                // list are played and in the single-voice check.
                boolean playing = VoicePlayer.playing;
                MusicPlayerViewModel musicPlayerViewModel = holder.playerViewModel;
                VoicePlaybackAdapter baseAdapter = holder.baseAdapter;
                if (playing) {
                    VoicePlayer.release();
                    baseAdapter.stopPlayback();
                    baseAdapter.notifyItemChanged(baseAdapter.playingPosition);
                    if (baseAdapter.pendingDownload) {
                        musicPlayerViewModel.maybeShowAd();
                    }
                    if (baseAdapter.pendingExport) {
                        Context context = PlayerHolder.context;
                        PlayerHolder.resumePlayback();
                    }
                    baseAdapter.pendingDownload = false;
                    baseAdapter.pendingExport = false;
                } else {
                    if (((Boolean) musicPlayerViewModel.loadingState.state.getValue()).booleanValue()) {
                        musicPlayerViewModel.pause();
                        baseAdapter.pendingDownload = true;
                    }
                    Context context = PlayerHolder.context;
                    if (PlayerHolder.isPlaying()) {
                        PlayerHolder.pausePlayback();
                        baseAdapter.pendingExport = true;
                    }
                    List<ChatVoiceItem> voices2 = chat.getVoices();
                    if (voices2 != null && !voices2.isEmpty()) {
                        // Every voice part needs a link before anything is played
                        for (ChatVoiceItem voiceItem : voices2) {
                            String link2 = voiceItem.getLink();
                            if (link2 == null || link2.length() == 0) {
                                Toast.makeText(holder.context, "برخی از فایل‌های صوتی در دسترس نیستند", 0).show();
                                ChatActionClickListener2.resumePaused(baseAdapter, musicPlayerViewModel);
                                return;
                            }
                        }
                        List<ChatVoiceItem> sorted2 = CollectionsKt.sortedWith(voices2, new OrderComparator(23));
                        if (!sorted2.isEmpty()) {
                            // The run must start at order 1; when the first sorted part has a null
                            // or other order, nothing plays and resumePaused runs instead.
                            ChatVoiceItem chatVoiceItem = (ChatVoiceItem) CollectionsKt.first(sorted2);
                            Integer order = chatVoiceItem.getOrder();
                            if (order != null && order.intValue() == 1) {
                                // Only the unbroken run of parts numbered 1, 2, 3, ... is played
                                ArrayList<ChatVoiceItem> arrayList2 = new ArrayList<>();
                                // Example: orders 1, 2, 4, 5 play parts 1 and 2, because 4 is not
                                // the expected 3; orders 1, 1 play only the first, since the
                                // second is checked against 2.
                                int expectedOrder = 1;
                                for (ChatVoiceItem chatVoiceItem2 : sorted2) {
                                    Integer order3 = chatVoiceItem2.getOrder();
                                    if (order3 == null || order3.intValue() != expectedOrder) {
                                        break;
                                    }
                                    arrayList2.add(chatVoiceItem2);
                                    expectedOrder++;
                                }
                                baseAdapter.playVoiceList(holder.getBindingAdapterPosition(), arrayList2);
                                return;
                            }
                        }
                        // Reached when the first sorted part is not numbered 1.
                        ChatActionClickListener2.resumePaused(baseAdapter, musicPlayerViewModel);
                    } else {
                        String voice = chat.getVoice();
                        if (voice != null && voice.length() > 0) {
                            // Only VoicePlayer state decides here; unlike kind 6, the view model's
                            // loading state is not consulted.
                            if (VoicePlayer.playing) {
                                VoicePlayer.release();
                                baseAdapter.notifyItemChanged(baseAdapter.playingPosition);
                            } else {
                                baseAdapter.playVoice(holder.getBindingAdapterPosition(), voice);
                            }
                        }
                    }
                }
                return;
            }
            case 9: {
                VoiceChatViewHolder holder = (VoiceChatViewHolder) arg;
                Intrinsics.checkNotNullParameter(holder, "");
                BaseViewHolder holder2 = (BaseViewHolder) target;
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                // Rebinding happens only while the holder's adapter is muted; otherwise the click
                // is ignored.
                if (holder.baseAdapter.muted) {
                    Chat chat2 = holder.currentChat;
                    if (chat2 == null) {
                        // A currentChat that was never assigned throws
                        // UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("currentChat");
                        throw null;
                    }
                    VoicePlaybackAdapter.bindHolder(holder2, chat2);
                }
                return;
            }
            case 10: {
                VoiceMenuViewHolder holder = (VoiceMenuViewHolder) arg;
                Intrinsics.checkNotNullParameter(holder, "");
                VoiceHistoryItem item2 = (VoiceHistoryItem) target;
                Intrinsics.checkNotNullParameter(item2, "");
                Intrinsics.checkNotNull(view);
                // Inflates a fresh menu on every click and stores the PopupWindow on the holder,
                // replacing any earlier one.
                View view2 = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_popup_voice_menu, null);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the width is 160 dp in pixels; the
                // height -2 is WRAP_CONTENT, and true makes the popup focusable.
                int applyDimension = (int) TypedValue.applyDimension(1, 160.0f, view.getResources().getDisplayMetrics());
                PopupWindow popupWindow = new PopupWindow(view2, applyDimension, -2, true);
                holder.popup = popupWindow;
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setElevation(16.0f);
                popupWindow.setOutsideTouchable(true);
                // All four menu entries get a VoiceMenuClickListener with the same popup, callback
                // and item, told apart by the index 0 to 3.
                MediaPlaybackService mediaPlaybackService = holder.menuCallback;
                ((TextView) view2.findViewById(R.id.menuEdit)).setOnClickListener(new VoiceMenuClickListener(popupWindow, mediaPlaybackService, item2, 0));
                ((TextView) view2.findViewById(R.id.menuDelete)).setOnClickListener(new VoiceMenuClickListener(popupWindow, mediaPlaybackService, item2, 1));
                ((TextView) view2.findViewById(R.id.menuShare)).setOnClickListener(new VoiceMenuClickListener(popupWindow, mediaPlaybackService, item2, 2));
                ((TextView) view2.findViewById(R.id.menuDownload)).setOnClickListener(new VoiceMenuClickListener(popupWindow, mediaPlaybackService, item2, 3));
                // Measures the content at exactly the popup width and with unbounded height, so
                // its height is known before placement.
                view2.measure(View.MeasureSpec.makeMeasureSpec(applyDimension, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                int measuredHeight = view2.getMeasuredHeight();
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                int i = iArr[1];
                int i2 = iArr[0];
                // Pixels between the anchor's bottom edge and the bottom of the screen.
                int i3 = view.getResources().getDisplayMetrics().heightPixels - i - view.getHeight();
                // Example: on a 2000 px screen, an anchor with top 1800 and height 100 leaves 100
                // px below; a 300 px menu needs 320, so y becomes 1800 - 300 = 1500, above the
                // anchor.
                int needed = measuredHeight + 20;
                // Above the anchor when the room below is too small, else below it
                int y = i3 < needed && i > needed || i3 < needed ? i - measuredHeight : i + view.getHeight();
                // Shifts the popup 40 px left of the anchor; gravity 0 makes x and y absolute
                // screen coordinates.
                i2 -= 40;
                popupWindow.showAtLocation(view, 0, i2, y);
                return;
            }
            case 11:
                WakeWordBottomSheetFragment.onGoToSettingsClick((WakeWordBottomSheetFragment) target, (Dialog) arg, view);
                return;
            default: {
                WakeWordViewHolder holder = (WakeWordViewHolder) arg;
                Intrinsics.checkNotNullParameter(holder, "");
                Chat chat3 = (Chat) target;
                Intrinsics.checkNotNullParameter(chat3, "");
                Function1 drawLambda;
                if ((drawLambda = holder.baseAdapter.adapter) != null) {
                    drawLambda.invoke(chat3);
                }
                return;
            }
        }
    }

    /**
     * Fragment-and-dialog kinds 0, 1, 3, 7 and 11: the fragment becomes target and the dialog
     * becomes arg.
     */
    public ClickDispatcher(androidx.fragment.app.Fragment fragment, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.arg = dialog;
    }

    /**
     * The adapter or holder goes to arg and the item to target, the reverse of the parameter
     * order.
     */
    public ClickDispatcher(Object adapter, int kind, Object item) {
        this.kind = kind;
        this.arg = adapter;
        this.target = item;
    }

}
