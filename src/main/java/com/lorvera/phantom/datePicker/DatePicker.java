/*
 * Lays out day, month and year NumberPickers in one horizontal row. Months run 0 to 11 and show
 * the locale's short names; years run from 1900 to the current year. A change to the month or year
 * recomputes the day wheel's maximum through updateDays. init sets the year and month before the
 * day, so the day range already matches that month when the day is applied, and the getters read
 * the wheels directly.
 */
package com.lorvera.phantom.datePicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Spinner date view: day, month and year NumberPickers side by side. Months are zero-based, as in
 * Calendar. Years run from 1900 to the current year; the day wheel follows the month's length.
 */
public class DatePicker extends LinearLayout {

    private final NumberPicker dayPicker, monthPicker, yearPicker;

    public DatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dayPicker = addPicker(context);
        monthPicker = addPicker(context);
        yearPicker = addPicker(context);

        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // getShortMonths can return 13 entries, the last one empty, but the displayed names must
        // number exactly max minus min plus one, which is 12.
        monthPicker.setDisplayedValues(Arrays.copyOf(DateFormatSymbols.getInstance().getShortMonths(), 12));
        yearPicker.setMinValue(1900);
        yearPicker.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        // No maximum is set here; updateDays supplies it once a month and year are chosen.
        dayPicker.setMinValue(1);

        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> updateDays();
        monthPicker.setOnValueChangedListener(listener);
        yearPicker.setOnValueChangedListener(listener);
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps the picker's inner text field from taking focus, so a tap doesn't open the
        // keyboard.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Converts 8 dp to pixels; at density 2.0 that is 16 px on each side.
        int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
        params.setMargins(margin, 0, margin, 0);
        addView(picker, params);
        return picker;
    }

    /**
     * Shows the given date, kept within the picker's range of years.
     */
    void init(int year, int monthOfYear, int dayOfMonth) {
        // The order matters: the year and month must be set before updateDays runs, so that a day
        // such as 29 is applied against the right month length.
        yearPicker.setValue(year);
        monthPicker.setValue(monthOfYear);
        updateDays();
        dayPicker.setValue(dayOfMonth);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the year and month set next, with day 1,
        // define the date.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue(), 1);
        // For example, year 2024 with month 1 (February) gives 29, and 2023 gives 28.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDayOfMonth() {
        return dayPicker.getValue();
    }
}
