/*
 * Shows one statistic as a row with a label and a StatsValueBlock for each team, filled from an
 * AbstractCounter. setModel picks either the overall values or one set's values, and both paths
 * write the same three things: the label, the two value blocks with their win highlight from the
 * counter's WinChecker, and a sub-label that is visible only while the FHBH breakdown is shown.
 */
package com.caldeto.ui.android.activity.stats.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.WinChecker;
import com.caldeto.stats.points.AbstractPointsCounter;
import com.caldeto.ui.android.R;

import net.zalvanor.common.IntegerPair;

public class StatsRowView extends FrameLayout {

	private TextView txtLabel;
	private StatsValueBlock valueMainLeft, valueMainRight;
	private TextView txtSubLabel;

	public StatsRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		doInflate(context);
	}

	public StatsRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		doInflate(context);
	}

	public StatsRowView(Context context) {
		super(context);
		doInflate(context);
	}

	/**
	 * Inflates the row layout into this frame and caches its children; every constructor calls it,
	 * so the fields are set before setModel can run.
	 */
	private void doInflate(Context context) {
		inflate(context, R.layout.list_row_stats, this);
		txtLabel = (TextView) findViewById(R.id.statsRowTxtLabel);
		txtSubLabel = (TextView) findViewById(R.id.statsRowTxtLabelFHBH);
		valueMainLeft = (StatsValueBlock) findViewById(R.id.statsRowValueLeft);
		valueMainRight = (StatsValueBlock) findViewById(R.id.statsRowValueRight);
	}

	/**
	 * A null setIdx selects the overall values; any other value is unboxed and passed to the
	 * per-set overload.
	 */
	public void setModel(AbstractCounter counter, boolean showFHBH, Integer setIdx) {
		if (setIdx == null) {
			setData(counter, showFHBH);
		} else {
			setData(counter, showFHBH, setIdx);
		}
	}

	private void setData(AbstractCounter counter, boolean showFHBH) {
		txtLabel.setText(counter.label);
		String t1Text = counter.getT1Result();
		String t2Text = counter.getT2Result();
		WinChecker c = counter.getWinChecker();

		// Only AbstractPointsCounter carries the extra pairs, so any other counter falls back to
		// the single value even when showFHBH is true, and the sub-label is hidden to match.
		if (showFHBH && counter instanceof AbstractPointsCounter) {
			AbstractPointsCounter pc = (AbstractPointsCounter) counter;
			// Each pair's first goes to the block's left sub-value and its second to the right
			// sub-value.
			IntegerPair t1_fh_bh = pc.t1_fh_bh.getOverallStats();
			IntegerPair t2_fh_bh = pc.t2_fh_bh.getOverallStats();
			valueMainLeft.setValues(t1Text, t1_fh_bh.first, t1_fh_bh.second, c.t1wins());
			valueMainRight.setValues(t2Text, t2_fh_bh.first, t2_fh_bh.second, c.t2wins());
			txtSubLabel.setVisibility(VISIBLE);
		} else {
			valueMainLeft.setValue(t1Text, c.t1wins());
			valueMainRight.setValue(t2Text, c.t2wins());
			txtSubLabel.setVisibility(GONE);
		}
	}

	/**
	 * Same layout as the overall overload, but every result and win flag is read for the given
	 * set.
	 */
	private void setData(AbstractCounter counter, boolean showFHBH, int setIdx) {
		txtLabel.setText(counter.label);

		String t1Text = counter.getT1Result(setIdx);
		String t2Text = counter.getT2Result(setIdx);
		WinChecker c = counter.getWinChecker();

		if (showFHBH && counter instanceof AbstractPointsCounter) {
			AbstractPointsCounter pc = (AbstractPointsCounter) counter;
			// Per set, the left sub-value comes from getBH and the right from getFH, for each
			// team.
			valueMainLeft.setValues(t1Text, pc.t1_fh_bh.getBH(setIdx), pc.t1_fh_bh.getFH(setIdx), c.t1wins(setIdx));
			valueMainRight.setValues(t2Text, pc.t2_fh_bh.getBH(setIdx), pc.t2_fh_bh.getFH(setIdx), c.t2wins(setIdx));
			txtSubLabel.setVisibility(VISIBLE);
		} else {
			valueMainLeft.setValue(t1Text, c.t1wins(setIdx));
			valueMainRight.setValue(t2Text, c.t2wins(setIdx));
			txtSubLabel.setVisibility(GONE);
		}
	}
}
