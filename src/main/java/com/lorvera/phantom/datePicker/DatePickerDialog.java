package com.lorvera.phantom.datePicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Dialog around a spinner DatePicker. OK reports the shown date to the OnDateSetListener; Cancel
 * only closes it. Built by SpinnerDatePickerDialogBuilder.
 */
public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * @param spinnerTheme style applied to the three wheels (0 keeps the dialog's own theme)
     */
    DatePickerDialog(Context context, int spinnerTheme, final OnDateSetListener callBack,
                     int year, int monthOfYear, int dayOfMonth) {
        super(context);
        final DatePicker datePicker = new DatePicker(spinnerTheme != 0
                ? new ContextThemeWrapper(context, spinnerTheme) : context);
        datePicker.init(year, monthOfYear, dayOfMonth);
        setView(datePicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (callBack != null) {
                callBack.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> cancel());
    }
}
