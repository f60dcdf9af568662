/*
 * A date picker dialog that keeps the chosen date between a minimum and a maximum. The constructor
 * starts both limits at the widest field values the Calendar reports, and setMinLimit and
 * setMaxLimit narrow them. On each change, onDateChanged checks year, then month within the limit
 * year, then day within the limit year and month, and moves the picker back to the limit it
 * crossed. Months use Calendar's zero-based numbering, as DatePicker.updateDate expects.
 */
package com.caldeto.ui.android.activity.player.details.views.dialogs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialog2 extends android.app.DatePickerDialog {

    private int maxYear;
    private int maxMonth;
    private int maxDay;

    private int minYear;
    private int minMonth;
    private int minDay;

    /**
     * In the shown code this is read only by the constructor to seed the limits.
     */
    final Calendar c = Calendar.getInstance();

    public DatePickerDialog2(Context context, OnDateSetListener dateSetListener,
                             int year, int monthOfYear,
                             int dayOfMonth) {
        super(context, dateSetListener, year, monthOfYear, dayOfMonth);
        maxYear = c.getMaximum(Calendar.YEAR);
        maxMonth = c.getMaximum(Calendar.MONTH);
        maxDay = c.getMaximum(Calendar.DATE);
        minYear = c.getMinimum(Calendar.YEAR);
        minMonth = c.getMinimum(Calendar.MONTH);
        minDay = c.getMinimum(Calendar.DATE);
    }

    /**
     * @brief set the maximal date limit of the datepicker
     */
    public void setMaxLimit(int year, int month, int day) {
        this.maxYear = year;
        this.maxMonth = month;
        this.maxDay = day;
    }

    /**
     * @brief set the minimal date limit of the datepicker
     */
    public void setMinLimit(int year, int month, int day) {
        this.minYear = year;
        this.minMonth = month;
        this.minDay = day;
    }

    // resets the picker to the nearest limit when the chosen date leaves the allowed range
    @Override
    public void onDateChanged(DatePicker view,
                              int year, int month, int day) {

        // Each check runs on its own. With a minimum of 1900/0/1, picking 1899/5/10 fails the year
        // check and resets to 1900/0/1.
        if (year < minYear) {
            view.updateDate(minYear, minMonth, minDay);
        }
        if (month < minMonth && year == minYear) {
            view.updateDate(minYear, minMonth, minDay);
        }
        // A day only counts as too early inside the limit year and month. With a maximum of
        // Y/3/15, day 20 of month 3 snaps back, and month 4 of year Y is caught by the month
        // check.
        if (day < minDay && year == minYear && month == minMonth) {
            view.updateDate(minYear, minMonth, minDay);
        }
        if (year > maxYear) {
            view.updateDate(maxYear, maxMonth, maxDay);
        }
        if (month > maxMonth && year == maxYear) {
            view.updateDate(maxYear, maxMonth, maxDay);
        }
        if (day > maxDay && year == maxYear && month == maxMonth) {
            view.updateDate(maxYear, maxMonth, maxDay);
        }
    }
}
