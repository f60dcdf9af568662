/*
 * Records whether a match is entered as a final score rather than tracked. Only final-score models
 * carry a MatchScoreSnapshot.
 */
package com.caldeto.ui.android.activity.match;

import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoFinalScore;
import com.caldeto.MatchInfoTracking;
import com.caldeto.score.snapshot.MatchScoreSnapshot;

import java.io.Serializable;

public class FinalScoreModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public final boolean finalScore;
    /**
     * It should not be null only in case of final score.
     */
    private MatchScoreSnapshot snapshot;

    public FinalScoreModel(boolean finalScore) {
        this.finalScore = finalScore;
        // A new final-score model starts at ZERO_ZERO. A tracking model keeps a null snapshot.
        if(this.finalScore) {
            this.snapshot = MatchScoreSnapshot.ZERO_ZERO;
        } else {
            this.snapshot = null;
        }
    }

    public FinalScoreModel(MatchInfo info) {
        // The MatchInfo subtype decides the mode. Tracking gives no snapshot, and final score
        // takes the reference in info.finalScore. Any other subtype, or null, throws
        // IllegalStateException.
        if(info instanceof MatchInfoTracking) {
            this.finalScore = false;
            this.snapshot = null;
        } else if(info instanceof MatchInfoFinalScore){
            this.finalScore = true;
            this.snapshot = ((MatchInfoFinalScore)info).finalScore;
        } else {
            throw new IllegalStateException("Unknown class for MatchInfo instance");
        }
    }

    public void setSnapshot(MatchScoreSnapshot snapshot) {
        // Only final-score models accept a snapshot, and a null snapshot is accepted here too.
        if(!this.finalScore) {
            throw new IllegalStateException("Match have not final score");
        }
        this.snapshot = snapshot;
    }

    public MatchScoreSnapshot getSnapshot() {
        return snapshot;
    }
}
