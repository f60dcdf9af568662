/*
 * Shows a recorded score-correction event as one line of score text. setModel reads the optional
 * event from the model. When an event is present, it renders the corrected set scores through
 * MatchScoreSnapshot and ScoreRenderer and shows the text. When there is none, it hides the text
 * view.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopExtraInfoView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopView;
import com.caldeto.ui.util.ScoreRenderer;

@SuppressLint("ViewConstructor")
public class ScoreCorrectionFlopView extends FlopExtraInfoView<ScoreCorrectionEvent> {


    private TextView txtScore;

    public ScoreCorrectionFlopView(Context context, FlopView<ScoreCorrectionEvent> parent) {
        super(context, parent);
        doInflate();
    }


    public void doInflate() {
        inflate(getContext(), R.layout.view_rec_score_correction_flop, this);
        this.txtScore = (TextView) findViewById(R.id.txtScore);
    }

    @Override
    public void setModel(RecorderViewModel<ScoreCorrectionEvent> model) {
        super.setModel(model);

        // The Optional has no type argument, so the event needs the explicit cast below.
        Optional optEvent = model.uiEvent.event;

        if (optEvent.isPresent()) {
            this.txtScore.setVisibility(View.VISIBLE);

            // Converts the event's list of set scores into a match snapshot so that ScoreRenderer
            // can format it.
            String score = ScoreRenderer.render(MatchScoreSnapshot.fromSimpleScore(((ScoreCorrectionEvent) optEvent.get()).currentScoreInSets, false));
            this.txtScore.setText(score);

        } else {
            this.txtScore.setVisibility(View.GONE);
        }


    }
}
