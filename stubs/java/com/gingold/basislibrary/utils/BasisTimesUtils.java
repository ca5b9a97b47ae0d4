/*
 * Replacement for BasisTimesUtils (com.gingold.basislibrary), which no registry serves: the date
 * picker dialog. Months are 1 to 12 both ways.
 */
package com.gingold.basislibrary.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

public class BasisTimesUtils {

    /** Opens on the given date; its OK button reports the picked date, cancelling reports onCancel. */
    public static void showDatePickerDialog(Context context, String title, int year, int month, int day,
                                            final OnDatePickerListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                listener.onConfirm(year, month + 1, dayOfMonth);
            }
        }, year, month - 1, day);
        dialog.setTitle(title);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        });
        dialog.show();
    }

    public interface OnDatePickerListener {
        void onConfirm(int year, int month, int day);

        void onCancel();
    }
}
