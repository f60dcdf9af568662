/*
 * Callback contract for set score changes: the nested event carries a set number and both teams'
 * scores, and ScoreCorrectionFlipView implements it for its rows.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score;

public interface ISetScoreChangedEventListener {
    static class SetScoreChangedEvent {
        int setNumber;
        int scoreT1;
        int scoreT2;

        public SetScoreChangedEvent(int setNumber, int scoreT1, int scoreT2) {
            this.setNumber = setNumber;
            this.scoreT1 = scoreT1;
            this.scoreT2 = scoreT2;
        }
    }

    void onSetScoreChanged(SetScoreChangedEvent event);
}
