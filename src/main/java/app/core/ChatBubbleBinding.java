/*
 * Holds typed references to the views of one chat bubble layout whose root is a CardView, so
 * callers read fields instead of searching the view tree. The static bind walks a fixed list of
 * ids under the root, casts each match to its expected type, and either passes the found views to
 * the constructor or throws, naming the first id it could not find. The constructor stores what it
 * receives, adds two alias fields over views it already holds, and finds two more views on the
 * card itself. Only bind checks that required views exist; calling the constructor directly checks
 * nothing.
 */
package app.core;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnevia.zigap.R;

/**
 * Every field is final and public, set exactly once in the constructor.
 */
public final class ChatBubbleBinding {
    /**
     * Bound from R.id.text_badge.
     */
    public final TextView badgeText;
    public final LinearLayout botContainer;
    public final AppCompatImageView botPlay;
    public final TextView botText;
    /**
     * The same TextView object as timeText, so changes made through either name reach one view.
     */
    public final TextView botTimeText;
    /**
     * Bound from R.id.btn_cancel_edit; confirmEditButton comes from R.id.btn_confirm_edit.
     */
    public final TextView cancelEditButton;
    /**
     * The root view given to bind, cast to CardView; toolsLayout and feedbackLayout are also
     * searched from this view.
     */
    public final CardView card;
    /**
     * The same CheckBox object as select.
     */
    public final CheckBox checkBox;
    public final TextView confirmEditButton;
    /**
     * Bound from R.id.copy, as reloadButton is bound from R.id.reload.
     */
    public final ImageView copyButton;
    public final ConstraintLayout ctaContainer;
    public final RecyclerView ctaList;
    /**
     * Bound from R.id.text_dislike_feedback; likeFeedback comes from R.id.text_like_feedback.
     */
    public final ImageView dislikeFeedback;
    /**
     * Filled from the constructor parameter editContent and bound from R.id.et_edit_content.
     */
    public final EditText etEditContent;
    public final LinearLayout editModeContainer;
    public final ImageView likeFeedback;
    public final ImageView memoryLogo;
    public final LinearLayout memoryUpdateContainer;
    public final LottieAnimationView memoryUpdateLoader;
    public final View memoryUpdatedDivider;
    public final TextView memoryUpdatedText;
    public final LinearLayout ownerContainer;
    public final AppCompatImageView ownerDelivery;
    public final TextView ownerText;
    public final TextView ownerTimeText;
    public final ImageView reloadButton;
    public final View selectView;
    public final LottieAnimationView thinkingAnimation;
    /** Under the names ChatAdapter2 reads: the time, the copy/reload/play group, the like/dislike group, the selection box. */
    public final TextView timeText;
    /**
     * bind never checks this view, so it is null when neither the card nor any descendant carries
     * R.id.tools_layout.
     */
    public final View toolsLayout;
    /**
     * Same rule as toolsLayout, for R.id.feedback_layout.
     */
    public final View feedbackLayout;
    public final CheckBox select;

    /**
     * The parameters come in a different order from the field declarations, and bind passes them
     * by position. A reorder here must be matched in the return statement of bind. Many
     * neighbouring parameters share a type (TextView, ImageView, LinearLayout), so a swap would
     * still compile and would silently bind the wrong view.
     */
    public ChatBubbleBinding(CardView card, LinearLayout botContainer, AppCompatImageView botPlay, TextView botText, TextView botTimeText, TextView cancelEditButton, TextView confirmEditButton, CheckBox checkBox, ImageView copyButton, ConstraintLayout ctaContainer, RecyclerView ctaList, LinearLayout editModeContainer, EditText editContent, ImageView memoryLogo, LinearLayout memoryUpdateContainer, LottieAnimationView memoryUpdateLoader, View memoryUpdatedDivider, TextView memoryUpdatedText, LinearLayout ownerContainer, AppCompatImageView ownerDelivery, TextView ownerText, TextView ownerTimeText, ImageView reloadButton, View selectView, TextView badgeText, ImageView dislikeFeedback, ImageView likeFeedback, LottieAnimationView thinkingAnimation) {
        this.card = card;
        this.botContainer = botContainer;
        this.botPlay = botPlay;
        this.botText = botText;
        this.botTimeText = botTimeText;
        this.cancelEditButton = cancelEditButton;
        this.confirmEditButton = confirmEditButton;
        this.checkBox = checkBox;
        this.copyButton = copyButton;
        this.ctaContainer = ctaContainer;
        this.ctaList = ctaList;
        this.editModeContainer = editModeContainer;
        this.etEditContent = editContent;
        this.memoryLogo = memoryLogo;
        this.memoryUpdateContainer = memoryUpdateContainer;
        this.memoryUpdateLoader = memoryUpdateLoader;
        this.memoryUpdatedDivider = memoryUpdatedDivider;
        this.memoryUpdatedText = memoryUpdatedText;
        this.ownerContainer = ownerContainer;
        this.ownerDelivery = ownerDelivery;
        this.ownerText = ownerText;
        this.ownerTimeText = ownerTimeText;
        this.reloadButton = reloadButton;
        this.selectView = selectView;
        this.badgeText = badgeText;
        this.dislikeFeedback = dislikeFeedback;
        this.likeFeedback = likeFeedback;
        this.thinkingAnimation = thinkingAnimation;
        // timeText is not a separate view: it points at the same TextView that botTimeText holds.
        this.timeText = botTimeText;
        // This lookup happens here, not in bind, so a missing tools_layout leaves null instead of
        // causing an exception. card must be non-null, or this call throws NullPointerException.
        this.toolsLayout = card.findViewById(R.id.tools_layout);
        // Found the same way as toolsLayout, so it also ends up null when the id is absent.
        this.feedbackLayout = card.findViewById(R.id.feedback_layout);
        // select and checkBox are one CheckBox under two names.
        this.select = checkBox;
    }

    /**
     * Resolves every required child of rootView in a fixed order and returns a binding only when
     * all are present; otherwise it throws a NullPointerException naming the first missing id.
     * Each lookup goes through ViewBindings.findChildViewById, which returns null when nothing
     * matches. Each result is then cast to its declared type, so a view with the right id but the
     * wrong class fails with ClassCastException instead. rootView itself must be a CardView,
     * because the final return casts it. In all, 34 ids are checked: 27 feed constructor arguments
     * and seven are presence checks only.
     */
    public static ChatBubbleBinding bind(View rootView) {
        // i always holds the id of the lookup in progress. It is reassigned just before each
        // findChildViewById call so that, when a check fails, the throw at the end reports exactly
        // that id.
        int i = R.id.actions_container;
        ConstraintLayout actionsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.actions_container);
        // Each success opens one more nested block. A null at any depth skips every remaining
        // lookup and falls out through all the closing braces to the throw.
        if (actionsContainer != null) {
            i = R.id.bot_container;
            LinearLayout botContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bot_container);
            if (botContainer != null) {
                i = R.id.bot_play;
                AppCompatImageView botPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bot_play);
                if (botPlay != null) {
                    i = R.id.bot_text;
                    TextView botText = (TextView) ViewBindings.findChildViewById(rootView, R.id.bot_text);
                    // Example: if bot_text is absent, botText is null here and i still equals
                    // R.id.bot_text. No later lookup runs, and the exception message ends with the
                    // resource name of bot_text.
                    if (botText != null) {
                        i = R.id.bot_time_text;
                        TextView botTimeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.bot_time_text);
                        if (botTimeText != null) {
                            i = R.id.btn_cancel_edit;
                            TextView cancelEditButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel_edit);
                            if (cancelEditButton != null) {
                                i = R.id.btn_confirm_edit;
                                TextView confirmEditButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_confirm_edit);
                                if (confirmEditButton != null) {
                                    i = R.id.bubble_content_container;
                                    // bubble_content_container must exist for bind to succeed, but
                                    // the constructor has no parameter for it. The same holds for
                                    // actions_container, content_barrier, memory_button,
                                    // memory_full_text, memory_updating_view and owner_space.
                                    // Removing any of these from the layout makes bind throw even
                                    // though no field refers to them.
                                    ConstraintLayout bubbleContentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bubble_content_container);
                                    if (bubbleContentContainer != null) {
                                        i = R.id.check_box;
                                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.check_box);
                                        if (checkBox != null) {
                                            i = R.id.content_barrier;
                                            // A ConstraintLayout Barrier is a view in the tree, so
                                            // it is found and checked like the others.
                                            Barrier contentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.content_barrier);
                                            if (contentBarrier != null) {
                                                i = R.id.copy;
                                                ImageView copyButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.copy);
                                                if (copyButton != null) {
                                                    i = R.id.cta_container;
                                                    ConstraintLayout ctaContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cta_container);
                                                    if (ctaContainer != null) {
                                                        i = R.id.ctaList;
                                                        // This id is the camel-case ctaList, unlike the
                                                        // snake-case ids around it, so the layout must use
                                                        // exactly that spelling.
                                                        RecyclerView ctaList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.ctaList);
                                                        if (ctaList != null) {
                                                            i = R.id.edit_mode_container;
                                                            LinearLayout editModeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.edit_mode_container);
                                                            if (editModeContainer != null) {
                                                                i = R.id.et_edit_content;
                                                                // Kept in the local editContent and stored by the
                                                                // constructor as etEditContent.
                                                                EditText editContent = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_edit_content);
                                                                if (editContent != null) {
                                                                    i = R.id.memory_button;
                                                                    // Required presence check only; the found
                                                                    // ConstraintLayout is not passed on.
                                                                    ConstraintLayout memoryButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.memory_button);
                                                                    if (memoryButton != null) {
                                                                        i = R.id.memory_full_text;
                                                                        TextView memoryFullText = (TextView) ViewBindings.findChildViewById(rootView, R.id.memory_full_text);
                                                                        if (memoryFullText != null) {
                                                                            i = R.id.memory_logo;
                                                                            ImageView memoryLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.memory_logo);
                                                                            if (memoryLogo != null) {
                                                                                i = R.id.memory_update_container;
                                                                                LinearLayout memoryUpdateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.memory_update_container);
                                                                                if (memoryUpdateContainer != null) {
                                                                                    i = R.id.memory_update_loader;
                                                                                    LottieAnimationView memoryUpdateLoader = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.memory_update_loader);
                                                                                    if (memoryUpdateLoader != null) {
                                                                                        i = R.id.memory_updated_divider;
                                                                                        // No cast: any View type satisfies this check, and
                                                                                        // the field is declared as a plain View.
                                                                                        View memoryUpdatedDivider = ViewBindings.findChildViewById(rootView, R.id.memory_updated_divider);
                                                                                        if (memoryUpdatedDivider != null) {
                                                                                            i = R.id.memoryUpdatedText;
                                                                                            // Another camel-case id, memoryUpdatedText, which
                                                                                            // must match the layout's spelling exactly.
                                                                                            TextView memoryUpdatedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.memoryUpdatedText);
                                                                                            if (memoryUpdatedText != null) {
                                                                                                i = R.id.memory_updating_view;
                                                                                                LinearLayout memoryUpdatingView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.memory_updating_view);
                                                                                                if (memoryUpdatingView != null) {
                                                                                                    i = R.id.owner_container;
                                                                                                    LinearLayout ownerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.owner_container);
                                                                                                    if (ownerContainer != null) {
                                                                                                        i = R.id.owner_delivery;
                                                                                                        AppCompatImageView ownerDelivery = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.owner_delivery);
                                                                                                        if (ownerDelivery != null) {
                                                                                                            i = R.id.owner_space;
                                                                                                            // owner_space is accepted as any View and, like the
                                                                                                            // other presence-only views, is not passed on.
                                                                                                            View ownerSpace = ViewBindings.findChildViewById(rootView, R.id.owner_space);
                                                                                                            if (ownerSpace != null) {
                                                                                                                i = R.id.owner_text;
                                                                                                                TextView ownerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.owner_text);
                                                                                                                if (ownerText != null) {
                                                                                                                    i = R.id.owner_time_text;
                                                                                                                    TextView ownerTimeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.owner_time_text);
                                                                                                                    if (ownerTimeText != null) {
                                                                                                                        i = R.id.reload;
                                                                                                                        ImageView reloadButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reload);
                                                                                                                        if (reloadButton != null) {
                                                                                                                            i = R.id.select_view;
                                                                                                                            // select_view is also kept as a plain View, so any
                                                                                                                            // view type with this id is accepted.
                                                                                                                            View selectView = ViewBindings.findChildViewById(rootView, R.id.select_view);
                                                                                                                            if (selectView != null) {
                                                                                                                                i = R.id.text_badge;
                                                                                                                                TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_badge);
                                                                                                                                if (badgeText != null) {
                                                                                                                                    i = R.id.text_dislike_feedback;
                                                                                                                                    ImageView dislikeFeedback = (ImageView) ViewBindings.findChildViewById(rootView, R.id.text_dislike_feedback);
                                                                                                                                    if (dislikeFeedback != null) {
                                                                                                                                        i = R.id.text_like_feedback;
                                                                                                                                        ImageView likeFeedback = (ImageView) ViewBindings.findChildViewById(rootView, R.id.text_like_feedback);
                                                                                                                                        if (likeFeedback != null) {
                                                                                                                                            i = R.id.thinking_animation;
                                                                                                                                            // thinking_animation is the last and deepest check;
                                                                                                                                            // only its success reaches the return.
                                                                                                                                            LottieAnimationView thinkingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.thinking_animation);
                                                                                                                                            if (thinkingAnimation != null) {
                                                                                                                                                // Reached only after all 34 lookups succeed. The
                                                                                                                                                // arguments follow the constructor's parameter
                                                                                                                                                // order, not the field order, and the seven
                                                                                                                                                // presence-only views are left out.
                                                                                                                                                return new ChatBubbleBinding((CardView) rootView, botContainer, botPlay, botText, botTimeText, cancelEditButton, confirmEditButton, checkBox, copyButton, ctaContainer, ctaList, editModeContainer, editContent, memoryLogo, memoryUpdateContainer, memoryUpdateLoader, memoryUpdatedDivider, memoryUpdatedText, ownerContainer, ownerDelivery, ownerText, ownerTimeText, reloadButton, selectView, badgeText, dislikeFeedback, likeFeedback, thinkingAnimation);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id held in i
        // into its full resource name for the message, so the exception names the missing view
        // rather than pointing to a dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
