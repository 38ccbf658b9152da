package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Stand-in for the Persian date picker dialog of ir.hamsaa:persiandatepicker, which no registry
 * serves: a dialog of three wheels (year from f to c, month, day) whose choice goes to b. The
 * fields keep the R8 names the app sets: i (today's button), j (the accent colour), r_2 (the
 * type face), s (cancelable).
 */
public class f {
    /** The chosen date, as the app hears of it. */
    public interface Listener {
        void onDateSelected(int year, int month, int day);
    }

    private static final java.util.List<Integer> LEAP = java.util.Arrays.asList(1, 5, 9, 13, 17, 22, 26, 30);

    private final Context context;
    public boolean i;
    public int f = 1300;
    public int c = 1404;
    public int j;
    public int r_2;
    public boolean s = true;
    public Listener b;

    public f(Context context) {
        this.context = context;
    }

    /** Shows the dialog. */
    public void a() {
        NumberPicker year = wheel(f, c, c);
        NumberPicker month = wheel(1, 12, 1);
        NumberPicker day = wheel(1, 31, 1);
        // The day wheel ends at the month's length: 31 days in months 1-6, 30 in 7-11, and 29 in 12
        // (30 in a leap year of the 33-year cycle).
        NumberPicker.OnValueChangeListener monthLength = (picker, old, value) -> day.setMaxValue(
                month.getValue() <= 6 ? 31 : month.getValue() <= 11 || LEAP.contains(year.getValue() % 33) ? 30 : 29);
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(day);
        wheels.addView(month);
        wheels.addView(year);
        new AlertDialog.Builder(context)
                .setView(wheels)
                .setCancelable(s)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (b != null) b.onDateSelected(year.getValue(), month.getValue(), day.getValue());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
