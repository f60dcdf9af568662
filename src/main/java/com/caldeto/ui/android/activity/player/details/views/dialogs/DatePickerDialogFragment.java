/*
 * Builds a DatePickerDialog2 preset to the Date stored under the "date" argument. When that Date
 * is absent, it presets January 1 twenty years before today. Dates are limited to between January
 * 1 1900 and today. The listener set through setOnDateSetListener is handed straight to the
 * dialog, so it must be set before the dialog is created.
 */
package com.caldeto.ui.android.activity.player.details.views.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.caldeto.ui.android.util.LogUtils;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment extends DialogFragment {

    public static final String TAG = LogUtils.logTag(DatePickerDialogFragment.class);
    private DatePickerDialog.OnDateSetListener listener;

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment has no arguments; a missing or null "date" entry
        // is handled below.
        Date birthDate = (Date) requireArguments().getSerializable("date");
        // Today's fields are read out first because this same Calendar is then reused for the
        // preset date.
        Calendar todayDate = Calendar.getInstance();
        int year_today = todayDate.get(Calendar.YEAR);
        int month_today = todayDate.get(Calendar.MONTH);
        int day_today = todayDate.get(Calendar.DAY_OF_MONTH);
        int year_preset;
        int month_preset;
        int day_preset;
        if (birthDate == null) {
            // Only year, month 0 and day 1 are set; the time of day stays as it was.
            todayDate.set(todayDate.get(Calendar.YEAR) - 20, 0, 1);
        } else {
            todayDate.setTimeInMillis(birthDate.getTime());
        }
        year_preset = todayDate.get(Calendar.YEAR);
        month_preset = todayDate.get(Calendar.MONTH);
        day_preset = todayDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog2 dialog = new DatePickerDialog2(getActivity(), listener, year_preset, month_preset, day_preset);
        // Month 0 is January, so the earliest date allowed is the first day of 1900.
        dialog.setMinLimit(1900, 0, 1);
        dialog.setMaxLimit(year_today, month_today, day_today);
        return dialog;
    }
}
