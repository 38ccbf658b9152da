/*
 * Serves as one click listener for several screens. The action type fixed at construction picks a
 * branch in onClick, and the four untyped fields are cast to whatever that branch expects. The
 * branches open chat files or images in a viewer, or toggle a contact row's action panel. Others
 * save a transaction description and register it through the payment view model, switch a player's
 * video track, start or pause music, or pass confirm clicks to the profile and voice history edit
 * sheets. Each action type must be paired with matching field types, since a mismatch fails at the
 * cast.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelKt;
import com.google.android.material.textfield.TextInputEditText;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.Music;
import com.ixnevia.zigap.model.chat.PayMessage;
import com.ixnevia.zigap.model.chat.SessionFile;
import com.ixnevia.zigap.model.contact.ContactsListResponse;
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem;
import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment;
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment;

import java.util.Locale;

public final class ClickActionListener2 implements View.OnClickListener {
  /**
   * Cases 0 through 6 each have a branch; any other value falls through to the voice history
   * confirm handler.
   */
  public final int actionType;

  public final Object owner;

  /**
   * The field names only fit the chat cases. In case 0 extra is the session file and in case 1 the
   * image URL. Later cases put an adapter, an edit text or a view holder here.
   */
  public final Object extra;
  public final Object chat;
  public final Object context;

  /**
   * Always builds the case 1 listener, which opens an image URL.
   */
  public ClickActionListener2(ChatMessageHolder owner, String imageUrl, Chat chat, Context context) {
    this.actionType = 1;
    this.owner = owner;
    this.extra = imageUrl;
    this.chat = chat;
    this.context = context;
  }

  /** Case 0 (a user row's sent file): owner is the ChatMessageHolder and extra the SessionFile. */
  public ClickActionListener2(SessionFile sessionFile, ChatMessageHolder owner, Chat chat, Context context, int actionType) {
    this.actionType = actionType;
    this.owner = owner;
    this.extra = sessionFile;
    this.chat = chat;
    this.context = context;
  }

  @Override
  public final void onClick(View view) {
    Object request = this.extra;
    switch (this.actionType) {
      case 0:
        SessionFile sessionFile = (SessionFile)request;
        NullChecks.checkParameter(sessionFile, "$sessionFile");
        final ChatMessageHolder container =(ChatMessageHolder) this.owner;
        NullChecks.checkParameter(container, "this$0");
        Chat body =(Chat) this.chat;
        NullChecks.checkParameter(body, "$chat");
        // The extension is the lowercased text after the last dot of the format; for example,
        // "Photo.PNG" yields "png". A null format leaves it empty, which matches no image type and
        // falls through to the file viewer.
        String format = sessionFile.getFormat();
        String fileExtension = "";
        if (format != null) {
          String lowerCase = format.toLowerCase(Locale.ROOT);
          NullChecks.checkExpressionValue(lowerCase, "toLowerCase(...)");
          fileExtension = TextHelpers.substringAfterLast(lowerCase, ".");
        }
        // Image files go to the adapter's long-click callback with the URL (empty if null) and the
        // chat id. The click is dropped if the adapter is not a ChatAdapter2 or has no callback
        // set.
        if (ArrayHelpers.listOf(new String[]{"jpg", "jpeg", "png", "gif", "webp"}).contains(fileExtension)) {
          VoicePlaybackAdapter voicePlaybackAdapter = container.adapter;
          ChatAdapter2 loadAdapter = voicePlaybackAdapter instanceof ChatAdapter2 ? (ChatAdapter2) voicePlaybackAdapter : null;
          if (loadAdapter != null) {
            SuspendFunction2 longClick = loadAdapter.onItemLongClick;
            if (longClick != null) {
              String url = sessionFile.getUrl();
              longClick.invoke(url != null ? url : "", String.valueOf(body.getId()));
              return;
            }
            return;
          }
          return;
        }
        String url2 = sessionFile.getUrl();
        String format2 = sessionFile.getFormat();
        Context context2 = (Context)this.context;
        NullChecks.checkNotNull(context2);
        // Non-image files open with a wildcard MIME type, leaving the app choice to the viewer
        // helper.
        ChatMessageHolder.openFileWithViewer(url2,format2, "*/*",context2);
        return;
      case 1:
        NullChecks.checkParameter((ChatMessageHolder) this.owner, "this$0");
        String imageUrl = (String)request;
        NullChecks.checkParameter(imageUrl, "$imageUrl");
        Chat body2 =(Chat) this.chat;
        NullChecks.checkParameter(body2, "$chat");
        String fileExtension2 = body2.getFileExtension();
        Context context3 = (Context)this.context;
        NullChecks.checkNotNull(context3);
        // Case 1 takes the extension from the chat itself and forces an image MIME type.
        ChatMessageHolder.openFileWithViewer(imageUrl,fileExtension2, "image/*",context3);
        return;
      case 2:
        ContactsAdapter contactsAdapter =(ContactsAdapter) request;
        ContactViewHolder holder =(ContactViewHolder) this.owner;
        ContactsListResponse.ResponseContactsListItem item =(ContactsListResponse.ResponseContactsListItem) this.chat;
        ContactItemBinding binding =(ContactItemBinding) this.context;
        NullChecks.checkParameter(contactsAdapter, "this$0");
        NullChecks.checkParameter(holder, "this$1");
        NullChecks.checkParameter(item, "$item");
        NullChecks.checkParameter(binding, "$this_apply");
        // In selection mode a click only toggles the item's selection and leaves the action panel
        // as it is.
        if (contactsAdapter.selectionMode) {
          ContactsAdapter.toggleSelection(contactsAdapter, holder.binding, item);
          return;
        }
        int visibility = ((ConstraintLayout)binding.root).getVisibility();
        ConstraintLayout root = (ConstraintLayout)binding.root;
        // Visibility 0 is View.VISIBLE, so a shown panel is hidden. Otherwise the panel is shown
        // and the edit and delete buttons get new listeners bound to this item, with action 0 for
        // edit and 1 for delete.
        if (visibility == 0) {
          root.setVisibility(View.GONE);
          return;
        }
        root.setVisibility(View.VISIBLE);
        ((AppCompatTextView)holder.binding.editButton).setOnClickListener(new ContactActionClickListener(contactsAdapter, item, 0));
        ((AppCompatTextView)holder.binding.deleteButton).setOnClickListener(new ContactActionClickListener(contactsAdapter, item, 1));
        return;
      case 3:
        TransactionViewHolder holder1 = (TransactionViewHolder)this.owner;
        final Chat chat =(Chat)this.chat;
        final SheetDialog input = (SheetDialog)this.context;
        NullChecks.checkParameter(holder1, "this$0");
        NullChecks.checkParameter(chat, "$chat");
        NullChecks.checkParameter(input, "$bottomSheetDialog");
        // The trimmed input chooses the branch; blank or whitespace-only text hides the
        // description instead of saving it.
        String val = TextHelpers.trim(((EditText)request).getText().toString()).toString();
        if (val.length() > 0) {
          holder1.description.setText(val);
          holder1.description.setVisibility(View.VISIBLE);
          FragmentActivity fragmentActivity;
          // The view model is looked up only when the activity is a FragmentActivity. Otherwise
          // the description is still shown, but no registration is sent.
          Activity activity = holder1.activity;
            if (activity instanceof FragmentActivity) {
              fragmentActivity = (FragmentActivity)activity;
            } else {
              fragmentActivity = null;
            }

          PaymentViewModel2 paymentViewModel = null;
          if (fragmentActivity != null) {
            androidx.lifecycle.ViewModelStore store = fragmentActivity.getViewModelStore();
            androidx.lifecycle.ViewModelProvider.Factory factory = fragmentActivity.getDefaultViewModelProviderFactory();
            androidx.lifecycle.viewmodel.CreationExtras creationExtras = fragmentActivity.getDefaultViewModelCreationExtras();
            NullChecks.checkParameter(store, "store");
            NullChecks.checkParameter(factory, "factory");
            NullChecks.checkParameter(creationExtras, "defaultCreationExtras");
            ViewModelResolver provider2 = new ViewModelResolver(store, factory, creationExtras);
            KClassRef kclass  = ClassRefs.get(PaymentViewModel2.class);
            String canonicalName = kclass.getQualifiedName();
            if (canonicalName != null) {
              // The key follows ViewModelProvider's default key format, so this returns the same
              // PaymentViewModel2 instance the activity already holds, or creates it once.
              paymentViewModel = (PaymentViewModel2) provider2.getViewModel(kclass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
            } else {
              throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
          }

          PayMessage payMessage = chat.getPayMessage();
          String trackingNumber = "";
          if (payMessage != null) {
            trackingNumber = payMessage.getTrackingNumber();
            if (trackingNumber == null) {
                trackingNumber = "";
            }

          }

          // Registration runs only with a non-empty tracking number other than "0". A missing pay
          // message or a null number both become "" and skip it. The processing state is set
          // first, then the task is launched in the view model's scope.
          if (trackingNumber.length() > 0 && !NullChecks.areEqual(trackingNumber, "0") && paymentViewModel != null) {
            paymentViewModel.processingState.update(Boolean.TRUE);
            AppUtils.launch(ViewModelKt.getViewModelScope(paymentViewModel), null, null, new RegistrationTask(paymentViewModel, trackingNumber, val, null), 3);
          }
        } else {
          holder1.description.setVisibility(View.GONE);
        }
        // The sheet is dismissed on both the saved and the blank paths.
        input.dismiss();
        return;
      case 4:
        ListAdapterBase baseAdapter =(ListAdapterBase) request;
        baseAdapter.getClass();
        androidx.media3.common.Player player =(androidx.media3.common.Player) this.owner;
        if (player.isCommandAvailable(29)) {
          androidx.media3.common.TrackSelectionParameters.Builder parameters = player.getTrackSelectionParameters().buildUpon();
          ChildItem selectedQuality =(ChildItem) this.context;
          com.google.common.collect.ImmutableList<Integer> trackIndices = com.google.common.collect.ImmutableList.of(selectedQuality.index);
          androidx.media3.common.TrackGroup override = (androidx.media3.common.TrackGroup)this.chat;
          // Overrides the track group with the single chosen track index and re-enables that track
          // type. It then reports the quality title to the adapter and hides the popup.
          player.setTrackSelectionParameters(parameters.setOverrideForType(new androidx.media3.common.TrackSelectionOverride(override, trackIndices)).setTrackTypeDisabled(selectedQuality.entry.getType(), false).build());
          baseAdapter.onSearchQuery(selectedQuality.title);
          ((PopupAnchor)baseAdapter.source).hide();
        }
        return;
      case 5:
        ChatItemViewHolder holder2 = ((ChatItemViewHolder)request);
        BoolRef isPauseIconShow =(BoolRef) this.owner;
        Chat chat2 =(Chat) this.chat;
        Music music =(Music) this.context;
        NullChecks.checkParameter(holder2, "this$0");
        NullChecks.checkParameter(isPauseIconShow, "$isPauseIconShow");
        NullChecks.checkParameter(chat2, "$chat");
        NullChecks.checkParameter(music, "$music");
        // Stops any playing voice message and refreshes its row first, so a voice message does not
        // keep playing under the music.
        boolean playing = VoicePlayer.playing;
        if (playing) {
          VoicePlayer.release();
          VoicePlaybackAdapter playbackAdapter = holder2.baseAdapter;
          playbackAdapter.updatePlayingItem(playbackAdapter.playingPosition);
        }

        // The shared flag tells whether the pause icon is showing. If it is, the click pauses the
        // music; otherwise any current track is paused and this one starts.
        if (isPauseIconShow.value) {
          Context appContext = PlayerHolder.appContext;
          PlayerHolder.pausePlayback();
        } else {
          Context appContext = PlayerHolder.appContext;
          if (PlayerHolder.isPlaying()) {
              PlayerHolder.pausePlayback();
          }

          String id = chat2.getId();
          String idUrl = id != null ? id : "";
          String musicLink = music.getMusicLink();
          String uri = musicLink != null ? musicLink : "";
          String coverLink = music.getCoverLink();
          String uri2 = coverLink != null ? coverLink : "";
          // The display title is "name - artist", with missing parts blank; for example, the name
          // "Song" with no artist gives "Song - ".
          StringBuilder sb = new StringBuilder();
          String musicName = music.getMusicName();
          if (musicName == null) {
              musicName = "";
          }

          StringBuilder nameBuilder = sb.append(musicName).append(" - ");
          String artistName = music.getArtistName();
          if (artistName == null) {
              artistName = "";
          }

          String artiste = nameBuilder.append(artistName).toString();
          PlayerHolder.play(idUrl, uri, uri2, artiste);
        }

        return;
      case 6:
        UpdateProfileFragment profileFragment = (UpdateProfileFragment)this.chat;
        SheetDialog profileDialog = (SheetDialog)this.context;
        // Cases 6 and default hand off to the fragments' static handlers with the edit text, the
        // owner object, the fragment, the sheet and the clicked view.
        UpdateProfileFragment.onEditSheetConfirmClick((TextInputEditText)request, (kotlin.jvm.functions.Function1)this.owner, profileFragment, profileDialog, view);
        return;
      default:
        VoiceHistoryFragment historyFragment = (VoiceHistoryFragment)this.chat;
        SheetDialog historyDialog = (SheetDialog)this.context;
        VoiceHistoryFragment.onEditConfirmed((TextInputEditText)request, (VoiceHistoryItem)this.owner, historyFragment, historyDialog, view);
    }
  }

  /**
   * General constructor for the cases other than 1. Its first argument fills extra and its second
   * fills owner.
   */
  public ClickActionListener2(Object extra, Object owner, Object chat, Object context, int actionType) {
    this.actionType = actionType;
    this.extra = extra;
    this.owner = owner;
    this.chat = chat;
    this.context = context;
  }
}
