/*
 * Builds the two halves of a flip-flop view for ScoreCorrectionEvent: a ScoreCorrectionFlipView
 * tied to the hosting activity's continue button, and a ScoreCorrectionFlopView built on the
 * inherited flopView.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score;

import android.content.Context;
import android.widget.Button;

import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlipFlopView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopExtraInfoView;
import com.caldeto.ui.android.util.ActivityUtils;

public class ScoreCorrectionView extends FlipFlopView<ScoreCorrectionEvent> {
	
	
	
	public ScoreCorrectionView(Context context) {
		super(context);
	}

	@Override
	public AbstractTrackingView<ScoreCorrectionEvent> createFlipView() {
		
		ScoreCorrectionFlipView view = new ScoreCorrectionFlipView(getContext());
		// The button is looked up in the activity unwrapped from this view's context, not in this
		// view's own hierarchy.
		view.setDialogOKButton((Button) ActivityUtils.unwrapActivity(getContext()).findViewById(R.id.btnContinue));
		return view;
	}

	@Override
	public FlopExtraInfoView<ScoreCorrectionEvent> createExtraInfoView() {
		return new ScoreCorrectionFlopView(getContext(), flopView);
	}

}
