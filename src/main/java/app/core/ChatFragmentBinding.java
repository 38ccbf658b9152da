/*
 * Holds the chat screen's views so the screen can reach each one as a field instead of searching
 * the tree again. inflate builds the chat_fragment layout, adds it to the parent only when asked,
 * and then hands the root to bind. bind casts that root to a LinearLayout and runs the private
 * constructor, which looks up every field once by id inside the root. After that the binding keeps
 * no state beyond these references, and getRoot returns the same root for the screen to show.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnevia.zigap.R;

/**
 * Holds the views of R.layout.chat_fragment, found once by bind. The message list is also reached
 * as messageList (ChatBinding's), and the input field as messageInput and inputField: each name is the same view.
 */
public final class ChatFragmentBinding extends ChatBinding implements ViewBinding {
    /**
     * Every lookup in the constructor searches under this view, so a view outside it is never
     * found.
     */
    public final LinearLayout rootView;
    public final LinearLayout actionsLayout;
    public final RecyclerView attachmentList;
    public final ImageView autoTtsButton;
    public final ImageView backgroundImage;
    public final ImageView btnEndList;
    /** The clear-context button among the chat's actions (ChatClickDispatcher 9). */
    public final TextView btnClearContext;
    public final Button btnStop;
    public final AppCompatEditText chatInput;
    public final AppCompatEditText messageInput;
    public final AppCompatEditText inputField;
    public final TextView chatDisabled;
    public final RecyclerView chatRecyclerView;
    public final LinearLayout emptyStateLayout;
    public final LottieAnimationView micAnimation;
    public final ImageView micButton;
    public final FrameLayout micLayout;
    public final ImageView playPauseButton;
    public final ProgressBar progressBar;
    public final Button sendButton;
    public final LinearLayout suggestionsLayout;
    public final TextView title;
    public final TextView typingText;
    /** Opens the attachment sheet (ChatClickDispatcher 3). */
    public final Button fileSearchButton;
    /** The player's bar and sheet under the chat (ChatPlayerHost). */
    public final androidx.compose.ui.platform.ComposeView playerView;

    /**
     * Java requires the superclass call first, so the list is found once for ChatBinding and again
     * for chatRecyclerView; both searches return the same view. findViewById gives null for an id
     * the layout lacks, and nothing here checks for that.
     */
    private ChatFragmentBinding(LinearLayout rootView) {
        super(rootView.findViewById(R.id.chatRecyclerView));
        this.rootView = rootView;
        this.actionsLayout = rootView.findViewById(R.id.actionsLayout);
        this.attachmentList = rootView.findViewById(R.id.attachmentList);
        this.autoTtsButton = rootView.findViewById(R.id.autoTtsButton);
        this.backgroundImage = rootView.findViewById(R.id.backgroundImage);
        this.btnEndList = rootView.findViewById(R.id.btnEndList);
        this.btnClearContext = rootView.findViewById(R.id.btnClearContext);
        this.btnStop = rootView.findViewById(R.id.btnStop);
        this.chatInput = rootView.findViewById(R.id.chatInput);
        // These two assignments must follow the chatInput lookup because they copy its reference
        // rather than search again.
        this.messageInput = this.chatInput;
        this.inputField = this.chatInput;
        this.chatDisabled = rootView.findViewById(R.id.chatDisabled);
        this.chatRecyclerView = rootView.findViewById(R.id.chatRecyclerView);
        this.emptyStateLayout = rootView.findViewById(R.id.emptyStateLayout);
        this.micAnimation = rootView.findViewById(R.id.micAnimation);
        this.micButton = rootView.findViewById(R.id.micButton);
        this.micLayout = rootView.findViewById(R.id.micLayout);
        this.playPauseButton = rootView.findViewById(R.id.playPauseButton);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.sendButton = rootView.findViewById(R.id.sendButton);
        this.suggestionsLayout = rootView.findViewById(R.id.suggestionsLayout);
        this.title = rootView.findViewById(R.id.title);
        this.typingText = rootView.findViewById(R.id.typingText);
        this.fileSearchButton = rootView.findViewById(R.id.fileSearchButton);
        this.playerView = rootView.findViewById(R.id.playerView);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ChatFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater take the root's layout params from the
        // parent without attaching it. The root is then added by hand only when attachToParent is
        // true. A null parent with attachToParent true fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.chat_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatFragmentBinding bind(View view) {
        // A root that is not a LinearLayout fails here with a ClassCastException; missing child
        // views are not detected.
        return new ChatFragmentBinding((LinearLayout) view);
    }
}
