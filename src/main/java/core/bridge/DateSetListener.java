/*
 * Turns a picked date into day, month and year text joined by the given separator, and passes it
 * to NativeHelper.putData under code -1033.
 */
package core.bridge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import core.global.util.NativeHelper;

final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    final String separator;

    DateSetListener(String separator)
    {
        this.separator = separator;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        // Months arrive zero-based, hence the +1, and day and month are zero-padded. Day 5 and
        // monthOfYear 2 with "/" give "05/03/" followed by the year.
        NativeHelper.putData(-1033, String.format("%02d", dayOfMonth) + separator + String.format("%02d", monthOfYear + 1) + separator + year);
    }
}
