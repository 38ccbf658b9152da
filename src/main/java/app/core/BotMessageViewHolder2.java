/*
 * Holds the views of one bot chat message row and switches its retry button between two states.
 * startCountdown gives the button an outlined, non-clickable look and starts a CountdownTimer kept
 * in countDownTimer. enableResendButton gives it a filled, clickable look whose click is routed
 * with the current chat. The chat field must be set before enableResendButton does anything, and
 * the start-time map and playback adapter are the caller's objects, kept by reference.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BotMessageViewHolder2 extends BaseViewHolder {
    public final VoicePlaybackAdapter adapter;
    public final Context context;
    public final ImageView copyButton;
    /**
     * startCountdown cancels this timer before replacing it, so an earlier timer stops driving the
     * button.
     */
    public CountDownTimer countDownTimer;
    public final ImageView dislikeButton;
    public final LazyValue timerHelper;
    /**
     * Assigned from outside; while it is null, enableResendButton returns without touching the
     * button.
     */
    public Chat chat;
    public final ImageView likeButton;
    public final TextView messageText;
    public final ImageView playButton;
    public final ImageView reloadButton;
    public final MaterialButton retryButton;
    public final Map<String, Long> startTimes;
    public final TextView timeText;
    /** The OTP answer's renderer (ChatAdapter2 sets the message through it). */
    public final MarkdownTextRenderer markwon;

    public BotMessageViewHolder2(View view, VoicePlaybackAdapter voicePlaybackAdapter, LinkedHashMap linkedHashMap) {
        super(view);
        this.adapter = voicePlaybackAdapter;
        this.startTimes = linkedHashMap;
        // Each lookup is null-checked before the cast, so a layout missing any of these eight ids
        // fails here in the constructor rather than on later use.
        View found = view.findViewById(R.id.chat_text);
        NullChecks.checkNotNullExpressionValue(found, "findViewById(...)");
        this.messageText = (TextView) found;
        found = view.findViewById(R.id.otp_btn);
        NullChecks.checkNotNullExpressionValue(found, "findViewById(...)");
        this.retryButton = (MaterialButton) found;
        found = view.findViewById(R.id.bot_time_text);
        NullChecks.checkNotNullExpressionValue(found, "findViewById(...)");
        this.timeText = (TextView) found;
        found = view.findViewById(R.id.bot_play);
        NullChecks.checkNotNullExpressionValue(found, "findViewById(...)");
        this.playButton = (ImageView) found;
        found = view.findViewById(R.id.copy);
        NullChecks.checkNotNullExpressionValue(found, "findViewById(...)");
        this.copyButton = (ImageView) found;
        found = view.findViewById(R.id.reload);
        NullChecks.checkNotNullExpressionValue(found, "findViewById(...)");
        this.reloadButton = (ImageView) found;
        found = view.findViewById(R.id.text_like_feedback);
        NullChecks.checkNotNullExpressionValue(found, "findViewById(...)");
        this.likeButton = (ImageView) found;
        found = view.findViewById(R.id.text_dislike_feedback);
        NullChecks.checkNotNullExpressionValue(found, "findViewById(...)");
        this.dislikeButton = (ImageView) found;
        this.context = view.getContext();
        this.timerHelper = new LazyValue(ChatRowListenersKt.SwitchLambda(15, this));
        // Built after messageText and context are assigned, since the factory takes both.
        this.markwon = new AnswerRendererFactory(this.context, this.messageText).invoke();
    }

    public final void enableResendButton() {
        Chat chat = this.chat;
        if (chat == null) return;

        MaterialButton btn = this.retryButton;
        btn.setText("ارسال مجدد رمز");
        btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#A056DE")));
        btn.setTextColor(Color.WHITE);
        // Stroke width 0 removes the outline that startCountdown adds, and clearing the icon
        // leaves a plain filled button.
        btn.setStrokeWidth(0);
        btn.setIcon(null);
        btn.setClickable(true);
        // The listener captures the chat read at the start of this call, so a later change to the
        // chat field does not change which chat this click is routed with.
        btn.setOnClickListener(new ClickRouter(this, 27, chat));
    }

    public final void startCountdown(long millis) {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            // Cancelling first means a second startCountdown(60000) made while one is running does
            // not leave two timers updating the same button.
            timer.cancel();
        }
        MaterialButton btn = this.retryButton;
        btn.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        btn.setTextColor(Color.parseColor("#FF7833"));
        btn.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#DDE6F0")));
        btn.setStrokeWidth(2);
        // With clicks disabled and the listener dropped, the button stays inert until
        // enableResendButton runs with a non-null chat.
        btn.setClickable(false);
        btn.setOnClickListener(null);
        // The new timer starts at once and is stored so that the next startCountdown can cancel
        // it.
        this.countDownTimer = new CountdownTimer(0, millis, this).start();
    }
}
