package app.core;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.login.profile.PasswordVerificationFragment;

import app.core.ER;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Locale;

/**
 * Runs one countdown whose kind selects the target: 0 BotMessageViewHolder2, 1
 * PasswordVerificationFragment, 2 VoidAction, anything else VoiceRecorderSheet. The target must
 * match its kind, or the casts throw.
 */
public final class CountdownTimer extends CountDownTimer {
    public final int kind;
    public final Object target;

    private void tickNoop(long millisUntilFinished) {
    }

    /**
     * Ticks once per second. The caller must pass a target of the type that kind expects.
     */
    public CountdownTimer(int kind, long millisInFuture, Object target) {
        super(millisInFuture, 1000L);
        this.kind = kind;
        this.target = target;
    }

    /**
     * A five-second recording window with 100 ms ticks. Kind 3 goes to the default branch.
     */
    public CountdownTimer(VoiceRecorderSheet voiceRecorderSheet) {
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
                ((PasswordVerificationFragment) this.target).attempts = 0;
                PasswordVerificationBinding binding = ((PasswordVerificationFragment) this.target).binding;
                binding.submitButton.setEnabled(true);
                binding.terminateVerificationContainer.setClickable(true);
                binding.lockIndicator.setVisibility(View.INVISIBLE);
                binding.retryTimerText.setVisibility(View.GONE);
                return;
            case 2:
                ((VoidAction) this.target).execute();
                return;
            default:
                RecorderCountdown.finish((VoiceRecorderSheet) this.target);
                return;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0:
                // Integer division truncates. 125000 ms shows "02:05", and 999 ms already shows
                // "00:00".
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = (millisUntilFinished / 1000) / 60;

                ((BotMessageViewHolder2) this.target).retryButton.setText(String.format("رمز پویا %02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2)));
                return;
            case 1:
                long seconds1 = (millisUntilFinished / 1000) % 60;
                long minutes1 = (millisUntilFinished / 1000) / 60;

                String minutesLeft = "تلاش مجدد تا ";
                PasswordVerificationBinding binding = ((PasswordVerificationFragment) this.target).binding;
                TextView textView = binding.retryTimerText;
                StringBuilder sb = new StringBuilder(minutesLeft);
                sb.append(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes1), Long.valueOf(seconds1)}, 2)));
                String sb2 = sb.toString();
                textView.setText(sb2);
                return;
            case 2:
                return;
            default:
                RecorderCountdown.tick((VoiceRecorderSheet) this.target, millisUntilFinished);
                return;
        }
    }
}
