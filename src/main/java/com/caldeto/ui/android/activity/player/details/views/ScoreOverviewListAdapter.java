package com.caldeto.ui.android.activity.player.details.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailHeadViewerView.ScoreSummary;

import java.util.List;

/**
 * Rows built from ScoreSummary values. Position 0 is the overall row, as the head view builds the
 * list. The given list is kept, not copied.
 */
public class ScoreOverviewListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<ScoreSummary> summaries;

	protected static final String DASH = "-";

	public ScoreOverviewListAdapter(final Context context, final List<ScoreSummary> summaries) {
		inflater = LayoutInflater.from(context);
		this.summaries = summaries;
	}

	@Override
	public int getCount() {
		return summaries.size();
	}

	@Override
	public Object getItem(final int position) {
		return summaries.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// Ids are positions, so they do not stay stable if the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		// When convertView is not null, we can reuse it directly, there is no
		// need to reinflate it. We only inflate a new View when the
		// convertView supplied by ListView is null.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.view_list_row_score_summary, parent, false);
		}

		// If convertView is null, then it is not possible to retrieve the views
		// directly with findViewById on convertView. We have inflate the View
		// before that.

		final TextView txtTitle = (TextView) convertView
				.findViewById(R.id.txtScoreSummaryRow_Title);
		final TextView txtTotal = (TextView) convertView
				.findViewById(R.id.txtScoreSummaryRow_Total);
		final TextView txtWon = (TextView) convertView
				.findViewById(R.id.txtScoreSummaryRow_Wins);
		final TextView txtDraw = (TextView) convertView
				.findViewById(R.id.txtScoreSummaryRow_Draws);
		final TextView txtLost = (TextView) convertView
				.findViewById(R.id.txtScoreSummaryRow_Loses);

		// Every field is rewritten, so a reused row keeps no value from a previous summary.
		final ScoreSummary summary = (ScoreSummary) this.getItem(position);

		txtTitle.setText(summary.getYearAsString());
		txtTotal.setText(valueOrDash(summary.total));
		txtWon.setText(valueOrDash(summary.won));
		txtDraw.setText(valueOrDash(summary.draw));
		txtLost.setText(valueOrDash(summary.lost));

		return convertView;
	}

	/**
	 * Zero shows as a dash: 0 gives "-", 12 gives "12".
	 */
	private String valueOrDash(final int value){
		if(value != 0){
			return String.valueOf(value);
		}

		return DASH;
	}

}
