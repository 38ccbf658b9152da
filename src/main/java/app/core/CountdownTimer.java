/*
 * Runs one of four countdown behaviours, chosen by the kind field, against a target object that is
 * cast to the type that kind expects. Kind 0 shows a minutes:seconds countdown on a bot message's
 * retry button and re-enables it at the end. Kind 1 shows a lockout countdown on the password
 * screen and unlocks PIN entry at the end. Kind 2 only runs an action at the end. Any other kind
 * drives a five-second voice recording and then checks the recorded WAV file for size and loudness
 * before showing the preview or discarding it. A target of the wrong type fails with
 * ClassCastException.
 */
package app.core;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.databinding.FragmentPasswordVerificationBinding;
import com.ixnevia.zigap.ui.login.profile.PasswordVerificationFragment;

import app.core.ER;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Locale;

public final class CountdownTimer extends CountDownTimer {
    /**
     * Selects the branch in both onTick and onFinish: 0, 1 and 2 have their own cases, and every
     * other value, including the 3 set by the recorder constructor, takes the voice recorder
     * branch.
     */
    public final int kind;
    /**
     * Must match kind: BotMessageViewHolder2 for 0, PasswordVerificationFragment for 1, VoidAction
     * for 2, VoiceRecorderSheet otherwise.
     */
    public final Object target;

    private void tickNoop(long millisUntilFinished) {
    }

    /**
     * Ticks once per second, which is the step the minutes:seconds text of kinds 0 and 1 changes
     * by.
     */
    public CountdownTimer(int kind, long millisInFuture, Object target) {
        super(millisInFuture, 1000L);
        this.kind = kind;
        this.target = target;
    }

    public CountdownTimer(VoiceRecorderSheet voiceRecorderSheet) {
        // Five seconds with a tick every 100 ms, so the rounded second count in onTick changes
        // close to each whole second.
        super(5000, 100);
        this.kind = 3;
        this.target = voiceRecorderSheet;
    }

    @Override
    public void onFinish() {
        switch (this.kind) {
            case 0:
                ((BotMessageViewHolder2) this.target).enableResendButton();
                return;
            case 1:
                ((PasswordVerificationFragment) this.target).setAttempts(0);
                FragmentPasswordVerificationBinding binding = ((PasswordVerificationFragment) this.target).binding;
                binding.etHiddenPin.setEnabled(true);
                binding.llPinBoxes.setClickable(true);
                binding.tvPinError.setVisibility(View.INVISIBLE);
                binding.tvTimer.setVisibility(View.GONE);
                return;
            case 2:
                ((VoidAction) this.target).execute();
                return;
            default:
                // finished = گرفتن صدا
                VoiceRecorderSheet sheet = (VoiceRecorderSheet) this.target;
                ((TextView) sheet.binding.timerText).setText("۰۰:۰۱");

                String path = sheet.recorder != null ? sheet.recorder.getOutputPath() : null;
                sheet.recorder = null;
                sheet.isRecording = false;

                // With no output path there is no file to check, so the sheet is reset at once.
                if (path == null || path.length() == 0) {
                    sheet.discardRecording();
                    return;
                }

                File file = new File(path);
                // Stays false unless the file is at least 1024 bytes and its RMS reaches 500; a
                // missing file has length 0 and is rejected.
                boolean accepted = false;

                // چک حداقل اندازه فایل
                if (file.length() >= 1024) {

                    // چک سطح صدا — آیا صدایی ضبط شده یا سکوت محض
                    try {
                        FileInputStream is = io.sentry.config.a_2.E(file, new FileInputStream(file));
                        // skip the WAV header
                        is.skip(44);
                        byte[] buf = new byte[2];
                        long sum = 0;
                        long count = 0;
                        // Stops at the first read that does not fill both bytes, including end of
                        // stream.
                        while (is.read(buf) == 2) {
                            // 16-bit little-endian sample
                            short amplitude = (short) ((buf[1] << 8) | (buf[0] & 0xFF));
                            // The cast to long comes before multiplying, and the running sum is
                            // long, so adding many squared samples does not overflow.
                            sum += (long) amplitude * amplitude;
                            count++;
                        }
                        is.close();

                        // A file holding only the 44-byte header leaves count at 0; the check
                        // avoids dividing by zero and the recording stays rejected.
                        if (count != 0) {
                            // For samples 600 and -400: sum 360000 + 160000 = 520000, divided by 2
                            // is 260000, whose root is about 509.9, so it passes the 500
                            // threshold.
                            double rms = Math.sqrt((double) sum / count);
                            // threshold برای تشخیص صدای واضح
                            accepted = rms >= 500;
                        }

                    } catch (Exception e) {
                        // an unreadable recording counts as unclear
                    }
                }

                if (accepted) {
                    // ضبط تایید شد
                    sheet.voiceFile = file;
                    // The animator is optional, hence the null check before cancelling.
                    if (sheet.progressAnimator != null) sheet.progressAnimator.cancel();
                    ((ConstraintLayout) sheet.binding.recordingLayout).setVisibility(View.GONE);
                    ((ConstraintLayout) sheet.binding.previewLayout).setVisibility(View.VISIBLE);

                    // مقداردهی اولیه بخش preview
                    ((TextView) sheet.binding.previewDurationText).setText("00:05");
                    ((AppCompatSeekBar) sheet.binding.previewSeekBar).setProgress(0);
                    ((EditText) sheet.binding.captionInput).setText(null);
                    // Called after voiceFile is set and the caption cleared, so the save button
                    // reflects the accepted recording.
                    sheet.updateSaveButton();
                    return;
                }

                ((ImageView) sheet.binding.micIcon).setImageTintList(
                        ER.p(sheet.requireContext(), R.color.red_voice));
                ((TextView) sheet.binding.statusText).setTextColor(
                        ER.o(sheet.requireContext(), R.color.red_voice));
                ((TextView) sheet.binding.statusText).setText("صدات واضح نبود. دوباره تلاش کن");

                // The rejected file is deleted before discardRecording resets the sheet.
                file.delete();
                sheet.discardRecording();
                return;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0:
                // For 65000 ms: 65 s gives minutes 1 and seconds 5, shown as 01:05.
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = (millisUntilFinished / 1000) / 60;

                ((BotMessageViewHolder2) this.target).retryButton.setText(String.format("رمز پویا %02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2)));
                return;
            case 1:
                long seconds1 = (millisUntilFinished / 1000) % 60;
                long minutes1 = (millisUntilFinished / 1000) / 60;

                String minutesLeft = "تلاش مجدد تا ";
                FragmentPasswordVerificationBinding binding = ((PasswordVerificationFragment) this.target).binding;
                TextView textView = binding.tvTimer;
                StringBuilder sb = new StringBuilder(minutesLeft);
                sb.append(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes1), Long.valueOf(seconds1)}, 2)));
                String sb2 = sb.toString();
                textView.setText(sb2);
                return;
            // Kind 2 acts only in onFinish.
            case 2:
                return;
            default:
                // Adding 500 rounds to the nearest second: 4400 ms shows 4, 4600 ms shows 5.
                long totalSec = (millisUntilFinished + 500) / 1000;
                RecorderSheetBinding recorderBinding = ((VoiceRecorderSheet) this.target).binding;

                // نمایش شمارش معکوس به صورت دو رقمی
                String timeText = String.format(Locale.getDefault(), "۰۰:%02d", totalSec);
                ((TextView) recorderBinding.timerText).setText(timeText);
                return;
        }
    }
}
