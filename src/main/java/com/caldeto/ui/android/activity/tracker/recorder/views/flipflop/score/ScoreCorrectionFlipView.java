/*
 * Lets the user correct a match score set by set in up to five rows, then turns the rows in use
 * into a list of set scores for a score-correction event. setModel takes the rule and current
 * score from the model and fills one row per recorded set. Each row reports edits back through
 * onSetScoreChanged, which uses the rule checks to enable the external OK button and the add-set
 * button. lastSet marks the highest row in use: adding a row locks the one before it, and deleting
 * the last row unlocks its predecessor. create and update both read the rows through getScore. The
 * constructor inflates the rows, so setModel has to come after it.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.caldeto.Rule;
import com.caldeto.enums.scoring.AmountOfSets;
import com.caldeto.score.SimpleScore;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.score.snapshot.SetScoreSnapshot;
import com.caldeto.tracking.ISingleEventCreator;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;

import java.util.ArrayList;
import java.util.List;

import net.zalvanor.tracking.IEventUpdater;

public class ScoreCorrectionFlipView extends AbstractTrackingView<ScoreCorrectionEvent> implements ISetScoreChangedEventListener, IEventUpdater<ScoreCorrectionEvent>, ISingleEventCreator<ScoreCorrectionEvent> {

    /**
     * Score at the time setModel runs; its setScores seed the rows.
     */
    private MatchScoreSnapshot initialScore;
    /**
     * May be null; onSetScoreChanged then falls back to the BEST_OF_5 limit. The rule helpers
     * dereference it, so they are only called when it is set.
     */
    private Rule rule;


    private Button btnAddSet;
    /**
     * Count of rows in use, and so the number of entries getScore returns. It starts at 1 because
     * row 1 is never hidden.
     */
    private int lastSet = 1;
    /**
     * Supplied from outside through setDialogOKButton; while it is null, OK toggling does nothing.
     */
    private Button dialogOKbutton;

    public ScoreCorrectionFlipView(Context context) {
        super(context);
        doInflate();
    }

    public void doInflate() {
        inflate(getContext(), R.layout.view_rec_score_correction_flip, this);

        setScore1 = (ScoreSetRowView) findViewById(R.id.setScore1);
        setScore2 = (ScoreSetRowView) findViewById(R.id.setScore2);
        setScore3 = (ScoreSetRowView) findViewById(R.id.setScore3);
        setScore4 = (ScoreSetRowView) findViewById(R.id.setScore4);
        setScore5 = (ScoreSetRowView) findViewById(R.id.setScore5);
        btnAddSet = (Button) findViewById(R.id.btnAddSet);

        setScore1.setScoreChangedListener(this);
        setScore2.setScoreChangedListener(this);
        setScore3.setScoreChangedListener(this);
        setScore4.setScoreChangedListener(this);
        setScore5.setScoreChangedListener(this);

        // Row 1 is never hidden, so deleting it only resets its score to 0-0.
        setScore1.setOnDeleteClickListener((v) -> setScore1.setSetScore(0, 0));
        // Deleting row N hides and zeroes it, drops lastSet to N-1 and makes row N-1 editable and
        // deletable again. Rows 3 to 5 follow the same pattern.
        setScore2.setOnDeleteClickListener((v) -> {
            lastSet = 1;
            setScore2.setVisibility(GONE);
            setScore2.setSetScore(0, 0);
            setScore1.setEditable(true);
            setScore1.setDeleteButtonEnabled(true);
            btnAddSet.setEnabled(true);
        });
        setScore3.setOnDeleteClickListener((v) -> {
            lastSet = 2;
            setScore3.setVisibility(GONE);
            setScore3.setSetScore(0, 0);
            setScore2.setEditable(true);
            setScore2.setDeleteButtonEnabled(true);
            btnAddSet.setEnabled(true);
        });
        setScore4.setOnDeleteClickListener((v) -> {
            lastSet = 3;
            setScore4.setVisibility(GONE);
            setScore4.setSetScore(0, 0);
            setScore3.setEditable(true);
            setScore3.setDeleteButtonEnabled(true);
            btnAddSet.setEnabled(true);
        });
        setScore5.setOnDeleteClickListener((v) -> {
            lastSet = 4;
            setScore5.setVisibility(GONE);
            setScore5.setSetScore(0, 0);
            setScore4.setEditable(true);
            setScore4.setDeleteButtonEnabled(true);
            btnAddSet.setEnabled(true);
        });

        // The newly shown row keeps its zeroed score. The button stays disabled until a score
        // change re-enables it through onSetScoreChanged.
        btnAddSet.setOnClickListener((v) -> {
            lastSet++;
            displaySetRow(lastSet, null);
            btnAddSet.setEnabled(false);
        });

    }


    /**
     * Shows row setNumber as editable and deletable and locks the row before it, so only the last
     * row can be changed. A null snapshot leaves the row's current score. A number outside 1..5
     * matches no case and only scrolls.
     */
    private void displaySetRow(int setNumber, SetScoreSnapshot snapshot) {
        switch (setNumber) {
            case 1:
                setScore1.setEditable(true);
                if (snapshot != null) {
                    setScore1.setSetScore(snapshot.scoreT1, snapshot.scoreT2);
                }
                break;
            case 2:
                setScore1.setDeleteButtonEnabled(false);
                setScore2.setDeleteButtonEnabled(true);
                setScore1.setEditable(false);
                setScore2.setEditable(true);
                setScore2.setVisibility(VISIBLE);
                if (snapshot != null) {
                    setScore2.setSetScore(snapshot.scoreT1, snapshot.scoreT2);
                }
                break;
            case 3:
                setScore2.setDeleteButtonEnabled(false);
                setScore3.setDeleteButtonEnabled(true);
                setScore2.setEditable(false);
                setScore3.setEditable(true);
                setScore3.setVisibility(VISIBLE);
                if (snapshot != null) {
                    setScore3.setSetScore(snapshot.scoreT1, snapshot.scoreT2);
                }
                break;
            case 4:
                setScore3.setDeleteButtonEnabled(false);
                setScore4.setDeleteButtonEnabled(true);
                setScore3.setEditable(false);
                setScore4.setEditable(true);
                setScore4.setVisibility(VISIBLE);
                if (snapshot != null) {
                    setScore4.setSetScore(snapshot.scoreT1, snapshot.scoreT2);
                }
                break;
            case 5:
                setScore4.setDeleteButtonEnabled(false);
                setScore5.setDeleteButtonEnabled(true);
                setScore4.setEditable(false);
                setScore5.setEditable(true);
                setScore5.setVisibility(VISIBLE);
                if (snapshot != null) {
                    setScore5.setSetScore(snapshot.scoreT1, snapshot.scoreT2);
                }
                // No sixth row exists, so adding is switched off here.
                btnAddSet.setEnabled(false);
                break;
        }
        // Scrolls to the bottom so the row just shown is visible, then nudges a further 300
        // pixels.
        ScrollView score_view_scroller = (ScrollView) findViewById(R.id.score_view_scroller);
        score_view_scroller.fullScroll(View.FOCUS_DOWN);
        score_view_scroller.smoothScrollBy(0, 300);
    }


    private ScoreSetRowView setScore1;
    private ScoreSetRowView setScore2;
    private ScoreSetRowView setScore3;
    private ScoreSetRowView setScore4;
    private ScoreSetRowView setScore5;

    /**
     * Numbers and zeroes all five rows, then reveals one row per recorded set in order. For
     * example, three sets call displaySetRow for 1, 2 and 3, leaving row 3 editable and lastSet at
     * 3. An empty list gives lastSet 1, and a null list leaves lastSet unchanged.
     */
    private void initDefaultValues() {
        setScore1.setSetNumber(1);
        setScore2.setSetNumber(2);
        setScore3.setSetNumber(3);
        setScore4.setSetNumber(4);
        setScore5.setSetNumber(5);
        setScore1.setSetScore(0, 0);
        setScore2.setSetScore(0, 0);
        setScore3.setSetScore(0, 0);
        setScore4.setSetScore(0, 0);
        setScore5.setSetScore(0, 0);

        int count = 0;
        if (initialScore.setScores != null) {
            for (SetScoreSnapshot s : initialScore.setScores) {
                count++;
                displaySetRow(count, s);
            }
            lastSet = Math.max(1, count);
        }
    }

    /**
     * Judges only the reported row's score. With a rule, OK needs a plausible score. Adding a set
     * also needs room under the rule's maximum, a finished set and no winner yet.
     */
    @Override
    public void onSetScoreChanged(SetScoreChangedEvent event) {

        if (rule != null) {
            setOKbuttonEnabled(isSetScoreSyntaxCorrect(event.scoreT1, event.scoreT2));
            btnAddSet.setEnabled(lastSet < rule.amountOfSets.max && isSetOver(event.scoreT1, event.scoreT2) && !isEnoughToWin());
        } else {
            setOKbuttonEnabled(true);
            btnAddSet.setEnabled(lastSet < AmountOfSets.BEST_OF_5.max);
        }
    }


    private void setOKbuttonEnabled(boolean b) {
        if (this.dialogOKbutton != null) {
            this.dialogOKbutton.setEnabled(b);
        }
    }


    /**
     * Counts sets won per team over rows 1..lastSet; a drawn row counts for neither.
     */
    private boolean isEnoughToWin() {
        int setT1 = 0;
        int setT2 = 0;

        for (int i = 1; i <= lastSet; i++) {
            ScoreSetRowView view = null;
            switch (i) {
                case 1:
                    view = setScore1;
                    break;
                case 2:
                    view = setScore2;
                    break;
                case 3:
                    view = setScore3;
                    break;
                case 4:
                    view = setScore4;
                    break;
                case 5:
                    view = setScore5;
                    break;
            }
            int t1 = view.getT1();
            int t2 = view.getT2();
            if (t1 > t2) {
                setT1++;
            } else if (t1 < t2) {
                setT2++;
            }
        }

        switch (rule.amountOfSets) {
            // Fixed-total formats are decided once every set has a winner, e.g. TOTAL_OF_3 with
            // three decided rows.
            case TOTAL_OF_2:
            case TOTAL_OF_3:
                int allSets = setT1 + setT2;
                return (rule.amountOfSets.max == allSets);
            default:
                // Best-of formats need a majority: a max of 5 gives round(2.5) = 3, and a max of 3
                // gives round(1.5) = 2.
                long toWin = Math.round(rule.amountOfSets.max / 2.0d);
                int maxSet = Math.max(setT1, setT2);
                return (maxSet == toWin);
        }


    }


    /**
     * Decides whether the OK button may be enabled. With firstTo 6, the REGULAR case accepts 6-4,
     * 7-6 and 8-6 but rejects 8-5. Match types not listed here return false, which disables OK.
     */
    private boolean isSetScoreSyntaxCorrect(int scoreT1, int scoreT2) {

        switch (rule.matchType) {
            case REGULAR:
                int firstTo = rule.firstToGames.firstTo;

                // firstTo or lower is always allowed
                boolean ok = Math.max(scoreT1, scoreT2) <= firstTo;

                // 7-6 as a correction is allowed
                ok |= ((Math.max(scoreT1, scoreT2) == firstTo + 1 && Math.min(scoreT1, scoreT2) == firstTo));

                // scores like 2-3, 4-2 etc are allowed by this code (although some are impossible)
                ok |= (Math.abs(scoreT1 - scoreT2) <= 2);

                return ok;
            case TIE_BREAKS:
                return true;
            case LIMITED_GAMES:
                // With a limit of 12 games, 7-5 passes and 7-6 fails.
                return (scoreT1 + scoreT2 <= rule.limitGames.max);
            case LIMITED_TIME:
                return true;
            default:
                break;
        }

        return false;
    }


    /**
     * Decides whether a finished set allows another row to be added. Match types not listed here,
     * including LIMITED_TIME, always return false, so add-set stays disabled under a rule.
     */
    private boolean isSetOver(int scoreT1, int scoreT2) {

        switch (rule.matchType) {
            case REGULAR:

                int firstTo = rule.firstToGames.firstTo;

                // if the set score is equal to 6-0, 6-1, 6-2, 6-3 or 6-4 then it's over
                boolean isOver = ((Math.max(scoreT1, scoreT2) == firstTo) && Math.abs(scoreT1 - scoreT2) >= 2);

                // if final set totals are 7-5, 9-7 then it's over
                isOver |= ((Math.max(scoreT1, scoreT2) >= firstTo + 1) && Math.abs(scoreT1 - scoreT2) == 2);

                // if final set totals are 7-6 then it's over
                isOver |= ((Math.max(scoreT1, scoreT2) == firstTo + 1) && Math.min(scoreT1, scoreT2) == firstTo);

                return isOver;

            case TIE_BREAKS:
                // With 10 points to win, 10-8 and 12-10 are over, while 10-9 and 11-10 are not.
                int minPointsToWin = rule.tieBreakPointsMTB.minPointsToWin;
                boolean isOverTiebreak = ((Math.max(scoreT1, scoreT2) == minPointsToWin) && Math.abs(scoreT1 - scoreT2) >= 2);
                isOverTiebreak |= ((Math.max(scoreT1, scoreT2) >= minPointsToWin + 1) && Math.abs(scoreT1 - scoreT2) == 2);
                return isOverTiebreak;
            case LIMITED_GAMES:
                // Only an exact total ends the set, so a 12-game limit is reached by 7-5 but not
                // by 6-5.
                return (scoreT1 + scoreT2 == rule.limitGames.max);

            default:
                break;
        }

        return false;
    }


    public void setDialogOKButton(Button dialogOKbutton) {
        this.dialogOKbutton = dialogOKbutton;
    }


    /**
     * The missing breaks are intentional. Starting at lastSet, each lower case also runs and
     * inserts at index 0, so the list ends in set order. For lastSet 3 it grows from [s3] to [s2,
     * s3] to [s1, s2, s3]. Any other value returns an empty list.
     */
    public List<SimpleScore> getScore() {
        List<SimpleScore> scores = new ArrayList<>();

        switch (lastSet) {
            case 5:
                scores.add(0, new SimpleScore(setScore5.getT1(), setScore5.getT2()));
            case 4:
                scores.add(0, new SimpleScore(setScore4.getT1(), setScore4.getT2()));
            case 3:
                scores.add(0, new SimpleScore(setScore3.getT1(), setScore3.getT2()));
            case 2:
                scores.add(0, new SimpleScore(setScore2.getT1(), setScore2.getT2()));
            case 1:
                scores.add(0, new SimpleScore(setScore1.getT1(), setScore1.getT2()));
                break;
            default:
                break;
        }

        return scores;
    }

    @Override
    public void setModel(RecorderViewModel<ScoreCorrectionEvent> model) {
        super.setModel(model);
        // The rule and score must be stored before initDefaultValues reads them.
        this.rule = model.pageModel.info.rule;
        this.initialScore = model.pageModel.m.currentScore;
        initDefaultValues();
    }


    @Override
    public ScoreCorrectionEvent create() {
        List<SimpleScore> score = getScore();
        ScoreCorrectionEvent event = new ScoreCorrectionEvent(score);
        return event;
    }

    @Override
    public void update(ScoreCorrectionEvent creatable) {
        creatable.currentScoreInSets = getScore();
    }
}
