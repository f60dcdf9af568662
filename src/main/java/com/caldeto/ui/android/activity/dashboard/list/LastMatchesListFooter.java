/*
 * Inflates a footer layout into this FrameLayout from each of its three constructors and keeps its
 * txtMoreMatches view. Click listeners set on the footer are handed to that text view, so only
 * taps on the text fire them.
 */
package com.caldeto.ui.android.activity.dashboard.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caldeto.ui.android.R;

public class LastMatchesListFooter extends FrameLayout {

    private TextView txtMoreMatches;

    public LastMatchesListFooter(Context context) {
        super(context);
        doInflate();
    }

    public LastMatchesListFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate();
    }

    public LastMatchesListFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        doInflate();
    }

    private void doInflate() {
        inflate(getContext(), R.layout.view_dashboard_last_matches_footer, this);
        txtMoreMatches = findViewById(R.id.txtMoreMatches);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The frame itself gets no listener, so taps outside the text view do nothing.
        txtMoreMatches.setOnClickListener(listener);
    }
}
