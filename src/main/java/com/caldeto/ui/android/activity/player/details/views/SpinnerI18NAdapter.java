/*
 * Supplies spinner rows for a list of enum constants, showing each constant as translated text and
 * reserving the first row for a hint. The constructor puts a null at index 0 of the values list
 * and appends the given entries after it. getView reuses or inflates a spinner_row_view row, then
 * writes either the translation from I18N.translate or, for a null item, the hint text. Item ids
 * are simply row positions.
 */
package com.caldeto.ui.android.activity.player.details.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.base.Strings;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.util.I18N;

import java.util.ArrayList;
import java.util.List;

public class SpinnerI18NAdapter<E extends Enum<?>> extends BaseAdapter {

    /**
     * Index 0 holds null and entry i sits at position i + 1, so getCount is the entry count plus
     * one; for example, three entries give four rows.
     */
    private final List<E> values = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Resources resources;
    private final String hint;

    public SpinnerI18NAdapter(List<E> entries, String hint, Context context) {
        // the first row (null) shows the hint
        values.add(null);
        values.addAll(entries);
        inflater = context.getSystemService(LayoutInflater.class);
        resources = context.getResources();
        this.hint = hint;
    }

    @Override
    public int getCount() {
        return this.values.size();
    }

    @Override
    public Object getItem(int position) {
        return this.values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RobotoTextView textView;
        // A recycled row is reused as is; the casts below assume the root of the row layout is a
        // RobotoTextView.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_row_view, parent, false);
        }
        // Any null item, not only the one at index 0, takes the hint branch.
        if (getItem(position) != null) {
            textView = (RobotoTextView) convertView;
            textView.setText(I18N.translate((Enum<?>) getItem(position), resources));
        } else {
            textView = (RobotoTextView) convertView;
            // A null or empty hint falls back to the enum_NA string resource.
            textView.setText(Strings.isNullOrEmpty(hint) ? resources.getString(R.string.enum_NA) : hint);
        }
        return convertView;
    }
}
