/*
 * Custom view that inflates its own layout of team names, a left and right game score with a
 * separator, and four service indicator views, caching them once at construction. Callers set team
 * names from match info, then repeatedly push score text and the serving side. Score updates
 * animate only the side whose text actually changed, and service updates hide every indicator
 * before showing at most one.
 */
package com.caldeto.ui.android.activity.tracker.scoreboard.compact.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.caldeto.MatchInfo;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.ui.android.R;
import com.caldeto.ui.util.TeamRenderer;

import net.zalvanor.common.StringPair;

public class MatchGameScoreView extends FrameLayout {
    private TextView txtGameScoreLeft;
    private TextView txtGameScoreRight;
    private TextView txtGameScoreSeparator;
    private TextView txtTeamNameLeft;
    private TextView txtTeamNameRight;
 
    private View srvIndLeft1;
    private View srvIndLeft2;
    private View srvIndRight1;
    private View srvIndRight2;


    public MatchGameScoreView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        doInflate(context);
    }

    public MatchGameScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate(context);
    }

    public MatchGameScoreView(Context context) {
        super(context);
        doInflate(context);
    }

    /**
     * Shared by all three constructors; inflate attaches the layout to this FrameLayout, so the
     * findViewById calls below search its new children.
     */
    private void doInflate(Context context) {
        inflate(context, R.layout.view_match_game_score, this);
        txtTeamNameLeft = (TextView) findViewById(R.id.txtMatchNameLeft);
        txtTeamNameRight = (TextView) findViewById(R.id.txtMatchNameRight);
        txtGameScoreLeft = (TextView) findViewById(R.id.txtGameScoreLeft);
        txtGameScoreSeparator = (TextView) findViewById(R.id.txtGameScoreSeparator);
        txtGameScoreRight = (TextView) findViewById(R.id.txtGameScoreRight);

        srvIndLeft1 = findViewById(R.id.matchServeIndLeft1);
        srvIndLeft2 = findViewById(R.id.matchServeIndLeft2);
        srvIndRight1 = findViewById(R.id.matchServeIndRight1);
        srvIndRight2 = findViewById(R.id.matchServeIndRight2);
    }
    
    /**
     * Hides all four service indicators without touching scores or names.
     */
    public void reset() {
        srvIndLeft1.setVisibility(View.INVISIBLE);
        srvIndLeft2.setVisibility(View.INVISIBLE);

        srvIndRight1.setVisibility(View.INVISIBLE);
        srvIndRight2.setVisibility(View.INVISIBLE);
    }

    public void refreshServiceIndicators(MatchScoreSnapshot matchScoreSnapshot, Optional<Boolean> serviceSide) {
        // hide all
        srvIndLeft1.setVisibility(View.INVISIBLE);
        srvIndLeft2.setVisibility(View.INVISIBLE);

        srvIndRight1.setVisibility(View.INVISIBLE);
        srvIndRight2.setVisibility(View.INVISIBLE);

        // A present true shows the second left indicator and a present false shows the second
        // right one; an absent value leaves every indicator hidden.
        if (serviceSide.isPresent()) {
            if (serviceSide.get()) {
                srvIndLeft2.setVisibility(View.VISIBLE);
            } else {
                srvIndRight2.setVisibility(View.VISIBLE);
            }
        }

    }
    
    public void setTeamNames(final MatchInfo matchInfo) {
        // Team events show each team's name; otherwise TeamRenderer supplies a pair of first names
        // for the left and right sides.
        if (matchInfo.isTeamEvent) {
            txtTeamNameLeft.setText(matchInfo.t1.name);
            txtTeamNameRight.setText(matchInfo.t2.name);
        } else {
            StringPair pair = TeamRenderer.teamFirstNames(matchInfo);
            txtTeamNameLeft.setText(pair.first);
            txtTeamNameRight.setText(pair.second);
        }
    }
    
    /**
     * Loads the animation resource anew on each call and starts it on the given view.
     */
    private void startAnimation(View component, int animation) {
        Animation pushUpIn = AnimationUtils.loadAnimation(getContext(), animation);
        component.startAnimation(pushUpIn);
    }

    public void refreshGameScore(StringPair scoreToShow) {
        // A null score blanks both sides and hides the separator, with no animation.
        if (scoreToShow == null) {
            txtGameScoreLeft.setText("");
            txtGameScoreRight.setText("");
            txtGameScoreSeparator.setVisibility(View.INVISIBLE);
            return;
        }
        txtGameScoreSeparator.setVisibility(View.VISIBLE);
        // Comparing the current text first means an unchanged side keeps its text and does not
        // replay the push-up animation; for example, going from 15 and 0 to 30 and 0 animates only
        // the left score.
        if (!txtGameScoreLeft.getText().equals(scoreToShow.first)) {
            txtGameScoreLeft.setText(scoreToShow.first);
            startAnimation(txtGameScoreLeft,  R.anim.push_up_in);
        }
        
        if (!txtGameScoreRight.getText().equals(scoreToShow.second)) {
            txtGameScoreRight.setText(scoreToShow.second);
            startAnimation(txtGameScoreRight,  R.anim.push_up_in);
        }
    }
    
    

}
