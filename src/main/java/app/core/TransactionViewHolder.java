/*
 * Holds a transaction row's receipt views and static helpers for the row's description editor:
 * starting and stopping voice input, a pulsing microphone animation, a character counter in
 * Persian digits that restyles the save button, and sharing the receipt as text. The voice helpers
 * share state through BoolRef and GenderHolder cells that the caller passes in: the listening
 * flags, the recognizer, the text before recognition and the running animator. Start and stop must
 * therefore be given the same cells. Starting uses the platform SpeechRecognizer when the app
 * setting enables Google ASR, and the view model's own recognizer otherwise.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.setting.AsrConfig;
import com.ixnevia.zigap.model.setting.AsrType;
import com.ixnevia.zigap.model.setting.Setting;
import com.ixnevia.zigap.ui.main.MainViewModel;

public final class TransactionViewHolder extends BaseViewHolder {
    public final Activity activity;
    public final TextView cardNumber;
    public final TextView dateTime;
    public final TextView description;
    public final MaterialButton descriptionButton;
    public final TextView destinationCard;
    public final TextView destinationName;
    public final TextView name;
    public final TextView priceValue;
    public final MaterialButton shareFactor;
    public final TextView titleStatus;
    public final TextView transactionBankValue;
    public final TextView transactionStatus;
    public final TextView transactionValue;

    /**
     * Looks up each child view by id once so the static helpers can later read their current text.
     * The host activity is kept for permission checks, resources and launching the share chooser.
     */
    public TransactionViewHolder(View view, VoicePlaybackAdapter baseAdapter, FragmentActivity context) {
        super(view);
        activity = context;
        titleStatus = (TextView) view.findViewById(R.id.titleStatus);
        transactionStatus = (TextView) view.findViewById(R.id.transaction_status);
        priceValue = (TextView) view.findViewById(R.id.price_value);
        dateTime = (TextView) view.findViewById(R.id.date_time);
        cardNumber = (TextView) view.findViewById(R.id.card_number);
        destinationCard = (TextView) view.findViewById(R.id.destination_card);
        destinationName = (TextView) view.findViewById(R.id.destination_name);
        name = (TextView) view.findViewById(R.id.name);
        transactionBankValue = (TextView) view.findViewById(R.id.transaction_bank_value);
        transactionValue = (TextView) view.findViewById(R.id.transaction_value);
        shareFactor = (MaterialButton) view.findViewById(R.id.share_factor);
        descriptionButton = (MaterialButton) view.findViewById(R.id.description_button);
        description = (TextView) view.findViewById(R.id.description);
    }

    /**
     * Makes one pass per digit, ten in all, and leaves every other character as it is. For
     * example, "12/250" becomes "۱۲/۲۵۰".
     */
    public static final String toPersianDigits(final String en) {
        final char[] fa = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};
        String result = en;
        // Replace each ASCII digit '0'..'9' with its Persian form
        for (int i = 0; i < 10; i++) {
            // i + 48 is the char code of the ASCII digit i, so pass 3 pairs '3' with fa[3].
            result = NumberParser.replaceChar(result, (char) (i + 48), fa[i]);
        }
        return result;
    }

    /**
     * Needs RECORD_AUDIO. Without it, the method requests the permission with request code 101 and
     * shows a short toast instead of listening.
     */
    public static final void startSpeechRecognition(
            TransactionViewHolder holder,
            BoolRef isListening,
            GenderHolder originalText,
            EditText editText,
            MainViewModel mainViewModel,
            GenderHolder speechRecognizer,
            GenderHolder textBeforeRecognition,
            BoolRef isRecognitionMode,
            GenderHolder pulseAnimator,
            FrameLayout micContainer) {
        boolean z = true;
        // A result of 0 from checkPermission is taken as granted.
        if (PermissionChecker.checkPermission(holder.activity, "android.permission.RECORD_AUDIO") == 0) {
            // isListening is set before an engine is chosen, so it is already true on the
            // custom-ASR path as well.
            isListening.value = true;
            Setting setting = AppState.setting;
            boolean zIsActive = false;
            if (setting != null) {
                AsrConfig asrConfig = setting.getAsrConfig();
                // Google recognition is used only when a setting exists and its ASR config is
                // active with the Google type. A null setting or config falls through to the
                // custom path.
                if (asrConfig != null && asrConfig.isActive() && asrConfig.getAsrType() == AsrType.GOOGLE.getValue()) {
                    zIsActive = true;
                }
            }
            // originalText keeps the untrimmed text. textBeforeRecognition gets a trimmed copy,
            // and only on the Google path.
            originalText.value = ((Object) editText.getText()).toString();
            if (zIsActive) {
                // If the holder has no SpeechRecognizer, the Google path stops here: nothing
                // listens, the mode flag is not set and no animation starts.
                if (speechRecognizer.value == null) {
                    z = false;
                }
                if (z) {
                    textBeforeRecognition.value = StringUtils.trim(editText.getText().toString()).toString();
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.LANGUAGE", "fa-IR");
                    // Partial results let the recognizer report text while the user is still
                    // speaking.
                    intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
                    SpeechRecognizer speechRecognizer2 = (SpeechRecognizer) speechRecognizer.value;
                    if (speechRecognizer2 != null) {
                        speechRecognizer2.startListening(intent);
                    }
                    isRecognitionMode.value = true;
                    isListening.value = true;
                    startPulseAnimation(pulseAnimator, micContainer);
                }
            } else if (mainViewModel != null) {
                mainViewModel.startCustomAsr();
            }
        } else {
            PermissionChecker.requestPermissions(holder.activity, new String[]{"android.permission.RECORD_AUDIO"}, 101);
            Toast.makeText(holder.activity, (CharSequence) "لطفاً دسترسی میکروفون را تایید کنید و دوباره امتحان کنید", 0).show();
        }
    }

    /**
     * Cancels any animator already in the holder before starting a new one, so a repeated start
     * does not leave the previous pulse running.
     */
    public static final void startPulseAnimation(
            GenderHolder pulseAnimator,
            FrameLayout target) {
        ObjectAnimator objectAnimator = (ObjectAnimator) pulseAnimator.value;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        // Scales the container from its current scale to 1.2 on both axes over 500 ms. It repeats
        // forever (-1) and reverses each cycle (2), so it pulses back and forth.
        ObjectAnimator objectAnimatorOfPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        objectAnimatorOfPropertyValuesHolder.setDuration(500L);
        objectAnimatorOfPropertyValuesHolder.setRepeatCount(-1);
        objectAnimatorOfPropertyValuesHolder.setRepeatMode(2);
        objectAnimatorOfPropertyValuesHolder.start();
        // Stored so that stopPulseAnimation and the next start can cancel it.
        pulseAnimator.value = objectAnimatorOfPropertyValuesHolder;
    }

    /**
     * Stops whichever engine may be running. The view model's recorder is stopped only when its
     * isAsrListening flow currently holds true, and the SpeechRecognizer only when isListening is
     * set.
     */
    public static final void stopSpeechRecognition(
            MainViewModel mainViewModel,
            BoolRef isListening,
            GenderHolder speechRecognizer,
            BoolRef isRecognitionMode,
            GenderHolder pulseAnimator,
            FrameLayout micContainer) {
        kotlinx.coroutines.flow.StateFlow<Boolean> flowIsAsrListening;
        if (mainViewModel != null && (flowIsAsrListening = mainViewModel.isAsrListening()) != null && ((Boolean) flowIsAsrListening.getValue())) {
            mainViewModel.stopAudioRecording();
        }
        if (isListening.value) {
            SpeechRecognizer speechRecognizer2 = (SpeechRecognizer) speechRecognizer.value;
            if (speechRecognizer2 != null) {
                speechRecognizer2.stopListening();
            }
            isListening.value = false;
        }
        // The mode flag and the animation are reset in every case, so calling stop when nothing is
        // running changes nothing else.
        isRecognitionMode.value = false;
        stopPulseAnimation(pulseAnimator, micContainer);
    }

    /**
     * Cancelling leaves the view at whatever scale the pulse had reached, so the view is then
     * animated back to 1.0 over 200 ms. The cancelled animator stays in the holder.
     */
    public static final void stopPulseAnimation(
            GenderHolder pulseAnimator,
            FrameLayout target) {
        ObjectAnimator objectAnimator = (ObjectAnimator) pulseAnimator.value;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        target.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
    }

    /**
     * Shows "(length/max)" in Persian digits and enables the save button only for non-empty text;
     * null text counts as 0. For example, 12 of 250 shows ۱۲/۲۵۰ with an enabled, filled button.
     */
    public static final void updateCharacterCounter(
            TextView counterText,
            TransactionViewHolder holder,
            int maxChars,
            MaterialButton saveButton,
            String editableText) {
        int length = editableText != null ? editableText.length() : 0;
        boolean z = length > 0;
        counterText.setText("کاراکتر (" + holder.toPersianDigits(String.valueOf(length)) + "/" + holder.toPersianDigits(String.valueOf(maxChars)) + ")");
        saveButton.setEnabled(z);
        // Enabled style: a fixed tint, white text (-1), no stroke and the save label.
        if (z) {
            saveButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#A66DF5")));
            saveButton.setTextColor(-1);
            saveButton.setStrokeWidth(0);
            saveButton.setText("ذخیره");
            return;
        }
        // Disabled style: white fill, grey text and an outline one dp wide, with a label that
        // prompts the user to write a description.
        saveButton.setBackgroundTintList(ColorStateList.valueOf(-1));
        saveButton.setTextColor(Color.parseColor("#9E9E9E"));
        // Density times 1 converts one dp to pixels, truncated toward zero; for example, a density
        // of 2.75 gives 2 px.
        int i = (int) (holder.activity.getResources().getDisplayMetrics().density * 1);
        saveButton.setStrokeWidth(i);
        saveButton.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#DBDBDB")));
        saveButton.setText("نوشتن توضیح");
    }

    /** Shares the row's receipt as plain text, through a chooser (the row's share button). */
    public static void shareReceipt(TransactionViewHolder transactionViewHolder) {
        // Wrap values in left-to-right marks so digits keep their order in RTL text.
        String sourceCardText = "\u200e" + ((Object) transactionViewHolder.cardNumber.getText()) + "\u200e";
        String destinationCardText = "\u200e" + ((Object) transactionViewHolder.destinationCard.getText()) + "\u200e";
        String bankValueText = "\u200e" + ((Object) transactionViewHolder.transactionBankValue.getText()) + "\u200e";
        String transactionValueText = "\u200e" + ((Object) transactionViewHolder.transactionValue.getText()) + "\u200e";
        // The text opens with a newline, and every line carries indentation and a '|'. trimMargin
        // can then strip the indentation and the bar from each line and drop the blank first and
        // last lines.
        StringBuilder sb = new StringBuilder("\n        |** رسید انتقال وجه نمونه **\n        |وضعیت: ");
        sb.append((Object) transactionViewHolder.transactionStatus.getText());
        sb.append("\n        |مبلغ: ");
        sb.append((Object) transactionViewHolder.priceValue.getText());
        sb.append("\n        |تاریخ: ");
        sb.append((Object) transactionViewHolder.dateTime.getText());
        sb.append("\n        |کارت مبدا: ");
        sb.append(sourceCardText);
        sb.append("\n        |کارت مقصد: ");
        sb.append(destinationCardText);
        sb.append("\n        |");
        sb.append((Object) transactionViewHolder.name.getText());
        sb.append("\n        |");
        sb.append(bankValueText);
        sb.append("\n        |");
        sb.append(transactionValueText);
        sb.append("\n    ");
        String receipt = kotlin.text.StringsKt.trimMargin(sb.toString(), "|");
        TextView textView = transactionViewHolder.description;
        // The description is added on its own line after the trimmed receipt, and only when its
        // view is visible (0) and its text is not empty.
        if (textView.getVisibility() == 0) {
            CharSequence descriptionText = textView.getText();
            Intrinsics.checkNotNullExpressionValue(descriptionText, "getText(...)");
            if (descriptionText.length() > 0) {
                receipt = new StringBuilder(receipt).append("\nتوضیحات: ").append((Object) textView.getText()).toString();
            }
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", receipt);
        // The chooser lets the user pick the receiving app each time the receipt is shared.
        transactionViewHolder.activity.startActivity(Intent.createChooser(intent, "اشتراک‌گذاری رسید با..."));
    }
}
