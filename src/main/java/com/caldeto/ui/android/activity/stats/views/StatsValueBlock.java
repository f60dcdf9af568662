/*
 * Displays one team's value for a statistic, optionally with two smaller sub-values, and marks the
 * winning side by switching from light to medium typefaces. setValue shows only the main text,
 * while setValues shows and fills all three.
 */
package com.caldeto.ui.android.activity.stats.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.common.roboto.RobotoFonts;

public class StatsValueBlock extends FrameLayout {
	private static final String DASH = "-";

	private RobotoTextView txtMain, txtSubLeft, txtSubRight;

	public StatsValueBlock(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		doInflate(context);
	}

	public StatsValueBlock(Context context, AttributeSet attrs) {
		super(context, attrs);
		doInflate(context);
	}

	public StatsValueBlock(Context context) {
		super(context);
		doInflate(context);
	}

	private void doInflate(Context context) {
		inflate(context, R.layout.view_stats_value_block, this);
		txtMain = (RobotoTextView) findViewById(R.id.statsBlockTxtMain);
		txtSubLeft = (RobotoTextView) findViewById(R.id.statsBlockTxtSubLeft);
		txtSubRight = (RobotoTextView) findViewById(R.id.statsBlockTxtSubRight);
	}

	/**
	 * Hides both sub-values so that a block reused after setValues shows only the main text;
	 * highlight picks medium over light.
	 */
	public void setValue(String value, boolean highlight) {
		txtMain.setText(value);
		txtSubLeft.setVisibility(GONE);
		txtSubRight.setVisibility(GONE);

		if (highlight) {
			txtMain.setTypeface(RobotoFonts.ROBOTO_MEDIUM);
		} else {
			txtMain.setTypeface(RobotoFonts.ROBOTO_LIGHT);
		}
	}

	public void setValues(String value, int t1_values, int t2_values, boolean highlight) {
		txtMain.setText(value);
		// Counts of zero or below show a dash instead of a number, so 3 shows "3" and 0 shows "-".
		txtSubLeft.setText(t1_values > 0 ? "" + t1_values : DASH);
		txtSubRight.setText(t2_values > 0 ? "" + t2_values : DASH);
		txtSubLeft.setVisibility(VISIBLE);
		txtSubRight.setVisibility(VISIBLE);

		// Sub-values use the italic form of the same weight as the main text.
		if (highlight) {
			txtMain.setTypeface(RobotoFonts.ROBOTO_MEDIUM);
			txtSubLeft.setTypeface(RobotoFonts.ROBOTO_MEDIUM_ITALIC);
			txtSubRight.setTypeface(RobotoFonts.ROBOTO_MEDIUM_ITALIC);
		} else {
			txtMain.setTypeface(RobotoFonts.ROBOTO_LIGHT);
			txtSubLeft.setTypeface(RobotoFonts.ROBOTO_LIGHT_ITALIC);
			txtSubRight.setTypeface(RobotoFonts.ROBOTO_LIGHT_ITALIC);
		}
	}
}
