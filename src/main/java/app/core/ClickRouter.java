/*
 * Sends a click from many different views to one of thirty branches, chosen by an integer kind
 * that is fixed when the listener is built. Each listener holds two values, a target and an
 * argument, and each branch casts them to the types its creator passed. A branch then does one of
 * three things: it forwards to a static fragment handler, it hands the bound item to an adapter or
 * holder callback, or it runs its own logic. That inline logic covers voice playback toggling,
 * hiding the keyboard, finishing a session-switch dialog, and building a transaction description
 * bottom sheet with speech input. Several branches read global playback state from
 * VoicePlayer.playing, PlayerHolder and AppState.setting, so the result of a click depends on what
 * is already playing or loading.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.calltoaction.Cta;
import com.ixnevia.zigap.model.charge.ChargeCart;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.Contact;
import com.ixnevia.zigap.model.chat.Location;
import com.ixnevia.zigap.model.contact.ContactPhoneNumber;
import com.ixnevia.zigap.model.operator.ResponseOperators;
import com.ixnevia.zigap.model.privacy.ActiveSessionResponse;
import com.ixnevia.zigap.model.sessions.SessionDataItem;
import com.ixnevia.zigap.model.setting.AsrConfig;
import com.ixnevia.zigap.model.setting.Setting;
import com.ixnevia.zigap.ui.c2c.CardToCardFragment;
import com.ixnevia.zigap.ui.card.origin.AddCardFragment;
import com.ixnevia.zigap.ui.contacts.AddContactFragment;
import com.ixnevia.zigap.ui.login.password.PasswordDashboardFragment;
import com.ixnevia.zigap.ui.login.profile.ConnectedDevicesFragment;
import com.ixnevia.zigap.ui.main.MainViewModel;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

/**
 * Instances never change after construction, and onClick only switches on kind. Each kind value
 * must therefore always be paired with the target and argument types its branch casts to, or the
 * click throws ClassCastException.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own case, and every other value,
     * negative ones included, falls to the default phone-number branch.
     */
    public final int kind;
    /**
     * First captured value, cast per branch; for most kinds it is the adapter, holder, fragment or
     * context that owns the clicked view.
     */
    public final Object target;
    /**
     * Second captured value, usually the bound item, a holder or a dialog. Kinds 8, 15 and 26
     * tolerate null here; the other branches pass it to a null check or straight into a call.
     */
    public final Object argument;

    /**
     * Parameters arrive as target, kind, argument, which is not the field order, so callers must
     * keep kind in the middle position.
     */
    public ClickRouter(Object target, int kind, Object argument) {
        this.kind     = kind;
        this.target   = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Copies the fields to locals once; each branch then casts them to its own types.
        int i = this.kind;
        Object argA = this.target;
        Object argB   = this.argument;
        switch (i) {
            case 0: {
                MusicChatViewHolder holder = (MusicChatViewHolder) argA;
                // Every branch that null-checks its values passes them to checkNotNullParameter
                // under fixed labels before any other use.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                BaseViewHolder baseViewHolder = (BaseViewHolder) argB;
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                // The holder is rebound with its chat only while the adapter's muted flag is set;
                // otherwise the click has no effect.
                if (holder.adapter.muted) {
                    Chat chat = holder.chat;
                    // An unset chat is reported under the name currentChat, and the throw null
                    // after it ensures nothing further in this branch runs.
                    if (chat == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentChat");
                        throw null;
                    }
                    VoicePlaybackAdapter.bindHolder(baseViewHolder, chat);
                    return;
                }
                return;
            }
            case 1: {
                // Kinds 1, 2, 3, 10, 11, 14 and 28 forward to static fragment handlers, passing
                // both captured values plus the clicked view. Kind 10 is the one that passes the
                // TextView first and the fragment second.
                AddCardFragment.onDialogActionClick((AddCardFragment) argA, (AppDialog) argB, view);
                return;
            }
            case 2: {
                AddContactFragment.onPermissionIconClick((AddContactFragment) argA, (AppCompatImageView) argB, view);
                return;
            }
            case 3: {
                AddContactFragment.onActionViewClick((AddContactFragment) argA, (View) argB, view);
                return;
            }
            case 4: {
                TrackListAdapter adapter = (TrackListAdapter) argA;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                IconViewHolder holder2 = (IconViewHolder) argB;
                Intrinsics.checkNotNullParameter(holder2, "this$1");

                // Reads the item at the holder's current binding position and hands it to the
                // adapter's listener. This kind has no -1 check, so the position must index items
                // when the click arrives.
                int pos = holder2.bindingPosition();
                Object model = ((List) adapter.items).get(pos);
                ((Function1) adapter.listener).invoke(model);
                return;
            }
            case 5: {
                ListAdapterBase adapter = (ListAdapterBase) argA;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ItemHolder holder = (ItemHolder) argB;
                Intrinsics.checkNotNullParameter(holder, "this$1");

                // The item is taken from source at the holder's position. That same position and
                // the clicked view's id then go to onItemAction, so one handler can tell apart
                // several clickable views in the same row.
                Object itemData = ((ArrayList) adapter.source).get(holder.position());
                int bindingPosition = holder.position();

                int viewId = view.getId();
                // While the owner's busy flag is set, clicks are dropped, not queued.
                if (!((BaseFragment3) adapter.items).busy) {
                    ((BaseFragment3) adapter.items).onItemAction(bindingPosition, viewId, itemData);
                    return;
                }
                return;
            }
            case 6: {
                CallToActionAdapter adapter = (CallToActionAdapter) argA;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Cta cta = (Cta) argB;
                Intrinsics.checkNotNullParameter(cta, "$item");

                // The callback is optional; a null onCtaClick makes the click do nothing.
                Function1 onCtaClick = adapter.config.onCtaClick;
                if (onCtaClick != null) {
                    onCtaClick.invoke(cta);
                }
                return;
            }
            case 7: {
                CardHolder holder = (CardHolder) argA;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                CardBottomSheetAdapter adapter = (CardBottomSheetAdapter) argB;
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int position = holder.bindingPosition();
                // A position of -1 is skipped, so cards is never indexed with it and the listener
                // is not called.
                if (position != -1) {
                    Object arg = adapter.cards.get(position);
                    adapter.listener.invoke(arg);
                }
                return;
            }
            case 8: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) argA;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Kinds 8, 15 and 26 share MultiTypeAdapter.listener and differ only in the item
                // type cast from argument. A missing listener or a null item makes the click a
                // no-op.
                Function1 onCardClickListener = adapter.listener;
                if (onCardClickListener != null) {
                    ChargeCart cart = (ChargeCart) argB;
                    if (cart != null) {
                        onCardClickListener.invoke(cart);
                    }
                }
                return;
            }
            case 9: {
                ChatMessageHolder messageHolder = (ChatMessageHolder) argB;
                Intrinsics.checkNotNullParameter(messageHolder, "this$0");
                Context context = (Context) argA;

                // getSystemService may return null or another type, so the instanceof test yields
                // null instead of a cast failure, and the keyboard step is then skipped.
                Object serviceObj = context.getSystemService("input_method");
                InputMethodManager imm = (serviceObj instanceof InputMethodManager) ? (InputMethodManager) serviceObj : null;
                if (imm != null) {
                    // The window token comes from the holder's edit text, so the keyboard is
                    // hidden for the window that field belongs to.
                    imm.hideSoftInputFromWindow(messageHolder.editText.getWindowToken(), 0);
                }

                VoicePlaybackAdapter adapter = messageHolder.adapter;
                // ChatAdapter2 is tested first, so an adapter matching both types takes the
                // clearEditingChat path. A ChatAdapter instead has stopped set to null and then
                // refresh called, in that order. Any other adapter type gets no clearing.
                if (adapter instanceof ChatAdapter2) {
                    ((ChatAdapter2) adapter).clearEditingChat();
                } else if (adapter instanceof ChatAdapter) {
                    ChatAdapter chatAdapter = (ChatAdapter) adapter;
                    chatAdapter.stopped = null;
                    chatAdapter.refresh();
                }
                return;
            }
            case 10: {
                ChatFragment.onSuggestionClick((TextView) argA, (ChatFragment) argB, view);
                return;
            }
            case 11: {
                ChatFragment.onScrollButtonClick((ChatFragment) argA, (RecyclerView) argB, view);
                return;
            }
            case 12: {
                // Callback and session are both captured when the listener is built, so the
                // callback receives that captured session and no position lookup takes place.
                Function1 onSessionClick = (Function1) argA;
                Intrinsics.checkNotNullParameter(onSessionClick, "$onSessionClick");
                SessionDataItem session = (SessionDataItem) argB;
                Intrinsics.checkNotNullParameter(session, "$session");
                onSessionClick.invoke(session);
                return;
            }
            case 13: {
                DeviceClickHolder holder = (DeviceClickHolder) argA;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ActiveSessionResponse device = (ActiveSessionResponse) argB;
                Intrinsics.checkNotNullParameter(device, "$device");
                // As with kind 12, the callback gets the device captured at construction, not one
                // read from a list by position.
                holder.onDeviceClick.invoke(device);
                return;
            }
            case 14: {
                ConnectedDevicesFragment.onSheetConfirmClick((ConnectedDevicesFragment) argA, (AppBottomSheetDialog) argB, view);
                return;
            }
            case 15: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) argA;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function1 onCardClickListener = adapter.listener;
                if (onCardClickListener != null) {
                    Contact item = (Contact) argB;
                    if (item != null) {
                        onCardClickListener.invoke(item);
                    }
                }
                return;
            }
            case 16: {
                ChatMessageViewHolder that = (ChatMessageViewHolder) argA;
                Intrinsics.checkNotNullParameter(that, "this$0");
                Chat chat = (Chat) argB;
                Intrinsics.checkNotNullParameter(chat, "$chat");

                // invalid becomes true at the first voice item without a link and is not reset in
                // this branch.
                boolean invalid = false;
                // A click while VoicePlayer is playing acts as stop. It releases the player and
                // stops and resets the adapter's playing item. It then acts on each flag the start
                // branch may have set and clears both, so a later stop does not repeat those
                // steps.
                if (VoicePlayer.playing) {
                    VoicePlayer.release();
                    that.adapter.stopPlayback();
                    that.adapter.resetPlayingItem(that.adapter.playingPosition);
                    if (that.adapter.pendingDownload) {
                        that.playerViewModel.maybeShowAd();
                    }
                    if (that.adapter.pendingExport) {
                        PlayerHolder.resumePlayback();
                    }
                    that.adapter.pendingDownload = false;
                    that.adapter.pendingExport = false;
                } else {
                    // Before a voice starts, other audio is paused. A loading player view model
                    // sets pendingDownload and a playing PlayerHolder sets pendingExport; the stop
                    // branch above reads these flags on a later click.
                    if (((Boolean) that.playerViewModel.loadingState.state.getValue()).booleanValue()) {
                        that.playerViewModel.pause();
                        that.adapter.pendingDownload = true;
                    }
                    if (PlayerHolder.isPlaying()) {
                        PlayerHolder.pausePlayback();
                        that.adapter.pendingExport = true;
                    }

                    List<ChatVoiceItem> list = chat.getVoices();
                    // A chat without a voice list falls back to its single voice string. A null or
                    // empty string ends the click with only the pauses above applied.
                    if (list == null || list.isEmpty()) {
                        String voice = chat.getVoice();
                        if (voice != null && voice.length() > 0) {
                            // VoicePlayer.playing is already false on this path, so canPlay turns
                            // on the loading state read again after the pause above. If it is
                            // still loading, the player is released and the playing item is reset
                            // instead of playing.
                            boolean canPlay = !VoicePlayer.playing && !((Boolean) that.playerViewModel.loadingState.state.getValue()).booleanValue();
                            if (canPlay) {
                                that.adapter.playVoice(that.bindingPosition(), voice);
                            } else {
                                VoicePlayer.release();
                                that.playerViewModel.pause();
                                that.adapter.resetPlayingItem(that.adapter.playingPosition);
                            }
                        }
                    } else {
                        // Any item with a null or empty link aborts the whole list: the toast is
                        // shown once and nothing plays. The pauses and flags set above are left as
                        // they are.
                        Iterator<ChatVoiceItem> it = list.iterator();
                        while (it.hasNext()) {
                            String link = it.next().getLink();
                            if (link == null || link.length() == 0) {
                                invalid = true;
                            }
                            if (invalid) {
                                Toast.makeText(that.context, "\u0628\u0631\u062e\u06cc \u0627\u0632 \u0641\u0627\u06cc\u0644\u200c\u0647\u0627\u06cc \u0635\u0648\u062a\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u0646\u062f", 0).show();
                                return;
                            }
                        }
                        // The sorted copy is passed in string form to r.c before the order checks.
                        List list2 = CollectionsKt.sortedWith(list, new Comparator2(23));
                        if (!list2.isEmpty()) {
                            String message = String.valueOf(list2);
                            io.sentry.android.core.r.c("5959", message);
                            ChatVoiceItem firstItem = (ChatVoiceItem) CollectionsKt.first(list2);
                            Integer expectedOrder = firstItem.getOrder();
                            // Playback needs the first sorted item to have order 1; a missing or
                            // different first order plays nothing.
                            boolean isOrderValid = expectedOrder != null && expectedOrder.intValue() == 1;
                            if (isOrderValid) {
                                ArrayList arrayList = new ArrayList<>();
                                int expected = 1;
                                // Collects the leading run whose orders count up from 1 without
                                // gaps and stops at the first break. For example, sorted orders 1,
                                // 2, 3, 5 yield three items, and everything from 5 onward is
                                // dropped. A list whose first order is 1 always yields at least
                                // one item.
                                for (Object it2 : list2) {
                                    Integer order = ((ChatVoiceItem) it2).getOrder();
                                    if (order == null || order.intValue() != expected) {
                                        break;
                                    }
                                    arrayList.add(it2);
                                    expected++;
                                }
                                that.adapter.playVoiceList(that.bindingPosition(), arrayList);
                            }
                        }
                    }
                }
                return;
            }
            case 17: {
                String mode = (String) argA;
                SwitchSessionDialog dialog2 = (SwitchSessionDialog) argB;
                Intrinsics.checkNotNullParameter(mode, "$mode");
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                CardToCardFragment targetFragment;
                // Only the exact string mode_new_chat takes the new-chat path; any other mode
                // sends the confirmation result.
                if (Intrinsics.areEqual(mode, "mode_new_chat")) {
                    final androidx.fragment.app.Fragment parent = dialog2.getParentFragment();
                    // The CardToCardFragment is first sought as the dialog's parent fragment.
                    // Failing that, it is sought as the fragment in R.id.container_fragment of the
                    // hosting activity. If neither is found, no chat starts, but the dialog still
                    // closes.
                    targetFragment = parent instanceof CardToCardFragment ? (CardToCardFragment) parent : null;

                    if (targetFragment == null) {
                        // Try Activity
                        androidx.fragment.app.FragmentActivity activity = dialog2.getActivity();
                        androidx.fragment.app.Fragment container = null;
                        if (activity != null) {
                            final androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            if (fragmentManager != null) {
                                container = fragmentManager.findFragmentById(R.id.container_fragment);
                            }
                        }
                        targetFragment = container instanceof CardToCardFragment ? (CardToCardFragment) container : null;
                    }

                    if (targetFragment != null) {
                        targetFragment.startNewSecureChat();
                    }
                } else {
                    // CONFIRMED set to true is posted under REQUEST_SWITCH_SESSION on the parent
                    // fragment manager, so only a listener registered there for that key receives
                    // it.
                    Bundle result = Utils2.bundleOf(new Pair3("CONFIRMED", Boolean.TRUE));
                    dialog2.getParentFragmentManager().setFragmentResult("REQUEST_SWITCH_SESSION", result);
                }

                // Dismissal runs on both paths and comes after the action, so the parent fragment
                // and activity are still reachable when they are looked up.
                dialog2.dismiss();
                return;
            }
            case 18: {
                TransactionViewHolder that = (TransactionViewHolder) argA;
                Intrinsics.checkNotNullParameter(that, "this$0");
                Chat chat = (Chat) argB;
                Intrinsics.checkNotNullParameter(chat, "$chat");

                // Each click builds and shows a new bottom sheet for editing the description, with
                // optional speech input; every object it needs is created here and handed to
                // listeners.
                AppBottomSheetDialog sheet = new AppBottomSheetDialog(that.activity);
                Window bottomSheetWindow = sheet.getWindow();
                if (bottomSheetWindow != null) {
                    bottomSheetWindow.setSoftInputMode(16);
                }
                // The layout is inflated without a parent and set as the sheet's content; the four
                // views below are then found in it by id.
                View inflate = that.activity.getLayoutInflater().inflate(R.layout.layout_information_factor_bottom_sheet, (android.view.ViewGroup) null);
                sheet.setContentView(inflate);
                sheet.setOnShowListener(new BottomSheetShowListener(0));

                EditText editText = (EditText) inflate.findViewById(R.id.et_text_content);
                MaterialButton btnAdd = (MaterialButton) inflate.findViewById(R.id.btn_add_information);
                FrameLayout btnSpeech = (FrameLayout) inflate.findViewById(R.id.btn_speech_to_text);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_char_count);

                // A view model is resolved only when the activity is a FragmentActivity. Otherwise
                // parentViewModel stays null, the three coroutines below never start, and null is
                // what the watcher, touch listener and dismiss listener receive.
                androidx.fragment.app.FragmentActivity owner = that.activity instanceof androidx.fragment.app.FragmentActivity ? (androidx.fragment.app.FragmentActivity) that.activity : null;
                MainViewModel parentViewModel;
                if (owner != null) {
                    androidx.lifecycle.ViewModelStore viewModelStore = owner.getViewModelStore();
                    androidx.lifecycle.ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
                    androidx.lifecycle.viewmodel.CreationExtras creationExtras = owner.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullParameter(viewModelStore, "store");
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    Intrinsics.checkNotNullParameter(creationExtras, "defaultCreationExtras");
                    // The lookup key takes the form ViewModelProvider uses for its default key,
                    // joined with MainViewModel's qualified name. A class without a qualified name
                    // is rejected before any lookup.
                    ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factory, creationExtras);
                    KotlinClassInfo modelClass = KotlinReflection.getOrCreateKotlinClass(MainViewModel.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    parentViewModel = (MainViewModel) resolver.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    parentViewModel = null;
                }

                // These mutable holders are shared by the watcher, the recognition listener, the
                // coroutines and the touch and dismiss listeners, so a value one of them sets is
                // seen by the others. Only voiceInputText and previousText are given a starting
                // value here, the empty string.
                final GenderHolder speechRecognizer = new GenderHolder();
                final BoolRef isHolding = new BoolRef();
                final BoolRef startedListening = new BoolRef();
                final GenderHolder partialResultText = new GenderHolder();
                final GenderHolder voiceInputText = new GenderHolder();
                voiceInputText.value = "";
                final GenderHolder previousText = new GenderHolder();
                previousText.value = "";
                final BoolRef hasReceivedEmptyPartial = new BoolRef();
                final GenderHolder pendingRelease = new GenderHolder();

                final CoroutineScope coroutineScope;

                CoroutineContextElement mainDispatcher = CoroutineDispatchers.main;
                DispatcherContext ioDispatcher = IoDispatcher.instance;
                ImmediateDeferred immediateDispatcher = ChecksKt.immediate();
                ioDispatcher.getClass();
                // The scope all sheet coroutines run in is created from the IO dispatcher combined
                // with the immediate element.
                coroutineScope = StateFlowFactory.create(ClientStream.combine(ioDispatcher, immediateDispatcher));

                // The TranscriptDiffer receives the scope and a lambda holding the edit text. Only
                // AsrResultCollector and AsrListeningCoroutine are given it.
                final TranscriptDiffer voiceStateManager = new TranscriptDiffer(coroutineScope, new SwitchLambda2(20, editText));
                AsrConfig asrConfig;
                Setting setting = AppState.setting;
                boolean asrActive = false;
                // The speech button is shown only when a setting exists, has an ASR config and
                // that config is active; otherwise it is hidden.
                if (setting != null && (asrConfig = setting.getAsrConfig()) != null && asrConfig.isActive()) {
                    asrActive = true;
                }
                btnSpeech.setVisibility((asrActive ? 0 : 8));

                TextView descriptionView = that.description;
                // When the holder's description is visible, its text fills the field and becomes
                // previousText. This runs before the watcher is attached, so the prefill never
                // reaches the watcher.
                if (descriptionView.getVisibility() == 0) {
                    editText.setText(descriptionView.getText());
                    previousText.value = descriptionView.getText().toString();
                }

                // The counter view and add button are set up once from the current text, with the
                // constant 2000 as an argument; later edits reach them through the watcher.
                TransactionViewHolder.updateCharacterCounter(
                        textView,
                        that,
                        2000,
                        btnAdd,
                        editText.getText().toString()
                );

                editText.addTextChangedListener(
                        new CharCounterWatcher(
                                parentViewModel,
                                isHolding,
                                previousText,
                                textView,
                                that,
                                btnAdd
                        )
                );

                // The recognizer is created only when the device reports recognition as available.
                // Otherwise the holder stays unset when the touch and dismiss listeners receive
                // it. A null recognizer also gets no recognition listener.
                if (SpeechRecognizer.isRecognitionAvailable(that.activity)) {
                    SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(that.activity);
                    speechRecognizer.value = recognizer;

                    if (recognizer != null) {
                        recognizer.setRecognitionListener(new SpeechRecognitionListener(
                                isHolding,
                                startedListening,
                                partialResultText,
                                btnSpeech,
                                voiceInputText,
                                editText
                        ));
                    }

                }

                if (parentViewModel != null) {

                    // The three coroutines start only when a view model exists. The first two
                    // share the TranscriptDiffer and previousText, while PulseAnimationCollector
                    // works only with the partial text and the speech button.
                    AppUtils.startCoroutine(coroutineScope, null, null, new AsrResultCollector(
                            parentViewModel,
                            previousText,
                            voiceStateManager,
                            null
                    ), 3);

                    AppUtils.startCoroutine(coroutineScope, null, null, new AsrListeningCoroutine(
                            parentViewModel,
                            startedListening,
                            voiceStateManager,
                            previousText,
                            isHolding,
                            editText,
                            partialResultText,
                            btnSpeech,
                            null
                    ), 3);

                    AppUtils.startCoroutine(coroutineScope, null, null, new PulseAnimationCollector(
                            parentViewModel,
                            partialResultText,
                            btnSpeech,
                            null
                    ), 3);
                }

                // The touch listener receives every shared holder plus the scope, the recognizer
                // holder and the view model, so it sees the same state the recognition listener
                // and coroutines update.
                btnSpeech.setOnTouchListener(new SpeechTouchListener(
                        hasReceivedEmptyPartial,
                        pendingRelease,
                        coroutineScope,
                        startedListening,
                        that,
                        previousText,
                        editText,
                        parentViewModel,
                        speechRecognizer,
                        voiceInputText,
                        isHolding,
                        partialResultText,
                        btnSpeech
                ));

                // The add button's listener gets the edit text, the holder, the captured chat and
                // the sheet, with selector 3.
                btnAdd.setOnClickListener(new ClickActionListener2(
                        editText,
                        that,
                        chat,
                        sheet,
                        3
                ));

                // The dismiss listener receives the scope, the recognizer holder and the view
                // model, the objects created or resolved for this sheet.
                sheet.setOnDismissListener(new SheetDismissListener(
                        coroutineScope,
                        speechRecognizer,
                        parentViewModel
                ));

                // The sheet is shown only after all its listeners are attached, so none of them
                // can be missing when the sheet first appears.
                sheet.show();
                return;
            }
            case 19: {
                // Same flow as kind 5, including the busy guard and the view id passed to
                // onItemAction, but for SelectableAdapter and SelectableHolder.
                SelectableAdapter baseAdapter = (SelectableAdapter) argA;
                Intrinsics.checkNotNullParameter(baseAdapter, "this$0");
                SelectableHolder holder2 = (SelectableHolder) argB;
                Intrinsics.checkNotNullParameter(holder2, "this$1");

                Object itemModel = ((ArrayList) baseAdapter.source).get(holder2.position());
                int bindingPosition = holder2.position();

                int viewId = view.getId();
                if (!((BaseFragment3) baseAdapter.items).busy) {
                    ((BaseFragment3) baseAdapter.items).onItemAction(bindingPosition, viewId, itemModel);
                    return;
                }
                return;
            }
            case 20: {
                VoiceChatViewHolder3 that = (VoiceChatViewHolder3) argA;
                Intrinsics.checkNotNullParameter(that, "this$0");
                Chat item = (Chat) argB;
                Intrinsics.checkNotNullParameter(item, "$chat");

                // Unlike kind 16, this kind has no stop toggle and sets no flags. Playing
                // PlayerHolder audio and a loading view model are both paused outright before the
                // chat's voices are examined.
                if (PlayerHolder.isPlaying() || ((Boolean) that.playerViewModel.loadingState.state.getValue())) {
                    PlayerHolder.pausePlayback();
                    that.playerViewModel.pause();
                }

                List<ChatVoiceItem> list = item.getVoices();
                boolean missingLink = false;
                if (list == null || list.isEmpty()) {
                    String voice = item.getVoice();
                    if (voice != null && voice.length() > 0) {
                        boolean canPlay = !VoicePlayer.playing && !((Boolean) that.playerViewModel.loadingState.state.getValue()).booleanValue();
                        if (canPlay) {
                            that.adapter.playVoice(that.bindingPosition(), voice);
                        } else {
                            VoicePlayer.release();
                            that.playerViewModel.pause();
                            that.adapter.resetPlayingItem(that.adapter.playingPosition);
                        }
                    }
                } else {
                    Iterator<ChatVoiceItem> it = list.iterator();
                    while (it.hasNext()) {
                        ChatVoiceItem next = it.next();
                        String link = next.getLink();
                        if (link == null || link.length() == 0) {
                            missingLink = true;
                        }
                        if (missingLink) {
                            Toast.makeText(that.context, "\u0628\u0631\u062e\u06cc \u0627\u0632 \u0641\u0627\u06cc\u0644\u200c\u0647\u0627\u06cc \u0635\u0648\u062a\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u0646\u062f", 0).show();
                            return;
                        }
                    }
                    // The list plays only when no voice is playing and nothing is loading after
                    // the pause above. Otherwise the voice player is released and the playing item
                    // is reset, the same fallback as the single-voice path.
                    if (!VoicePlayer.playing && !((Boolean) that.playerViewModel.loadingState.state.getValue()).booleanValue()) {
                        // Sorting runs after the link check, and the same leading-run rule
                        // follows. Sorted orders 1, 2, 4 play two items, and a first order other
                        // than 1 plays nothing.
                        List list2 = CollectionsKt.sortedWith(list, new Comparator2(28));
                        if (!list2.isEmpty()) {
                            String message = String.valueOf(list2);
                            io.sentry.android.core.r.c("5959", message);
                            ChatVoiceItem firstItem = (ChatVoiceItem) CollectionsKt.first(list2);
                            Integer expectedOrder = firstItem.getOrder();
                            boolean isOrderValid = expectedOrder != null && expectedOrder.intValue() == 1;
                            if (isOrderValid) {
                                ArrayList arrayList = new ArrayList<>();
                                int expected = 1;
                                for (Object it2 : list2) {
                                    Integer order = ((ChatVoiceItem) it2).getOrder();
                                    if (order == null || order.intValue() != expected) {
                                        break;
                                    }
                                    arrayList.add(it2);
                                    expected++;
                                }
                                that.adapter.playVoiceList(that.bindingPosition(), arrayList);
                            }
                        }
                    } else {
                        VoicePlayer.release();
                        that.playerViewModel.pause();
                        that.adapter.resetPlayingItem(that.adapter.playingPosition);
                    }
                }
                return;
            }
            case 21: {
                VoiceChatViewHolder3 that = (VoiceChatViewHolder3) argA;
                Intrinsics.checkNotNullParameter(that, "this$0");
                BaseViewHolder holder3 = (BaseViewHolder) argB;
                Intrinsics.checkNotNullParameter(holder3, "$holder");

                // Same muted-only rebind as kind 0, reading currentChat of a VoiceChatViewHolder3.
                if (that.adapter.muted) {
                    Chat chat = that.currentChat;
                    if (chat == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentChat");
                        throw null;
                    }
                    VoicePlaybackAdapter.bindHolder(holder3, chat);
                }
                return;
            }
            case 22: {
                NearbyPlacesAdapter baseAdapter = (NearbyPlacesAdapter) argA;
                Intrinsics.checkNotNullParameter(baseAdapter, "this$0");
                Location location = (Location) argB;
                Intrinsics.checkNotNullParameter(location, "$item");

                Function1 function = baseAdapter.listener;
                if (function != null) {
                    function.invoke(location);
                }
                return;
            }
            case 23: {
                ChatViewHolder4 that = (ChatViewHolder4) argA;
                Intrinsics.checkNotNullParameter(that, "this$0");
                Chat chat = (Chat) argB;
                Intrinsics.checkNotNullParameter(chat, "$chat");

                // Same stop and start toggle as kind 16, except that the failure paths call
                // resumePaused on the adapter and view model before the branch ends.
                boolean invalid = false;
                if (VoicePlayer.playing) {
                    VoicePlayer.release();
                    that.adapter.stopPlayback();
                    that.adapter.resetPlayingItem(that.adapter.playingPosition);
                    if (that.adapter.pendingDownload) {
                        that.playerViewModel.maybeShowAd();
                    }
                    if (that.adapter.pendingExport) {
                        PlayerHolder.resumePlayback();
                    }
                    that.adapter.pendingDownload = false;
                    that.adapter.pendingExport = false;
                } else {
                    if (((Boolean) that.playerViewModel.loadingState.state.getValue()).booleanValue()) {
                        that.playerViewModel.pause();
                        that.adapter.pendingDownload = true;
                    }
                    if (PlayerHolder.isPlaying()) {
                        PlayerHolder.pausePlayback();
                        that.adapter.pendingExport = true;
                    }

                    List<ChatVoiceItem> list = chat.getVoices();
                    if (list == null || list.isEmpty()) {
                        String voice = chat.getVoice();
                        if (voice != null && voice.length() > 0) {
                            boolean canPlay = !VoicePlayer.playing && !((Boolean) that.playerViewModel.loadingState.state.getValue()).booleanValue();
                            if (canPlay) {
                                that.adapter.playVoice(that.bindingPosition(), voice);
                            } else {
                                VoicePlayer.release();
                                that.playerViewModel.pause();
                                that.adapter.resetPlayingItem(that.adapter.playingPosition);
                            }
                        }
                    } else {
                        Iterator<ChatVoiceItem> it = list.iterator();
                        while (it.hasNext()) {
                            String link = it.next().getLink();
                            if (link == null || link.length() == 0) {
                                invalid = true;
                            }
                            if (invalid) {
                                Toast.makeText(that.context, "\u0628\u0631\u062e\u06cc \u0627\u0632 \u0641\u0627\u06cc\u0644\u200c\u0647\u0627\u06cc \u0635\u0648\u062a\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u0646\u062f", 0).show();
                                // A missing link shows the toast, then resumePaused runs before
                                // returning.
                                ChatActionClickListener2.resumePaused(that.adapter, that.playerViewModel);
                                return;
                            }
                        }
                        // Sorted with OrderComparator(9), where kinds 16 and 20 use Comparator2.
                        List list2 = CollectionsKt.sortedWith(list, new OrderComparator(9));
                        if (!list2.isEmpty()) {
                            String message = String.valueOf(list2);
                            io.sentry.android.core.r.c("5959", message);
                            ChatVoiceItem firstItem = (ChatVoiceItem) CollectionsKt.first(list2);
                            Integer expectedOrder = firstItem.getOrder();
                            boolean isOrderValid = expectedOrder != null && expectedOrder.intValue() == 1;
                            if (isOrderValid) {
                                ArrayList arrayList = new ArrayList<>();
                                int expected = 1;
                                for (Object it2 : list2) {
                                    Integer order = ((ChatVoiceItem) it2).getOrder();
                                    // invalid is set again for each item here, but the loop still
                                    // stops at the first gap, so the collected run is the same as
                                    // in kind 16.
                                    if (order == null || order.intValue() != expected) {
                                        invalid = true;
                                    } else {
                                        invalid = false;
                                    }
                                    if (invalid) {
                                        break;
                                    }
                                    arrayList.add(it2);
                                    expected++;
                                }
                                // Returning here skips the resumePaused below, which runs only
                                // when the first sorted item's order is missing or not 1.
                                that.adapter.playVoiceList(that.bindingPosition(), arrayList);
                                return;
                            }
                        }
                        ChatActionClickListener2.resumePaused(that.adapter, that.playerViewModel);
                    }
                }
                return;
            }
            case 24: {
                ChatViewHolder4 that = (ChatViewHolder4) argA;
                Intrinsics.checkNotNullParameter(that, "this$0");
                ChatViewHolder4 holder3 = (ChatViewHolder4) argB;
                Intrinsics.checkNotNullParameter(holder3, "$holder");

                // Another muted-only rebind; here the holder captured as argument is itself a
                // ChatViewHolder4.
                if (that.adapter.muted) {
                    Chat chat = that.chat;
                    if (chat == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentChat");
                        throw null;
                    }
                    VoicePlaybackAdapter.bindHolder(holder3, chat);
                }
                return;
            }
            case 25: {
                BaseViewHolder that = (PromotionHolder) argA;
                Intrinsics.checkNotNullParameter(that, "this$0");
                PromotionAdapter baseAdapter = (PromotionAdapter) argB;
                Intrinsics.checkNotNullParameter(baseAdapter, "this$1");

                // Reads items at the current position and, like kind 7, skips -1.
                int bindingPosition = that.bindingPosition();
                if (bindingPosition != -1) {
                    Object itemToInvoke = baseAdapter.items.get(bindingPosition);
                    baseAdapter.listener.invoke(itemToInvoke);
                }
                return;
            }
            case 26: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) argA;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function1 onRemoveClickListener = adapter.listener;
                if (onRemoveClickListener != null) {
                    ResponseOperators operators = (ResponseOperators) argB;
                    if (operators != null) {
                        onRemoveClickListener.invoke(operators);
                    }
                }
                return;
            }
            case 27: {
                BotMessageViewHolder2 that = (BotMessageViewHolder2) argA;
                Intrinsics.checkNotNullParameter(that, "this$0");
                Chat chat = (Chat) argB;
                Intrinsics.checkNotNullParameter(chat, "$chat");

                // A -1 position is ignored. Otherwise the chat at that position is passed to
                // onFeedbackClick when the adapter is a ChatAdapter2 with that callback set.
                int bindingPosition = that.bindingPosition();
                if (bindingPosition != -1) {
                    Chat clickedChat = (Chat) that.adapter.getChats().get(bindingPosition);
                    Function2 onFeedbackClick = that.adapter instanceof ChatAdapter2 ? ((ChatAdapter2) that.adapter).onFeedbackClick : null;

                    if (onFeedbackClick != null) {
                        onFeedbackClick.invoke(clickedChat, bindingPosition);
                    } else {
                        // Without the callback, the captured chat's id in string form becomes the
                        // startTimes key for the current time, replacing any earlier entry for
                        // that id, and startCountdown gets 120000L. This path uses the captured
                        // chat, while the callback path uses the chat read by position.
                        String chatId = String.valueOf(chat.getId());
                        Long currentTime = System.currentTimeMillis();
                        that.startTimes.put(chatId, currentTime);
                        that.startCountdown(120000L);
                    }
                }
                return;
            }
            case 28: {
                PasswordDashboardFragment.onDeactivateConfirmClick((PasswordDashboardFragment) argA, (AppBottomSheetDialog) argB, view);
                return;
            }
            default: {
                ContactPhoneNumberAdapter that = (ContactPhoneNumberAdapter) argA;
                Intrinsics.checkNotNullParameter(that, "this$0");
                ContactPhoneNumber phoneItem = (ContactPhoneNumber) argB;
                Intrinsics.checkNotNullParameter(phoneItem, "$item");

                // While multi-selection is on, the click does nothing here. Otherwise a non-null
                // phone number goes to onCallClicked, and a null one is ignored.
                if (!((Boolean) that.multiSelectionEnabled.invoke())) {
                    String phoneNumber = phoneItem.getPhoneNumber();
                    if (phoneNumber != null) {
                        that.onCallClicked.invoke(phoneNumber);
                    }
                }
                break;
            }
        }
    }
}
