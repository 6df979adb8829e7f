/*
 * Stand-in for material-calendarview's month view (the library is served only against the old
 * support library, which is not served). It shows one month as a grid of days with arrows to the
 * months before and after, lets decorators style the days, and reports a picked day and a month
 * change. Members carry the names the app calls: a addDecorator, h0 the month pager (v moves it),
 * i0 the decorators (p redraws), B0 the state, f0/g0 the arrows.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import holders.CalendarChangeListener;
import holders.CalendarListener;
import holders.CalendarState;
import holders.Day;
import holders.DayDecorator;
import holders.DayStyle;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

public class MaterialCalendarView extends LinearLayout {
    public final ImageButton f0;
    public final ImageButton g0;
    public final MonthPager h0 = new MonthPager();
    public final Decorators i0 = new Decorators();
    public CalendarState B0;
    private final TextView title;
    private final GridLayout grid;
    private CalendarListener dateListener;
    private CalendarChangeListener monthListener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        f0 = new ImageButton(context);
        f0.setImageResource(android.R.drawable.ic_media_previous);
        g0 = new ImageButton(context);
        g0.setImageResource(android.R.drawable.ic_media_next);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(f0);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(g0);
        addView(header);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        f0.setOnClickListener(v -> h0.v(h0.getCurrentItem() - 1, true));
        g0.setOnClickListener(v -> h0.v(h0.getCurrentItem() + 1, true));
        B0 = new CalendarState(this, null);
        Day today = Day.today();
        h0.index = today.year * 12 + today.month;
        render();
    }

    public void a(DayDecorator decorator) {
        i0.list.add(decorator);
        render();
    }

    public void setOnDateChangedListener(CalendarListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(CalendarChangeListener listener) {
        monthListener = listener;
    }

    private void render() {
        int year = h0.index / 12;
        int month = h0.index % 12;
        title.setText(new DateFormatSymbols().getMonths()[month] + " " + year);
        grid.removeAllViews();
        Calendar first = Calendar.getInstance();
        first.set(year, month, 1);
        for (int i = 1; i < first.get(Calendar.DAY_OF_WEEK); i++) {
            cell(new TextView(getContext()));
        }
        for (int d = 1; d <= first.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            Day day = new Day(year, month, d);
            DayStyle style = new DayStyle();
            for (DayDecorator decorator : i0.list) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(style);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(d));
            for (Object span : style.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextView cell = new TextView(getContext());
            cell.setTag(d);
            cell.setText(text);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            cell.setTextColor(style.disabled ? Color.GRAY : Color.BLACK);
            cell.setBackground(style.background);
            cell.setEnabled(!style.disabled);
            cell.setOnClickListener(v -> {
                if (dateListener != null) {
                    dateListener.onDateSelected(this, day, true);
                }
            });
            cell(cell);
        }
    }

    /** Adds a day's cell; the seven columns share the width. */
    private void cell(TextView cell) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        grid.addView(cell, params);
    }

    /** The month shown, as year * 12 + month; v shows another. */
    public final class MonthPager {
        int index;

        public int getCurrentItem() {
            return index;
        }

        public void v(int item, boolean smoothScroll) {
            index = item;
            render();
            if (monthListener != null) {
                monthListener.onMonthChanged(MaterialCalendarView.this, new Day(index / 12, index % 12, 1));
            }
        }
    }

    /** The decorators; p redraws the days with them. */
    public final class Decorators {
        final ArrayList<DayDecorator> list = new ArrayList<>();

        public void p() {
            render();
        }
    }
}
