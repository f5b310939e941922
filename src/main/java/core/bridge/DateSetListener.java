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
        // monthOfYear is zero-based, hence +1. Day 5, monthOfYear 2 and separator "/" give
        // "05/03/" followed by the year.
        NativeHelper.putData(-1033, (new StringBuilder()).append(String.format("%02d", new Object[] {
            Integer.valueOf(dayOfMonth)
        })).append(separator).append(String.format("%02d", new Object[] {
            Integer.valueOf(monthOfYear + 1)
        })).append(separator).append(year).toString());
    }
}
