/*
 * A dialog-backed preference that holds a Date. getSummary formats the stored value as a short
 * date in the locale derived from the activity's resources. openDialog shows a DatePickerDialog
 * that starts on the stored date, and the chosen date is written back with setValue before the
 * given view is refreshed. The class is abstract, so a subclass supplies the rest.
 */
package com.caldeto.ui.android.activity.match.details.views.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.view.View;

import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.L10N;
import com.caldeto.ui.android.util.preferences.DialogPreference;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DatePreference extends DialogPreference<Date> {

    private final Activity activity;

    public DatePreference(String key, Activity activity) {
        super(key);
        this.activity = activity;
    }

    @Override
    public String getSummary() {
        Date startDate = getValue();
        Resources res = activity.getResources();
        Locale locale = ActivityUtils.getDefaultLocale(res);


        return L10N.localShortDate(startDate, locale);
    }

    @Override
    public void openDialog(View view) {
        // The Calendar starts at the current moment and only year, month and day are replaced, so
        // the stored time of day is the current time, not the time of the old value.
        DatePickerDialog.OnDateSetListener listener = (v, year, monthOfYear, dayOfMonth) -> {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            setValue(cal.getTime());
            refresh(view);
        };
        Calendar date = Calendar.getInstance();
        // A stored value is required here, because the picker's initial date is read from it.
        date.setTime(getValue());
        int year = date.get(Calendar.YEAR);
        // Calendar and DatePickerDialog both count months from zero, so the value passes through
        // unchanged; March is 2 in both.
        int monthOfYear = date.get(Calendar.MONTH);
        int dayOfMonth = date.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(activity, listener, year, monthOfYear, dayOfMonth).show();
    }
}
