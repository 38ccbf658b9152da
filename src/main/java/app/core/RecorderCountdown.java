package app.core;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixnevia.zigap.R;
import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;

/**
 * The recorder sheet's five-second recording window with 100 ms ticks: CountdownTimer's
 * VoiceRecorderSheet case (its default), whose lines stand here; CountdownTimer's other cases
 * belong to screens still left out.
 */
public final class RecorderCountdown extends CountDownTimer {
    private final VoiceRecorderSheet sheet;

    public RecorderCountdown(VoiceRecorderSheet sheet) {
        super(5000, 100);
        this.sheet = sheet;
    }

    @Override
    public void onFinish() {
        finish(sheet);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tick(sheet, millisUntilFinished);
    }

    static void finish(VoiceRecorderSheet sheet) {
        // finished = گرفتن صدا
        ((TextView) sheet.binding.timerText).setText("۰۰:۰۱");

        // The path is read before recorder is cleared, so the reference is dropped even
        // when the method returns early.
        String path = sheet.recorder != null ? sheet.recorder.getOutputPath() : null;
        sheet.recorder = null;
        sheet.isRecording = false;

        if (path == null || path.length() == 0) {
            sheet.discardRecording();
            return;
        }

        File file = new File(path);
        // The recording is accepted only if the file is at least 1024 bytes and its RMS is
        // at least 500. A missing file has length 0 and is rejected.
        boolean accepted = false;

        // چک حداقل اندازه فایل
        if (file.length() >= 1024) {

            // چک سطح صدا — آیا صدایی ضبط شده یا سکوت محض
            try {
                FileInputStream is = io.sentry.config.a_2.E(file, new FileInputStream(file));
                // skip the WAV header
                is.skip(44);
                // Each two-byte read is one sample. A trailing odd byte ends the loop.
                byte[] buf = new byte[2];
                long sum = 0;
                long count = 0;
                while (is.read(buf) == 2) {
                    // 16-bit little-endian sample
                    short amplitude = (short) ((buf[1] << 8) | (buf[0] & 0xFF));
                    // Squares are summed in a long. For samples 300 and -700, sum = 580000
                    // and count = 2, so rms = √290000 ≈ 538.5, which is accepted.
                    sum += (long) amplitude * amplitude;
                    count++;
                }
                is.close();

                // A count of zero means there were no samples after the header. This
                // avoids dividing by zero, and the recording stays rejected.
                if (count != 0) {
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
            if (sheet.progressAnimator != null) sheet.progressAnimator.cancel();
            ((ConstraintLayout) sheet.binding.recordingLayout).setVisibility(View.GONE);
            ((ConstraintLayout) sheet.binding.previewLayout).setVisibility(View.VISIBLE);

            // مقداردهی اولیه بخش preview
            ((TextView) sheet.binding.previewDurationText).setText("00:05");
            ((AppCompatSeekBar) sheet.binding.previewSeekBar).setProgress(0);
            ((EditText) sheet.binding.captionInput).setText(null);
            sheet.updateSaveButton();
            return;
        }

        ((ImageView) sheet.binding.micIcon).setImageTintList(
                ER.p(sheet.requireContext(), R.color.red_voice));
        ((TextView) sheet.binding.statusText).setTextColor(
                ER.o(sheet.requireContext(), R.color.red_voice));
        ((TextView) sheet.binding.statusText).setText("صدات واضح نبود. دوباره تلاش کن");

        // The rejected file is deleted before the sheet resets.
        file.delete();
        sheet.discardRecording();
        return;
    }

    static void tick(VoiceRecorderSheet sheet, long millisUntilFinished) {
        // Rounds to the nearest second, so 4550 ms shows 05 and 4400 ms shows 04.
        long totalSec = (millisUntilFinished + 500) / 1000;
        RecorderSheetBinding recorderBinding = sheet.binding;

        // نمایش شمارش معکوس به صورت دو رقمی
        String timeText = String.format(Locale.getDefault(), "۰۰:%02d", totalSec);
        ((TextView) recorderBinding.timerText).setText(timeText);
        return;
    }
}
