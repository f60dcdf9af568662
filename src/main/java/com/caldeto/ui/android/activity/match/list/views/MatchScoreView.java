/*
 * Shows up to five set scores of a match in five SetScoreTextViews. The constructors take margin,
 * text size, typeface and colour from XML attributes or defaults, and doInflate styles all five
 * slots and spaces sets 2 to 5 apart. setScore clears every slot, fills one slot per recorded set
 * as FINISHED, and for an unfinished MatchInfoTracking match redoes the last set as CURRENT or
 * hides it, then fills slots up to the rule's maximum as ABSENT. Set numbers are 1-based and must
 * stay within 1 to 5: any other number makes getTextViewBySetNumber return null and the
 * requireNonNull calls throw.
 */
package com.caldeto.ui.android.activity.match.list.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.bugsnag.android.Bugsnag;
import com.google.common.base.Optional;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.score.snapshot.SetScoreSnapshot;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.ui.android.R;

import java.text.MessageFormat;
import java.util.Objects;

import net.zalvanor.android.diag.DiagMgmtException;

public class MatchScoreView extends FrameLayout {

    /**
     * Slots for sets 1 to 5, reached by number through getTextViewBySetNumber.
     */
    private SetScoreTextView txtScoreSet1;
    private SetScoreTextView txtScoreSet2;
    private SetScoreTextView txtScoreSet3;
    private SetScoreTextView txtScoreSet4;
    private SetScoreTextView txtScoreSet5;

    /**
     * 1-based set numbers; SET_NUMBER_5 also bounds every loop over the slots.
     */
    private static final int SET_NUMBER_1 = 1;
    private static final int SET_NUMBER_2 = 2;
    private static final int SET_NUMBER_3 = 3;
    private static final int SET_NUMBER_4 = 4;
    private static final int SET_NUMBER_5 = 5;

    public MatchScoreView(Context context) {
        super(context);
        doInflate(getDefaultSetMargin(), getDefaultTextSize(), getDefaultTextTypeface(), getDefaultTextColorRes());
    }

    public MatchScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate(getSetMargin(attrs), getTextSize(attrs), getTextTypeface(attrs), getTextColorRes(attrs));
    }

    public MatchScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        doInflate(getSetMargin(attrs), getTextSize(attrs), getTextTypeface(attrs), getTextColorRes(attrs));
    }

    /**
     * Reads the dimension at index 2 of the MatchScore styleable, falling back to
     * default_indent_x0_5 when the attribute is missing; the TypedArray is recycled before
     * returning, as in the other readers.
     */
    private int getSetMargin(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MatchScore, 0, 0);
        int result = a.getDimensionPixelSize(
                2,
                getDefaultSetMargin());
        a.recycle();
        return result;
    }

    private int getDefaultSetMargin() {
        return getResources().getDimensionPixelSize(R.dimen.default_indent_x0_5);
    }

    /**
     * Same pattern for index 1 of MatchScore, defaulting to text_size_S.
     */
    private int getTextSize(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MatchScore, 0, 0);
        int result = a.getDimensionPixelSize(
                1,
                getDefaultTextSize());
        a.recycle();
        return result;
    }

    private int getDefaultTextSize() {
        return getResources().getDimensionPixelSize(R.dimen.text_size_S);
    }

    /**
     * Reads an int at index 0 of the RobotoView styleable, defaulting to getDefaultTextTypeface().
     */
    private int getTextTypeface(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RobotoView, 0, 0);
        int result = a.getInt(
                0,
                getDefaultTextTypeface());
        a.recycle();
        return result;
    }

    private int getDefaultTextTypeface() {
        return 9;
    }

    /**
     * Reads a resource id at index 0 of MatchScore, defaulting to the txt_set_score colour.
     */
    private int getTextColorRes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MatchScore, 0, 0);
        int result = a.getResourceId(
                0,
                getDefaultTextColorRes());
        a.recycle();
        return result;
    }

    private int getDefaultTextColorRes() {
        return R.color.txt_set_score;
    }

    private void doInflate(int setMargin, int textSize, int textTypeface, int textColorRes) {
        inflate(getContext(), R.layout.view_match_score, this);

        txtScoreSet1 = findViewById(R.id.txtScoreSet1);
        txtScoreSet2 = findViewById(R.id.txtScoreSet2);
        txtScoreSet3 = findViewById(R.id.txtScoreSet3);
        txtScoreSet4 = findViewById(R.id.txtScoreSet4);
        txtScoreSet5 = findViewById(R.id.txtScoreSet5);

        // Every slot gets the same pixel text size, typeface and colour state list; the state list
        // lets the slot's FINISHED, CURRENT or ABSENT drawable state choose its colour.
        for (int i = SET_NUMBER_1; i <= SET_NUMBER_5; i++) {
            SetScoreTextView view = getTextViewBySetNumber(i);
            Objects.requireNonNull(view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            view.setTypeface(textTypeface);
            view.setTextColor(AppCompatResources.getColorStateList(getContext(), textColorRes));

            // Only sets 2 to 5 get the left margin, so it acts as the gap between sets; the cast
            // expects the slots' parent to be a LinearLayout.
            if (i >= SET_NUMBER_2) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = setMargin;
                view.setLayoutParams(layoutParams);
            }   
        }
    }

    private SetScoreTextView getTextViewBySetNumber(int setNumber) {
        switch (setNumber) {
            case SET_NUMBER_1:
                return txtScoreSet1;
            case SET_NUMBER_2:
                return txtScoreSet2;
            case SET_NUMBER_3:
                return txtScoreSet3;
            case SET_NUMBER_4:
                return txtScoreSet4;
            case SET_NUMBER_5:
                return txtScoreSet5;
            default:
                return null;
        }
    }

    /**
     * Hides all five slots and marks them ABSENT, so setScore starts from an empty row each time.
     */
    public void clear() {
        for (int i = SET_NUMBER_1; i <= SET_NUMBER_5; i++) {
            setSetScore(i, Optional.absent(), Optional.absent());
        }
    }

    public void setScore(MatchEnumerationEntry matchEnumerationEntry,
                         boolean drawZeroSetScoreForExtraSets,
                         boolean markCurrentSetAsCurrentInScore) {
        clear();

        MatchInfo matchInfo = matchEnumerationEntry.info;
        MatchScoreSnapshot scoreSnapshot = matchEnumerationEntry.scoreSnapshot;

        if (scoreSnapshot.setScores != null && !scoreSnapshot.setScores.isEmpty()) {
            int setNumber;
            // Each recorded set fills its slot as FINISHED; the loop leaves setNumber at size + 1,
            // so two recorded sets leave it at 3.
            for (setNumber = SET_NUMBER_1; setNumber <= scoreSnapshot.setScores.size(); setNumber++) {
                setSetScore(setNumber, scoreSnapshot.setScores.get(setNumber - SET_NUMBER_1), Optional.of(true));
            }

            // For an unfinished tracked match the last recorded set is redrawn as the current one
            // and the slots after it up to the rule's maximum are filled; with two sets and a
            // maximum of 5, set 2 becomes CURRENT and slots 3 to 5 are filled as ABSENT.
            if (matchInfo instanceof MatchInfoTracking && !matchEnumerationEntry.scoreSnapshot.isMatchFinished()) {
                if (matchInfo.rule != null) {
                    int numberOfCurrentSet = setNumber - 1;
                    setCurrentSets(markCurrentSetAsCurrentInScore, scoreSnapshot.setScores.get(numberOfCurrentSet - SET_NUMBER_1), numberOfCurrentSet);
                    setAbsentSets(drawZeroSetScoreForExtraSets, matchEnumerationEntry, setNumber, matchEnumerationEntry.info.rule.amountOfSets.max);
                } else {
                    // Without a rule the maximum set count is unknown, so nothing past the
                    // recorded sets is drawn and a diagnostic is sent to Bugsnag instead.
                    Bugsnag.notify(new DiagMgmtException(MessageFormat.format(
                            "[diag] Match <{0}> has NULL rule - https://tracker.example/c/1033-npe-matchscoreview", matchInfo.id)));
                }
            }
        } else if (matchInfo instanceof MatchInfoTracking && !matchEnumerationEntry.scoreSnapshot.isMatchFinished()) {
            // With no recorded sets, an unfinished tracked match fills absent slots starting at
            // set 1.
            if (matchInfo.rule != null) {
                setAbsentSets(drawZeroSetScoreForExtraSets, matchEnumerationEntry, SET_NUMBER_1, matchInfo.rule.amountOfSets.max);
            } else {
                Bugsnag.notify(new DiagMgmtException(MessageFormat.format("[diag] TENNIS-1527 the match <{0}> has NULL rule", matchInfo.id)));
            }
        }
    }

    /**
     * When marking is on, the set's score is shown in the CURRENT state; otherwise the slot is
     * hidden and marked ABSENT, so the set in progress shows no score.
     */
    private void setCurrentSets(boolean isMarkCurrentSetAsCurrentInScore, SetScoreSnapshot setScoreSnapshot, int numberOfCurrentSet) {
        if (isMarkCurrentSetAsCurrentInScore) {
            setSetScore(numberOfCurrentSet, setScoreSnapshot, Optional.of(false));
        } else {
            setSetScore(numberOfCurrentSet, Optional.absent(), Optional.absent());
        }
    }

    /**
     * Fills the slots from setNumber to maxNumberOfSets with "0-0" when
     * drawZeroSetScoreForExtraSets is true, or hides them otherwise; either way they are ABSENT
     * because finished is absent, and a start past the maximum fills nothing.
     */
    private void setAbsentSets(boolean drawZeroSetScoreForExtraSets, MatchEnumerationEntry matchEnumerationEntry, int setNumber, int maxNumberOfSets) {
        int numberOfSet = setNumber;
        Optional<Boolean> finished = Optional.absent();
        Optional<String> textForAbsentSet = Optional.of("0-0");
        Optional<String> absent = Optional.absent();

        for (; numberOfSet <= maxNumberOfSets; numberOfSet++) {
            setSetScore(numberOfSet, drawZeroSetScoreForExtraSets ? textForAbsentSet : absent, finished);
        }
    }

    /**
     * Writes a set as the two teams' game counts, such as "6-4"; in a match tie-break that has a
     * game score, the tie-break points are used with a colon instead, such as "10:8".
     */
    private void setSetScore(int setNumber, SetScoreSnapshot setScoreSnapshot, Optional<Boolean> finished) {
        StringBuilder text = new StringBuilder();
        if (setScoreSnapshot.gameScore != null) {
          text.append(setScoreSnapshot.isMatchTieBreak ? setScoreSnapshot.gameScore.scoreT1 : setScoreSnapshot.scoreT1)
                .append(setScoreSnapshot.isMatchTieBreak ? ":" : "-")
                .append(setScoreSnapshot.isMatchTieBreak ? setScoreSnapshot.gameScore.scoreT2 : setScoreSnapshot.scoreT2);
        } else {
            text.append(setScoreSnapshot.scoreT1)
                    .append("-")
                    .append(setScoreSnapshot.scoreT2);
        }

        setSetScore(setNumber, Optional.of(text.toString()), finished);
    }

    /**
     * finished present and true gives FINISHED, present and false gives CURRENT, and absent gives
     * ABSENT; the text alone decides visibility, so an absent text hides the slot whatever its
     * state.
     */
    private void setSetScore(int setNumber, Optional<String> text, Optional<Boolean> finished) {
        SetScoreTextView tv = getTextViewBySetNumber(setNumber);
        Objects.requireNonNull(tv).setSate(finished.isPresent() ?
                finished.get() ?
                        SetScoreTextView.State.FINISHED :
                        SetScoreTextView.State.CURRENT :
                SetScoreTextView.State.ABSENT);
        tv.setVisibility(text.isPresent() ? VISIBLE : GONE);
        tv.setText(text.isPresent() ? text.get() : "");
    }
}
