/*
 * Adapter for one month's grid. Cells are indexed from zero, the month's days fill a contiguous
 * run that starts at the first-day offset, and all other cells are blank. getItem turns a cell
 * into a timestamp by setting the day of month on the calendar from q22.b, while getView shows the
 * day number in each day cell and hides the rest.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnevia.zigap.R;

import java.util.Calendar;

public final class CalendarDayAdapter extends BaseAdapter {

    /**
     * Calendar field 4 is WEEK_OF_MONTH, so this is the largest week count the calendar from q22.d
     * allows.
     */
    public static final int MAX_WEEKS_IN_MONTH = q22.d(null).getMaximum(4);
    public static final int TOTAL_CELLS;

    public cn2 cachedDrawable;
    public final KX0 monthData;
    public final xt settings;

    static {
        int maximum = q22.d(null).getMaximum(5);
        // Fields 5 and 7 are DAY_OF_MONTH and DAY_OF_WEEK; for a Gregorian calendar this gives 31
        // + 7 - 1 = 37 cells, enough for a 31-day month that starts in the last column.
        TOTAL_CELLS = q22.d(null).getMaximum(7) + maximum - 1;
    }

    public CalendarDayAdapter(KX0 monthData, xt settings) {
        this.monthData = monthData;
        this.settings = settings;
        throw null;
    }

    public int getFirstDayOffset() {
        int i = this.settings.e;
        KX0 month = this.monthData;
        Calendar cal = month.a_4;
        // The start day is settings.e when it is positive, otherwise the calendar's own first day;
        // a Sunday (1) month with Monday (2) as start gives -1, which wraps to 6 when month.d is
        // 7.
        int dayOfWeek = cal.get(7) - (i <= 0 ? cal.getFirstDayOfWeek() : i);
        return dayOfWeek < 0 ? dayOfWeek + month.d : dayOfWeek;
    }

    @Override
    public Long getItem(int i) {
        int firstDayOffset = getFirstDayOffset();
        // Only cells from the offset through the last day map to a date; the day is cell minus
        // offset plus one, so offset 3 and cell 5 give day 3, and any other cell returns null.
        if (i >= firstDayOffset && i <= getLastDayIndex()) {
            int dayOfMonth = (i - getFirstDayOffset()) + 1;
            Calendar reduced = q22.b(this.monthData.a_4);
            reduced.set(5, dayOfMonth);
            return Long.valueOf(reduced.getTimeInMillis());
        }
        return null;
    }

    public int getLastDayIndex() {
        // With offset 3 and monthData.e of 30, the last day falls on cell 32.
        return (getFirstDayOffset() + this.monthData.e) - 1;
    }

    @Override
    public int getCount() {
        return TOTAL_CELLS;
    }

    @Override
    public long getItemId(int i) {
        // Integer division by monthData.d yields the row, so every cell in a row shares one id.
        return i / this.monthData.d;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        Context context = viewGroup.getContext();

        // Created on the first getView call and reused for later ones.
        if (this.cachedDrawable == null) {
            this.cachedDrawable = new cn2(context, 4);
        }

        // A null view means there is no recycled cell, so one is inflated without attaching it to
        // the parent.
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day, viewGroup, false);
        }

        Long item = getItem(i);
        int firstDayOffset = i - getFirstDayOffset();
        // Same range test as getItem, written as a zero-based day index; the text shows index + 1
        // in the view's locale.
        if (firstDayOffset >= 0 && firstDayOffset < this.monthData.e) {
            textView.setTag(this.monthData);
            textView.setText(String.format(textView.getResources().getConfiguration().locale, "%d", Integer.valueOf(firstDayOffset + 1)));
            textView.setVisibility(0);
            textView.setEnabled(true);
        } else {
            // 8 is View.GONE, so blank cells take no space and are disabled.
            textView.setVisibility(8);
            textView.setEnabled(false);
        }

        if (item == null || textView == null) {
            return textView;
        }

        textView.getContext();
        q22.c().getTimeInMillis();
        throw null;
    }
}
