/*
 * Inflates the card-to-card screen's layout and looks up its views once, in the private
 * constructor, so callers reach them through final fields. inflate is the only way to build one,
 * and getRoot hands back the inflated FrameLayout for the caller to show.
 */
package app.core;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnevia.zigap.R;

/**
 * View binding of layout/fragment_card_to_card (CardToCardFragment). Its callers name the list
 * chatList, chatRecyclerView and chatRecycler, and the input messageInput and inputField: each
 * pair of names holds the same view.
 */
public final class CardToCardBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView chatList;
    public final RecyclerView chatRecyclerView;
    public final RecyclerView chatRecycler;
    public final EditText messageInput;
    public final EditText inputField;
    public final EditText otpInput;
    public final FrameLayout sendButton;
    public final ImageView actionIcon;
    public final ImageView attachButton;
    public final ProgressBar loadingOverlay;
    public final TextView emptyState;
    public final View animatedView;

    private CardToCardBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so any field set by a lookup here
        // can be null.
        chatList = rootView.findViewById(R.id.chat_list);
        chatRecyclerView = chatList;
        chatRecycler = chatList;
        messageInput = rootView.findViewById(R.id.message_input);
        inputField = messageInput;
        otpInput = rootView.findViewById(R.id.otp_input);
        sendButton = rootView.findViewById(R.id.send_button);
        actionIcon = rootView.findViewById(R.id.action_icon);
        attachButton = rootView.findViewById(R.id.attach_button);
        loadingOverlay = rootView.findViewById(R.id.loading_overlay);
        emptyState = rootView.findViewById(R.id.empty_state);
        animatedView = rootView.findViewById(R.id.animated_view);
    }

    public static CardToCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the root comes back
        // unattached for the caller to add. The cast needs the layout's root element to be a
        // FrameLayout, or it throws ClassCastException.
        return new CardToCardBinding((FrameLayout) inflater.inflate(R.layout.fragment_card_to_card, parent, false));
    }

    @Override
    public FrameLayout getRoot() {
        // This is the same FrameLayout the constructor was given.
        return rootView;
    }
}
