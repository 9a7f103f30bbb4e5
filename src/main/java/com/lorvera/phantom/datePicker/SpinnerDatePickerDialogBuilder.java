package com.lorvera.phantom.datePicker;

import android.content.Context;

import java.util.Calendar;

/**
 * Fluent builder for DatePickerDialog. Without defaultDate the dialog opens on today.
 */
public class SpinnerDatePickerDialogBuilder {

    private Context context;
    private DatePickerDialog.OnDateSetListener callBack;
    private int spinnerTheme = 0;
    private Calendar defaultDate = Calendar.getInstance();

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callBack) {
        this.callBack = callBack;
        return this;
    }

    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        this.spinnerTheme = spinnerTheme;
        return this;
    }

    /**
     * @param monthIndexedFromZero month as in Calendar (January is 0)
     */
    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthIndexedFromZero, int day) {
        defaultDate = Calendar.getInstance();
        defaultDate.clear();
        defaultDate.set(year, monthIndexedFromZero, day);
        return this;
    }

    public DatePickerDialog build() {
        return new DatePickerDialog(context, spinnerTheme, callBack, defaultDate.get(Calendar.YEAR),
                defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH));
    }
}
