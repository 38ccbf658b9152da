/*
 * Builds the view for a card-type in-app message. inflateCard inflates the card layout and keeps
 * its child views in fields. When the message type is CARD, it also fills the title, body,
 * buttons, image limits, dismiss listener and background from the message and the display config.
 * The getters hand those stored views and the listener to the base MessageBinding, so they return
 * null until inflateCard has run. Button click listeners come from the map passed in, keyed by
 * each message action.
 */
package app.core;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.internal.layout.FiamCardView;
import com.google.firebase.inappmessaging.model.MessageType;
import com.ixnevia.zigap.R;

import java.util.HashMap;

public final class CardViewRenderer extends MessageBinding {
    public Button primaryButton;
    public Button secondaryButton;
    public ImageView imageView;
    public ScrollView bodyScroll;
    public CardMessage message;
    public TextView titleText;
    public TextView bodyText;
    public CardContentView cardContentRoot;
    public FiamCardView cardRoot;
    public View.OnClickListener clickListener;
    public LayoutListener rootView;

    public CardViewRenderer(DisplayConfig cardModel, LayoutInflater inflater, DisplayMessage displayMessage) {
        super(cardModel, inflater, displayMessage);
    }

    @Override
    public DisplayConfig getCardModel() {
        // The base keeps the config untyped, so it is cast back to DisplayConfig here and again in
        // inflateCard for the image size limits.
        return (DisplayConfig) this.layoutConfig;
    }

    @Override
    public View getContentView() {
        return this.cardContentRoot;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    public ImageView getImageView() {
        return this.imageView;
    }

    @Override
    public ViewGroup getCardRoot() {
        return this.cardRoot;
    }

    @Override
    public ViewTreeObserver.OnGlobalLayoutListener inflateCard(HashMap viewActionListeners, DismissClickListener clickListener2) {
        // Inflated with a null parent, so the layout root receives no layout parameters from a
        // container.
        View view = ((LayoutInflater) this.layoutInflater).inflate(R.layout.card, (ViewGroup) null);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.body_scroll);
        this.bodyScroll = scrollView;
        Button primaryButton = (Button) view.findViewById(R.id.primary_button);
        this.primaryButton = primaryButton;
        this.secondaryButton = (Button) view.findViewById(R.id.secondary_button);
        this.imageView = (ImageView) view.findViewById(R.id.image_view);
        this.bodyText = (TextView) view.findViewById(R.id.message_body);
        this.titleText = (TextView) view.findViewById(R.id.message_title);
        this.cardRoot = (FiamCardView) view.findViewById(R.id.card_root);
        this.cardContentRoot = (CardContentView) view.findViewById(R.id.card_content_root);
        DisplayMessage message2 = (DisplayMessage) this.displayMessage;
        // Other message types still get the view fields assigned but nothing bound, and the method
        // returns rootView as it is.
        if (message2.messageType.equals(MessageType.CARD)) {
            CardMessage cardMessage = (CardMessage) message2;
            this.message = cardMessage;
            StyledText title = cardMessage.title;
            this.titleText.setText(title.text);
            // Color.parseColor throws IllegalArgumentException when hexColor is not a colour
            // string it accepts, such as "#RRGGBB".
            this.titleText.setTextColor(Color.parseColor(title.hexColor));
            StyledText body = cardMessage.body;
            // 8 is View.GONE and 0 is View.VISIBLE: the body scroll and text are taken out of the
            // layout when there is no body text, so the card shrinks.
            if (body == null || body.text == null) {
                this.bodyScroll.setVisibility(8);
                this.bodyText.setVisibility(8);
            } else {
                this.bodyScroll.setVisibility(0);
                this.bodyText.setVisibility(0);
                this.bodyText.setText(body.text);
                this.bodyText.setTextColor(Color.parseColor(body.hexColor));
            }
            if (this.message.primaryAction == null && this.message.secondaryAction == null) {
                this.imageView.setVisibility(8);
            } else {
                this.imageView.setVisibility(0);
            }
            MessageAction action = cardMessage.image;
            // The primary button is always styled and shown; its listener is whatever the map
            // holds for that action, or null when the map has no entry.
            applyButtonStyle(primaryButton, action.button);
            if (primaryButton != null) {
                primaryButton.setOnClickListener((View.OnClickListener) viewActionListeners.get(action));
            }
            primaryButton.setVisibility(0);
            MessageAction action2 = cardMessage.backgroundImage;
            // The secondary button appears only when the second action exists and carries a
            // button.
            if (action2 == null || action2.button == null) {
                this.secondaryButton.setVisibility(8);
            } else {
                applyButtonStyle(this.secondaryButton, action2.button);
                if (this.secondaryButton != null) {
                    this.secondaryButton.setOnClickListener((View.OnClickListener) viewActionListeners.get(action2));
                }
                this.secondaryButton.setVisibility(0);
            }
            // Caps the image at the maximum height and width given by the display config.
            this.imageView.setMaxHeight(((DisplayConfig) this.layoutConfig).maxImageHeight());
            this.imageView.setMaxWidth(((DisplayConfig) this.layoutConfig).maxImageWidth());
            // Stored so that getClickListener returns the same listener the card root uses for
            // dismissal.
            this.clickListener = clickListener2;
            this.cardRoot.setDismissListener(clickListener2);
            String primaryColor = cardMessage.campaignId;
            // The background colour string is taken from the message's campaignId field.
            setViewBackground(this.cardContentRoot, primaryColor);
        }
        return this.rootView;
    }
}
