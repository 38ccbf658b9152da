/*
 * Turns chat-row callbacks into calls on the hosting ChatFragment, with one class serving five
 * callbacks chosen by the kind passed at construction. Each invoke first casts its single argument
 * to the type that kind expects and passes it to Intrinsics.w with a name. Kinds 0, 2, 3 and the
 * default then look up owner.getFragment() and route an episode or track to the matching
 * ChatFragment method. Kind 1 instead forwards a chat's text to the adapter's item-click listener.
 * Every branch returns UnitValue.INSTANCE, and nothing else happens when the host is not a
 * ChatFragment or the listener is unset.
 */
package app.core;

import androidx.fragment.app.Fragment;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatFavoriteHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 episode delete-favorite, 1 text click, 2 track favorite, 3
     * track delete-favorite, and anything else episode favorite.
     */
    public final int kind;
    public final ChatAdapter2 owner;

    public ChatFavoriteHandler(ChatAdapter2 chatAdapter2, int i) {
        super(1);
        this.kind = i;
        this.owner = chatAdapter2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    // An argument of the wrong type for the kind fails here with
                    // ClassCastException, before any fragment lookup happens.
                    EpisodeDetail detail = (EpisodeDetail) obj;
                    Intrinsics.w(detail, "episode");
                    Fragment host = owner.getFragment();
                    ChatFragment fragment;
                    // instanceof is false for null, so a null host or a host of another type turns
                    // the call into a no-op rather than throwing.
                    if (host instanceof ChatFragment) {
                        fragment = (ChatFragment) host;
                    } else {
                        fragment = null;
                    }
                    if (fragment != null) {
                        fragment.onEpisodeDeleteFavorited(detail);
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    Chat chat = (Chat) obj;
                    Intrinsics.w(chat, "targetChat");
                    // No click listener set means the click is ignored. The adapter's listener takes
                    // a position and the chat's text, as its rows' text clicks pass them.
                    kotlin.jvm.functions.Function2 onItemClick = owner.getOnItemClick();
                    if (onItemClick != null) {
                        // The position argument is always the constant 1 here, and a chat with
                        // null text is sent as an empty string.
                        onItemClick.invoke(1, chat.getText() == null ? "" : chat.getText());
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    MusicTrack track = (MusicTrack) obj;
                    Intrinsics.w(track, "track");
                    Fragment host = owner.getFragment();
                    ChatFragment fragment;
                    if (host instanceof ChatFragment) {
                        fragment = (ChatFragment) host;
                    } else {
                        fragment = null;
                    }
                    if (fragment != null) {
                        fragment.onTrackFavorited(track);
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    MusicTrack track = (MusicTrack) obj;
                    Intrinsics.w(track, "track");
                    Fragment host = owner.getFragment();
                    ChatFragment fragment;
                    if (host instanceof ChatFragment) {
                        fragment = (ChatFragment) host;
                    } else {
                        fragment = null;
                    }
                    if (fragment != null) {
                        fragment.onTrackDeleteFavorited(track);
                    }
                    return UnitValue.INSTANCE;
                }
            // Any kind other than 0 to 3, negative values included, lands here and favorites the
            // episode.
            default:
                {
                    EpisodeDetail detail = (EpisodeDetail) obj;
                    Intrinsics.w(detail, "episode");
                    Fragment host = owner.getFragment();
                    ChatFragment fragment;
                    if (host instanceof ChatFragment) {
                        fragment = (ChatFragment) host;
                    } else {
                        fragment = null;
                    }
                    if (fragment != null) {
                        fragment.onEpisodeFavorited(detail);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
