/*
 * Holds the inflated wake-word sheet layout and finds each of its views once in the constructor,
 * so the sheet reads them as fields instead of searching the tree on each use. The list, typing
 * animation, web-search card and icon, text input, assistant animation and progress bar keep their
 * widget types; the send, disabled, expand and close views are plain View.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;

/** View binding of layout/wake_word_bottomsheet: the wake-word sheet's chat list, input and buttons. */
public final class WakeWordBottomsheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView list;
    public final LottieAnimationView isTypingAnimation;
    public final MaterialCardView webSearchContainer;
    public final ImageView webSearchIcon;
    public final AppCompatEditText chatText;
    public final LottieAnimationView assistant;
    /**
     * Kept as plain View, so only View methods such as clicks and visibility are reachable without
     * a cast.
     */
    public final View sendChat;
    public final View chatDisabled;
    public final View expandWakeWord;
    public final View closeWakeWord;
    public final ProgressBar progressBar;

    private WakeWordBottomsheetBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the tree under the root; an id missing from the layout leaves its
        // field null rather than failing here.
        list = rootView.findViewById(R.id.list);
        isTypingAnimation = rootView.findViewById(R.id.isTypingAnimation);
        webSearchContainer = rootView.findViewById(R.id.webSearchContainer);
        webSearchIcon = rootView.findViewById(R.id.webSearchIcon);
        chatText = rootView.findViewById(R.id.chatText);
        assistant = rootView.findViewById(R.id.assistant);
        sendChat = rootView.findViewById(R.id.sendChat);
        chatDisabled = rootView.findViewById(R.id.chatDisabled);
        expandWakeWord = rootView.findViewById(R.id.expandWakeWord);
        closeWakeWord = rootView.findViewById(R.id.closeWakeWord);
        progressBar = rootView.findViewById(R.id.progressBar);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WakeWordBottomsheetBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root; the cast needs
        // the layout's root to be a LinearLayout.
        return new WakeWordBottomsheetBinding((LinearLayout) inflater.inflate(R.layout.wake_word_bottomsheet, null, false));
    }
}
